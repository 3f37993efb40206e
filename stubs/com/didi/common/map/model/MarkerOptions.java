// Stand-in for the map SDK's MarkerOptions (a type only here).
package com.didi.common.map.model;

public class MarkerOptions {
}
