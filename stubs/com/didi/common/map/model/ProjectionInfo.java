// Stand-in for the map SDK's ProjectionInfo (a type only here).
package com.didi.common.map.model;

public class ProjectionInfo {
}
