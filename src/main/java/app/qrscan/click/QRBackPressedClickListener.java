/*
 * Sends a click on the QR scan screen to the activity's back press, with the same null guard as
 * the other QR back listener.
 */
package app.qrscan.click;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.dranotix.malls.features.norlemex.presentation.qrscanning.QRScanFragment;

/**
 * QR Back Pressed Click Listener
 *
 */
public final class QRBackPressedClickListener implements View.OnClickListener {
    public final QRScanFragment fragment;

    public QRBackPressedClickListener(QRScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = fragment.getActivity();
        // getActivity is null once the fragment is detached, and then no back press happens.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
