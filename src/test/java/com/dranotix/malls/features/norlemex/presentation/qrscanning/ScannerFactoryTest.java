/*
 * Checks that the scanner built by `createBarcodeScanner` reads QR codes and nothing else. It
 * draws a code with ZXing into an NV21 byte frame, wraps it as an ML Kit InputImage and reads the
 * detected barcodes. A QR frame must yield exactly its text, and a Code 128 frame must yield
 * nothing.
 */
package com.dranotix.malls.features.norlemex.presentation.qrscanning;

import android.graphics.ImageFormat;

import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The scan screen's scanner reads a product's QR code from a camera frame, and only QR codes. */
@RunWith(RobolectricTestRunner.class)
public class ScannerFactoryTest {

    /** An NV21 camera frame (luminance plane, then chroma) showing the given code in black on white. */
    private static byte[] frame(BitMatrix code) {
        int width = code.getWidth();
        int height = code.getHeight();
        // The buffer has room for the chroma half-plane, but only luminance is filled: black
        // modules as 0, everything else as 255.
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                nv21[y * width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        return nv21;
    }

    private static List<Barcode> scan(BitMatrix code) {
        BarcodeScanner scanner = ScannerFactoryKt.createBarcodeScanner();
        // The frame is declared NV21 at the matrix's own size with rotation 90.
        InputImage image = InputImage.fromByteArray(frame(code), code.getWidth(), code.getHeight(), 90, ImageFormat.NV21);
        // Reads the result straight from the returned Task without waiting for it.
        return scanner.process(image).getResult();
    }

    @Test
    public void aFrameHoldingAProductQrCodeYieldsTheProductId() throws Exception {
        List<Barcode> found = scan(new QRCodeWriter().encode("sotf-product-3107", BarcodeFormat.QR_CODE, 320, 240));
        // Exactly one barcode is expected, and its raw value must be the encoded string unchanged.
        assertEquals(1, found.size());
        assertEquals("sotf-product-3107", found.get(0).getRawValue());
    }

    @Test
    public void otherBarcodesInFrameAreIgnored() {
        // The same text as a Code 128 barcode at the same size must give an empty list.
        assertTrue(scan(new Code128Writer().encode("sotf-product-3107", BarcodeFormat.CODE_128, 320, 240)).isEmpty());
    }
}
