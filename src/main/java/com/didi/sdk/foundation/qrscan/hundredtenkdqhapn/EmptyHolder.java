package com.didi.sdk.foundation.qrscan.hundredtenkdqhapn;

/**
 * 空
 */
class EmptyHolder {
}
