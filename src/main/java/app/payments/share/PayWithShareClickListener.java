/*
 * Validates the amount typed on the pay-with-share screen against the member's share balance and
 * the cart total, then redeems it, redeems a capped amount, or asks to go back. The checks run in
 * order and the first match wins. Each value is re-read from the view model's LiveData at the
 * moment of the click, and the fragment's isLiveFlow flag is cleared once any non-empty input has
 * been handled.
 */
package app.payments.share;

import android.view.View;

import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails;
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.shareBurn.PayWithShareFragment;
import com.dranotix.calnedex.sdk.data.model.cart.Cart;
import com.dranotix.calnedex.sdk.data.model.cart.CartData;

import app.ui.binding.SharePointsBinding3;

import kotlin.jvm.internal.Intrinsics;

public final class PayWithShareClickListener implements View.OnClickListener {
    public final PayWithShareFragment fragment;

    @Override
    public final void onClick(View view) {
        PayWithShareFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An empty field does nothing at all, and isLiveFlow stays as it was.
        if (String.valueOf(((SharePointsBinding3) fragment.getViewBinding()).inputField.getText()).length() > 0) {
            PayWithShareViewModel viewModel = fragment.getViewModel();
            // Non-numeric text such as "." or "abc" makes parseDouble throw NumberFormatException
            // before any flag is changed.
            double pointsToRedeem = Double.parseDouble(String.valueOf(((SharePointsBinding3) fragment.getViewBinding()).inputField.getText()));
            ShareMemberDetails value = viewModel.shareMemberDetailsLiveData.getValue();
            // When the balance is unknown, nothing is redeemed, but isLiveFlow is still cleared
            // below.
            if ((value != null ? value.getBalanceCurrencyAmount() : null) != null) {
                ShareMemberDetails value2 = viewModel.shareMemberDetailsLiveData.getValue();
                Double balance = value2 != null ? value2.getBalanceCurrencyAmount() : null;
                // Throws if the member details changed to lack a balance since the check above.
                Intrinsics.checkNotNull(balance);
                boolean withinBalanceAndTotal = false;
                // First rule: the amount must fit both the balance and the cart total; for
                // example, balance 50, total 30 and input 20 redeems 20.
                if (pointsToRedeem <= balance) {
                    Cart value3 = viewModel.cartLiveData.getValue();
                    CartData data = value3 != null ? value3.getData() : null;
                    Double total = data != null ? data.getTotal() : null;
                    // Throws if the cart or its total is missing when this rule is evaluated.
                    Intrinsics.checkNotNull(total);
                    withinBalanceAndTotal = pointsToRedeem <= total;
                }
                if (withinBalanceAndTotal) {
                    viewModel.redeemAmount(Double.valueOf(pointsToRedeem));
                } else {
                    ShareMemberDetails value4 = viewModel.shareMemberDetailsLiveData.getValue();
                    Double balance2 = value4 != null ? value4.getBalanceCurrencyAmount() : null;
                    Intrinsics.checkNotNull(balance2);
                    boolean equalsBalanceWithinTotal = false;
                    // Second rule: the amount equals the balance exactly and does not exceed the
                    // cart total.
                    if (pointsToRedeem == balance2.doubleValue()) {
                        Cart value5 = viewModel.cartLiveData.getValue();
                        CartData data2 = value5 != null ? value5.getData() : null;
                        Double total2 = data2 != null ? data2.getTotal() : null;
                        Intrinsics.checkNotNull(total2);
                        equalsBalanceWithinTotal = pointsToRedeem <= total2;
                    }
                    if (equalsBalanceWithinTotal) {
                        viewModel.redeemAmount(Double.valueOf(pointsToRedeem));
                    } else {
                        ShareMemberDetails value6 = viewModel.shareMemberDetailsLiveData.getValue();
                        Double balance3 = value6 != null ? value6.getBalanceCurrencyAmount() : null;
                        Intrinsics.checkNotNull(balance3);
                        boolean exceedsTotal = false;
                        // Third rule: the amount fits the balance but exceeds the total; for
                        // example, balance 50, total 30 and input 40 falls here.
                        if (pointsToRedeem <= balance3) {
                            Cart value7 = viewModel.cartLiveData.getValue();
                            CartData data3 = value7 != null ? value7.getData() : null;
                            Double total3 = data3 != null ? data3.getTotal() : null;
                            Intrinsics.checkNotNull(total3);
                            exceedsTotal = pointsToRedeem > total3;
                        }
                        if (exceedsTotal) {
                            // The amount is capped at the cart total
                            Cart value8 = viewModel.cartLiveData.getValue();
                            CartData data4 = value8 != null ? value8.getData() : null;
                            // The cap is applied only when a cart total is present; otherwise this
                            // branch does nothing.
                            if ((data4 != null ? data4.getTotal() : null) != null) {
                                Cart value9 = viewModel.cartLiveData.getValue();
                                CartData data5 = value9 != null ? value9.getData() : null;
                                Double cartTotal = data5 != null ? data5.getTotal() : null;
                                Intrinsics.checkNotNull(cartTotal);
                                // setValue delivers synchronously on the main thread, so the field
                                // update to the total (30.0 in the example) is sent before that
                                // total is redeemed.
                                viewModel.navigationEvents.setValue(new PayWithShareAction.UpdateUserAmount(cartTotal.doubleValue()));
                                Cart value10 = viewModel.cartLiveData.getValue();
                                CartData data6 = value10 != null ? value10.getData() : null;
                                viewModel.redeemAmount(data6 != null ? data6.getTotal() : null);
                            }
                        } else {
                            ShareMemberDetails value11 = viewModel.shareMemberDetailsLiveData.getValue();
                            Double balance4 = value11 != null ? value11.getBalanceCurrencyAmount() : null;
                            Intrinsics.checkNotNull(balance4);
                            // Fourth rule: the amount exceeds the balance, for example input 60
                            // against a balance of 50, which posts OnBackClicked instead of
                            // redeeming.
                            if (pointsToRedeem > balance4.doubleValue()) {
                                viewModel.navigationEvents.postValue(PayWithShareAction.OnBackClicked.INSTANCE);
                            }
                        }
                    }
                }
            }
            // This is reached for every non-empty input that parses, whichever rule applied or if
            // none did.
            fragment.isLiveFlow = false;
        }
    }
    public PayWithShareClickListener(PayWithShareFragment fragment) {
        this.fragment = fragment;
    }
}
