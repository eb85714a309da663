/*
 * Stateless dialog button handler that just closes the clicked dialog, whichever button was
 * pressed. A single shared INSTANCE is created once in the static block and can be reused.
 */
package app.product.details.listeners;

import android.content.DialogInterface;

import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew;

public final class SecondDismissClickListener implements DialogInterface.OnClickListener {
    public static final SecondDismissClickListener INSTANCE;

    static {
        INSTANCE = new SecondDismissClickListener();
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int default_REQUEST_CODE_PLACEHOLDER = SMBUProductDetailsFragmentNew.DEFAULT_REQUEST_CODE_PLACEHOLDER;
        dialogInterface.dismiss();
    }
}
