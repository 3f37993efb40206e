/*
 * Contract supplying string-to-string values without needing a Context.
 */
package com.kf.universal.base.bridge.api;

import java.util.HashMap;

public interface StaticParams {
    HashMap<String, String> getValues();
}
