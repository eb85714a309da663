/*
 * Binds the pay-with-points checkout screen to a PayWithShareViewModel. executeBindings registers
 * observers on five LiveData fields of the view model. When one of them changes, onFieldChange
 * maps its slot to a dirty bit, and the next pass recomputes only the texts and visibility that
 * depend on that field, while a new view model or a full rebind refreshes everything. Three click
 * listeners, told apart by source id in onPositionClick, drive the view model: one redeems zero,
 * one sets a retry action, and one posts a continue action carrying member details and the cart.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;
import com.dranotix.malls.commons.ui_components.SharePointsView;
import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails;
import com.dranotix.calnedex.sdk.data.model.cart.Cart;
import com.dranotix.calnedex.sdk.data.model.cart.CartData;
import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.lifecycle.LiveEvent;
import app.payments.share.PayWithShareAction;
import app.payments.share.PayWithShareViewModel;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;

public class RedeemPointsBinding extends SharePointsBinding3 implements PositionClickListener.ClickCallback {

    // Views without a binding expression, looked up by id
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 1 amountText, 2 isLoading, 4 cartLiveData, 8 redeemText, 16
     * shareMemberDetailsLiveData, 32 the view model, 64 a full rebind. Each mask in
     * executeBindings is its fields' bits plus 32 and 64; for example, 97 = 64 + 32 + 1.
     */
    public long mDirtyFlags;
    @Nullable
    public final View.OnClickListener onCancelListener;
    @Nullable
    public final View.OnClickListener onUseAllPointsListener;
    @Nullable
    public final View.OnClickListener onRedeemListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textRedeemSharePointsTitle, 14);
        sViewsWithIds.put(R.id.inputLayoutAmountLabel, 15);
        sViewsWithIds.put(R.id.editTextAmount, 16);
        sViewsWithIds.put(R.id.switchUseAllPoints, 17);
        sViewsWithIds.put(R.id.buttonRedeem, 18);
        sViewsWithIds.put(R.id.textSubtotalTitle, 19);
        sViewsWithIds.put(R.id.textDiscountTitle, 20);
        sViewsWithIds.put(R.id.textRedeemPointsTitle, 21);
        sViewsWithIds.put(R.id.textDeliveryFeeTitle, 22);
        sViewsWithIds.put(R.id.viewSeparator, 23);
        sViewsWithIds.put(R.id.textTotalTitle, 24);
        sViewsWithIds.put(R.id.guideline, 25);
    }

    public RedeemPointsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 26 slots: tagged views fill 0–13 and the ids in sViewsWithIds fill 14–25.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, null, sViewsWithIds));
    }

    private RedeemPointsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 is the count of observed fields, matching registration slots 0–4 in executeBindings
        // and the cases in onFieldChange.
        super(bindingComponent,
                view,
                5,
                (MafActionTextButton) bindings[13],
                (MafSecondaryButton) bindings[18],
                (MafSecondaryButton) bindings[3],
                (TextInputEditText) bindings[16],
                (Guideline) bindings[25],
                (MafValidateableInputLayout) bindings[15],
                (ConstraintLayout) bindings[0],
                (MafPrimaryButton) bindings[12],
                (MafToolbar) bindings[1],
                (Group) bindings[6],
                (Switch) bindings[17],
                ((MaterialTextView) bindings[22]),
                (MaterialTextView) bindings[9],
                ((MaterialTextView) bindings[20]),
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[8],
                (MaterialTextView) bindings[21],
                (AppCompatTextView) bindings[14],
                (MaterialTextView) bindings[19],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[24],
                (MaterialTextView) bindings[10],
                (SharePointsView) bindings[11],
                (View) bindings[23],
                (SharePointsView) bindings[2]
        );
        // All bits set makes hasPendingBindings true until invalidateAll narrows the flags to 64.
        this.mDirtyFlags = -1;
        this.actionButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.container.setTag(null);
        this.confirmButton.setTag(null);
        this.toolbar.setTag(null);
        this.group.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.pointsText.setTag(null);
        this.balanceText.setTag(null);
        this.earnedPoints.setTag(null);
        this.redeemedPoints.setTag(null);
        setRootTag(view);
        // Id 3 is attached to actionButton, id 1 to secondaryButton and id 2 to confirmButton in
        // executeBindings. The switch in onPositionClick depends on this mapping.
        this.onCancelListener = new PositionClickListener(this, 3);
        this.onUseAllPointsListener = new PositionClickListener(this, 1);
        this.onRedeemListener = new PositionClickListener(this, 2);
        // Runs after the three listeners exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        switch (sourceId) {
            // Source 1, the secondary button, asks the view model to redeem an amount of 0.0.
            case 1:
                PayWithShareViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.redeemAmount(0.0);
                }
                break;
            case 3:
                PayWithShareViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    // Uses setValue, so this relies on the click arriving on the main thread.
                    viewModel2.navigationEvents.setValue(PayWithShareAction.OnRetryClicked.INSTANCE);
                    break;
                }
                break;
            case 2:
                PayWithShareViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    // Comparing with Boolean.TRUE sends a null result from hasRedeemableAmount to
                    // the else branch, the same as false.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(viewModel3.hasRedeemableAmount(), Boolean.TRUE)) {
                        ShareMemberDetails value = viewModel3.shareMemberDetailsLiveData.getValue();
                        // checkNotNull throws if the member details LiveData has no value yet, so
                        // this branch needs them loaded before the click; the cart may be null and
                        // is passed on as it is.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                        Cart cart = viewModel3.cartLiveData.getValue();
                        viewModel3.navigationEvents.postValue(new PayWithShareAction.OnContinueClicked(value, cart));
                        break;
                    } else {
                        // Builds new details from the view model's own points balance and
                        // remaining amount, plus memberId, currency and redeemed amount from the
                        // current details. Each of those three is null when no details are loaded,
                        // and the seven other constructor arguments are null.
                        ShareMemberDetails value2 = viewModel3.shareMemberDetailsLiveData.getValue();
                        String memberId = value2 != null ? value2.getMemberId() : null;
                        Double pointsBalance = viewModel3.redeemPointsBalance;
                        Double remainingAmount = viewModel3.remainingAmount;
                        ShareMemberDetails value3 = viewModel3.shareMemberDetailsLiveData.getValue();
                        String balanceCurrency = value3 != null ? value3.getBalanceCurrency() : null;
                        ShareMemberDetails value4 = viewModel3.shareMemberDetailsLiveData.getValue();
                        Double redeemedAmount = value4 != null ? value4.getRedeemedAmount() : null;
                        ShareMemberDetails details = new ShareMemberDetails(memberId, null, null, null, null, null, null, null, pointsBalance, balanceCurrency, remainingAmount, redeemedAmount);
                        Cart cart = viewModel3.cartLiveData.getValue();
                        viewModel3.navigationEvents.postValue(new PayWithShareAction.OnContinueClicked(details, cart));
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone is part of every mask in executeBindings, so the next pass rebuilds all
            // views and registers all observers.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 amountText, 1 isLoading, 2
        // cartLiveData, 3 redeemText, 4 shareMemberDetailsLiveData; any other slot returns false.
        switch (localFieldId) {
            case 4:
                return onChangeViewModelShareMemberDetailsLiveData((LiveData<ShareMemberDetails>) object, fieldId);
            case 3:
                return onChangeViewModelRedeemText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelCartLiveData((LiveEvent) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 0:
                return onChangeViewModelAmountText((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAmountText(@NonNull MutableLiveData<String> mutableLiveData, int i) {
        // Field id 0 means the whole LiveData value changed; only then is the bit set and true
        // returned so that a rebind is scheduled. Each handler below follows the same pattern with
        // its own bit.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelCartLiveData(@NonNull LiveEvent<Cart> liveEvent, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelRedeemText(@NonNull MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelShareMemberDetailsLiveData(@NonNull LiveData<ShareMemberDetails> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable PayWithShareViewModel payWithShareViewModel) {
        // Bit 32 is part of every observed-field mask, so the next pass registers all five slots
        // again against this view model's LiveData fields.
        this.mViewModel = payWithShareViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 172 is the only variable id accepted; any other id returns false.
        if (172 != variableId) {
            return false;
        }
        setViewModel((PayWithShareViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change during this pass sets its
            // bit again and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PayWithShareViewModel viewModel = this.mViewModel;
        // Each value below is computed under the same mask that later applies it to a view, so
        // these defaults never reach a view.
        String redeemedPointsText = null;
        boolean loading = false;
        String savingsText = null;
        String shippingFee = null;
        Double subTotal = null;
        Double total = null;
        String redeemedAmountText = null;

        if ((127 & dirtyFlags) != 0) {
            if ((97 & dirtyFlags) != 0) {
                LiveData<String> amountText = viewModel != null ? viewModel.amountText : null;
                // With no view model the LiveData passed here is null, and slot 0 is then left
                // without an observer; the same holds for the other slots.
                updateLiveDataRegistration(0, amountText);
                String value = amountText != null ? amountText.getValue() : null;
                Resources resources = this.discountText.getResources();
                redeemedPointsText = String.format(resources.getString(R.string.redeemed_share_point), value);
            }
            if ((98 & dirtyFlags) != 0) {
                LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading : null;
                updateLiveDataRegistration(1, isLoading);
                // safeUnbox turns a missing loading value into false, which hides the group.
                loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            }
            if ((100 & dirtyFlags) != 0) {
                LiveData<Cart> cartLiveData = viewModel != null ? viewModel.cartLiveData : null;
                updateLiveDataRegistration(2, cartLiveData);
                Cart cart = cartLiveData != null ? cartLiveData.getValue() : null;
                // Text and amounts come only from a present cart; with no cart or no CartData,
                // shippingFee, subTotal and total stay null.
                savingsText = cart != null ? CalneDexExtensionsKt.getSavingsText(cart) : null;
                CartData data = cart != null ? cart.getData() : null;
                if (data != null) {
                    shippingFee = data.getShippingFee();
                    subTotal = data.getSubTotalWithoutSaving();
                    total = data.getTotal();
                }
            }
            // Mask 120 covers redeemText (8) and member details (16), so a change to either one
            // formats redeemed_share_amount again, with the balance currency first and the redeem
            // text second.
            if ((dirtyFlags & 120L) != 0) {
                LiveData<String> redeemText = viewModel != null ? viewModel.redeemText : null;
                LiveData<ShareMemberDetails> shareMemberDetailsLiveData = viewModel != null ? viewModel.shareMemberDetailsLiveData : null;
                updateLiveDataRegistration(3, redeemText);
                updateLiveDataRegistration(4, shareMemberDetailsLiveData);
                String value2 = redeemText != null ? redeemText.getValue() : null;
                ShareMemberDetails value3 = shareMemberDetailsLiveData != null ? shareMemberDetailsLiveData.getValue() : null;
                String balanceCurrency = value3 != null ? value3.getBalanceCurrency() : null;
                Resources resources = this.priceText.getResources();
                redeemedAmountText = String.format(resources.getString(R.string.redeemed_share_amount), balanceCurrency, value2);
            }
        }
        // Full rebind only. priceText and discountText get fixed "- AED" and "AED" texts with no
        // amount here, but masks 120 and 97 also include bit 64, so the blocks at the end of this
        // same pass set their text again afterwards.
        if ((64 & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(this.onCancelListener);
            this.secondaryButton.setOnClickListener(this.onUseAllPointsListener);
            this.confirmButton.setOnClickListener(this.onRedeemListener);
            MiscHelpersKt.setToolbarTitleFromRes(toolbar, R.string.pay_with_share);
            String cartCurrency = "- AED";
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.priceText, cartCurrency, null, false, null);
            String currency = "AED";
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.discountText, currency, null, false, null);
            // The share description is hidden on both points views; the share ID is hidden on
            // earnedPoints only.
            this.earnedPoints.setShareDescriptionVisibility(false);
            this.earnedPoints.setShareIDVisibility(false);
            this.redeemedPoints.setShareDescriptionVisibility(false);
        }
        if ((dirtyFlags & 98L) != 0) {
            // The group is shown while loading and hidden otherwise.
            ViewBindingAdaptersKt.setVisible(this.group, loading);
        }
        if ((100 & dirtyFlags) != 0) {
            // The shipping fee and savings go in as text, and the subtotal and total go in as AED
            // prices.
            TextViewBindingAdapter.setText(this.titleText, shippingFee);
            TextViewBindingAdapter.setText(this.subtitleText, savingsText);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.pointsText, "AED", subTotal, false, null);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.balanceText, "AED", total, false, null);
        }
        if ((dirtyFlags & 120L) != 0) {
            // Must stay after the bit-64 block so that on a full rebind the formatted text
            // replaces the placeholder.
            TextViewBindingAdapter.setText(this.priceText, redeemedAmountText);
        }
        if ((dirtyFlags & 97L) != 0) {
            // Same ordering rule as priceText: the formatted points text follows the "AED"
            // placeholder set above in the same pass.
            TextViewBindingAdapter.setText(this.discountText, redeemedPointsText);
        }
    }
}
