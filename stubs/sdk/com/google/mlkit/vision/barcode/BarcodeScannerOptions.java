// Stand-in for com.google.mlkit.vision.barcode.BarcodeScannerOptions (ML Kit, not on Maven Central):
// the barcode formats a scanner looks for.
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    final int[] formats;

    private BarcodeScannerOptions(int[] formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int[] formats = new int[0];

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = new int[moreFormats.length + 1];
            formats[0] = format;
            System.arraycopy(moreFormats, 0, formats, 1, moreFormats.length);
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
