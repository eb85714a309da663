/*
 * Responds to a dialog button by opening the sheet's stored link through the app's external-link
 * helper, passing along the sheet's analytics manager, its authentication manager and the label
 * Digital Concierge.
 */
package app.parking.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.dranotix.authentication.AuthenticationManager;

import analytics.events.AnalyticsManager;

import app.ui.util.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DigitalConciergeClickListener implements DialogInterface.OnClickListener {
    public final ChatWithUsSheet fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatWithUsSheet sheet = this.fragment;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        FragmentActivity activity = sheet.getActivity();
        // When the sheet is not attached to an activity, getActivity returns null and the click
        // does nothing.
        if (activity != null) {
            String link = sheet.whatsAppLink;
            AnalyticsManager analyticsManager = sheet.getAnalyticsManager$citycenter();
            AuthenticationManager authenticationManager = sheet.authenticationManager;
            // An authentication manager that was never set raises an uninitialized-property
            // exception, and the link is not opened.
            if (authenticationManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("authenticationManager");
            } else {
                AppExtensionsKt.openExternalLink(activity, link, analyticsManager, authenticationManager, "Digital Concierge");
            }
        }
    }


    public DigitalConciergeClickListener(ChatWithUsSheet fragment) {
        this.fragment = fragment;
    }
}
