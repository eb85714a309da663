/*
 * Opens the phone dialer prefilled with the dialog fragment's phone number, then closes the
 * dialog. The number is appended to "tel:" (for example "5550100" becomes "tel:5550100"). The
 * resulting URI is sent with the DIAL action, which shows the dialer without placing the call.
 */
package app.store.detail2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;

public final class DialPhoneClickListener implements View.OnClickListener {
    public final PhoneDialogFragment fragment;

    public DialPhoneClickListener(PhoneDialogFragment phoneDialogFragment) {
        this.fragment = phoneDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        PhoneDialogFragment phoneDialogFragment = this.fragment;
        int defaultValue = PhoneDialogFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(phoneDialogFragment, "this$0");
        StringBuilder builder = new StringBuilder("tel:");
        String phoneNumber = phoneDialogFragment.phoneNumber;
        // The fragment's phoneNumber must be set before a click; if it is null, this throws
        // UninitializedPropertyAccessException.
        if (phoneNumber == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNumber");
            throw null;
        }
        Uri parse = Uri.parse(builder.append(phoneNumber).toString());
        phoneDialogFragment.startActivity(new Intent("android.intent.action.DIAL", parse));
        Dialog dialog = phoneDialogFragment.getDialog();
        // getDialog can return null when the fragment has no dialog, and in that case dismissal is
        // skipped.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
