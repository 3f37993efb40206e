// Stand-in for the DiDi map SDK's marker (a type only here).
package com.didi.map.outer.model;

public class Marker {
}
