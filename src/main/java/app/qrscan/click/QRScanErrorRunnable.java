/*
 * Shows an exception's message as a short toast over the QR scan fragment's activity. Because it
 * is a Runnable, it can be posted to run on the UI thread.
 */
package app.qrscan.click;

import android.widget.Toast;

import com.dranotix.malls.features.norlemex.presentation.qrscanning.QRScanFragment;

/**
 * QR Scan Error Runnable
 *
 */
public final class QRScanErrorRunnable implements Runnable {
    public final QRScanFragment fragment;
    public final Exception exception;

    public QRScanErrorRunnable(QRScanFragment fragment, Exception exception) {
        this.fragment = fragment;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // The toast text is whatever getMessage returns, which may be null for exceptions created
        // without a message.
        Toast.makeText(fragment.getActivity(), exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
