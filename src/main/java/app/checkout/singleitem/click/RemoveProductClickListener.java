package app.checkout.singleitem.click;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.core.binding.ViewBindingAdaptersKt;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.norlemex.presentation.checkout.singleitem.SingleItemCheckoutFragment;

/**
 * Remove Product Click Listener
 *
 */
public final class RemoveProductClickListener implements View.OnClickListener {
    public final SingleItemCheckoutFragment fragment;

    public RemoveProductClickListener(SingleItemCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Shows a confirmation dialog on the parent fragment manager, with the delete icon and the
        // remove and keep actions in that order.
        // The screen's own manager: these dialogs join the back stack, which the navigation host's manager refuses.
        FragmentManager parentFragmentManager = fragment.getChildFragmentManager();
        String title = fragment.getString(R.string.sotf_shoppingBag_remove_product_title);
        String message = fragment.getString(R.string.sotf_shoppingBag_remove_product);
        String keepProductText = fragment.getString(R.string.sotf_shoppingBag_remove_product_keep_product);
        // 128 is the default-argument mask: the null argument takes its default value
        ViewBindingAdaptersKt.showConfirmationDialog$default(parentFragmentManager, R.drawable.ic_delete, title, message,
                keepProductText, new ClearAndExitHandler(fragment), new ExitHandler(fragment), null, 128);
        // Logged when the dialog opens, before the user chooses remove or keep.
        fragment.getAnalyticsManager().logFirebaseEvent("sotf_checkout_done_click", null);
    }
}
