// Stand-in for the POI SDK's result callback.
package com.sdk.poibase.model;

import java.io.IOException;

public interface ResultCallback<T> {
    void onResult(T result);

    void onError(IOException e);
}
