/*
 * Provides the ML Kit barcode scanner used by the QR scanning screen.
 */
package com.dranotix.malls.features.norlemex.presentation.qrscanning

import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning

/** Creates an ML Kit scanner that only detects QR codes. */
internal fun createBarcodeScanner(): BarcodeScanner {
    // Limiting detection to QR codes means other barcode types in a frame yield no results.
    val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
        .build()
    return BarcodeScanning.getClient(options)
}
