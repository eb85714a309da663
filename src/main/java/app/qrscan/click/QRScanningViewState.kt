/*
 * Three singleton states that a scan request can be in.
 */
package app.qrscan.click

sealed class QRScanningViewState {
    object Success : QRScanningViewState()
    object Error : QRScanningViewState()
    object Loading : QRScanningViewState()
}
