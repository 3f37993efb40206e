// Stand-in for the hybrid web container's JS callback type; no member is called.
package com.didi.onehybrid.hundredtensxhjztqzc;

public interface CallbackFunction {
}
