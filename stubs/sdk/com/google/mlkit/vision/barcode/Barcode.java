// Stand-in for com.google.mlkit.vision.barcode.Barcode (ML Kit, not on Maven Central): a detected
// code's format and raw value.
package com.google.mlkit.vision.barcode;

public class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final int format;
    private final String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }
}
