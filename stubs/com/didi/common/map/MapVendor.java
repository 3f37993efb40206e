// Stand-in for the map SDK's vendor names.
package com.didi.common.map;

public enum MapVendor {
    GOOGLE, DMAP_ONLY, DIDI, TENCENT
}
