// Stand-in for the map SDK's CameraUpdate (a type only here).
package com.didi.common.map.model;

public class CameraUpdate {
}
