// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit, not on Maven Central): the
// scanner decodes the frame's luminance with ZXing (com.google.zxing:core); only QR codes are
// decoded, and only when the options ask for them. The task completes at once.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;

public class BarcodeScanning {

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        boolean qr = false;
        for (int format : options.formats) {
            qr |= format == Barcode.FORMAT_QR_CODE;
        }
        final boolean scansQr = qr;
        return new BarcodeScanner() {
            @Override
            public Task<List<Barcode>> process(InputImage image) {
                List<Barcode> found = new ArrayList<>();
                if (scansQr) {
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.luminance, image.width,
                            image.height, 0, 0, image.width, image.height, false);
                    try {
                        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
                        found.add(new Barcode(Barcode.FORMAT_QR_CODE, text));
                    } catch (NotFoundException e) {
                        // no code in this frame
                    } catch (ReaderException e) {
                        return Tasks.forException(e);
                    }
                }
                return Tasks.forResult(found);
            }

            @Override
            public void close() {
            }
        };
    }
}
