/*
 * Routes a click on the QR scan screen to the host activity's back-press handling, and does
 * nothing when the fragment is detached.
 */
package app.qrscan.click;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.dranotix.malls.features.norlemex.presentation.qrscanning.QRScanFragment;

/**
 * QR Back Click Listener
 *
 */
public final class QRBackClickListener implements View.OnClickListener {
    public final QRScanFragment fragment;

    public QRBackClickListener(QRScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = fragment.getActivity();
        // The null check covers clicks that arrive after the fragment has left its activity.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
