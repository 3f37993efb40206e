/*
 * Declares no methods; any class can implement it with no code.
 */
package com.didi.common.map.hundredtenkdqhapn;

public interface MapBaseControl {
}
