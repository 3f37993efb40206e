// Stand-in for the map SDK's BitmapDescriptor (a type only here).
package com.didi.common.map.model;

public class BitmapDescriptor {
}
