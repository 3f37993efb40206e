// Stand-in for the map SDK's OverlayTag (a type only here).
package com.didi.common.map.model;

public class OverlayTag {
}
