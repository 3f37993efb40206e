/*
 * Holds a shared ZXing format set containing only QR_CODE, in a class that cannot be instantiated.
 */
package com.didi.sdk.foundation.qrscan.hundredtenkdqhapn;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

final class QrCodeFormats {
    static final Set<BarcodeFormat> QR_CODE_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);

    private QrCodeFormats() {
    }
}
