// Stand-in for the map SDK's MapAnimation (a type only here).
package com.didi.common.map.model.animation;

public class MapAnimation {
}
