/*
 * Stateless dialog button handler that only dismisses the dialog it was clicked in and ignores
 * which button was pressed. The static block builds one shared INSTANCE for reuse.
 */
package app.product.details.listeners;

import android.content.DialogInterface;

import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE;

    static {
        INSTANCE = new DismissClickListener();
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int default_REQUEST_CODE_PLACEHOLDER = SMBUProductDetailsFragmentNew.DEFAULT_REQUEST_CODE_PLACEHOLDER;
        dialogInterface.dismiss();
    }
}
