/*
 * Extends MapBase with a single float scale setter that may throw MapNotExistApiException.
 */
package com.didi.common.map.hundredtenkdqhapn;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapScaleControl extends MapBase {
    void setScale(float scale) throws MapNotExistApiException;
}
