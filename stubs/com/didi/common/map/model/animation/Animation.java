// Stand-in for the map SDK's Animation (a type only here).
package com.didi.common.map.model.animation;

public class Animation {
}
