/*
 * Reacts to the pay-with-share toggle: when it is checked and a non-zero balance exists, it
 * prefills the amount field from the cart subtotal and the balance; when it is unchecked, it
 * clears the field. The view model and view binding are fetched from the held fragment on each
 * event, so the values come from the LiveData as it is at that moment.
 */
package app.payments.share;

import android.text.Editable;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dranotix.malls.features.calnedex.presentation.paymentmethods.shareBurn.PayWithShareFragment;
import com.dranotix.calnedex.sdk.data.model.cart.Cart;
import com.dranotix.calnedex.sdk.data.model.cart.CartData;

import app.ui.base.BaseFragment;
import app.ui.binding.SharePointsBinding3;

import kotlin.jvm.internal.Intrinsics;

public final class PayWithShareCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PayWithShareFragment fragment;
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BaseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (isChecked) {
            PayWithShareViewModel vm = (PayWithShareViewModel) fragment.getViewModel();
            // With no balance, or a balance of zero, checking the toggle leaves the field
            // untouched.
            if (vm.getBalanceCurrencyAmount() != null && !Intrinsics.areEqual(vm.getBalanceCurrencyAmount(), 0.0d)) {
                EditText editText = ((SharePointsBinding3) fragment.getViewBinding()).inputField;
                PayWithShareViewModel vm2 = (PayWithShareViewModel) fragment.getViewModel();
                Cart value = vm2.cartLiveData.getValue();
                CartData data = value != null ? value.getData() : null;
                Double subTotalWithSaving = data != null ? data.getSubTotalWithSaving() : null;
                // Throws if the cart, its data or its subtotal with saving is missing at this
                // point.
                Intrinsics.checkNotNull(subTotalWithSaving);
                double doubleValue = subTotalWithSaving;
                Double balance = vm2.getBalanceCurrencyAmount();
                Intrinsics.checkNotNull(balance);
                // Prefill with the smaller of the cart subtotal and the balance
                double amount;
                // Subtotal 40.0 with balance 25.0 gives 25.0; subtotal 20.0 with balance 25.0
                // gives 20.0; when they are equal, the subtotal is used, which is the same number.
                if (doubleValue <= balance) {
                    Cart value1 = vm2.cartLiveData.getValue();
                    CartData data1 = value1 != null ? value1.getData() : null;
                    Double subTotal = data1 != null ? data1.getSubTotalWithSaving() : null;
                    Intrinsics.checkNotNull(subTotal);
                    amount = subTotal;
                } else {
                    Double balance2 = vm2.getBalanceCurrencyAmount();
                    Intrinsics.checkNotNull(balance2);
                    amount = balance2;
                }
                // String.valueOf on a double always shows a decimal part, for example 25.0 becomes
                // "25.0".
                editText.setText(String.valueOf(amount));
                return;
            }
            return;
        }
        // Unchecking clears the typed amount; getText can be null, hence the check.
        Editable text = ((SharePointsBinding3) fragment.getViewBinding()).inputField.getText();
        if (text != null) {
            text.clear();
        }
    }
    public PayWithShareCheckedListener(PayWithShareFragment fragment) {
        this.fragment = fragment;
    }
}
