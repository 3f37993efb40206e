/*
 * Adds a float zoom-scale setter to MapBaseControl that declares no exception.
 */
package com.didi.common.map.hundredtenkdqhapn;

public interface MapZoomControl extends MapBaseControl {
    void setZoomScale(float scale);
}
