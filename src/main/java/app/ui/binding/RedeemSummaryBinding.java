/*
 * Shows an order summary from an OrderSummaryViewModel: payment method and icon, card ending,
 * saving, shipping, subtotal, redeemed points and amount, and total. setModel and five observed
 * LiveData each set one bit in mDirtyFlags under a lock on this. executeBindings re-registers
 * observers for the sources whose bits are set, works out the display values and writes only the
 * views that depend on those bits. onFieldChange maps each LiveData's local id to its bit, so a
 * single LiveData update reruns only its own section.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common3.CalneDexExtensionsKt;
import app.checkout.summary.OrderSummaryViewModel;
import app.core.binding.ViewBindingAdaptersKt;
import app.lifecycle.LiveEvent;
import app.pay.sdk.core.payment.card.model.CardBrand;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.SharePointsView;
import com.dranotix.malls.features.calnedex.data.model.local.DeliveryMethod;
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummary;
import com.dranotix.calnedex.sdk.data.model.common.CardInfo;

import java.util.Objects;

public class RedeemSummaryBinding extends SharePointsBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These nine views carry no bound expressions, so they are found by resource id and put in
        // slots 13 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 13);
        sViewsWithIds.put(R.id.viewSeparator1, 14);
        sViewsWithIds.put(R.id.viewSeparator2, 15);
        sViewsWithIds.put(R.id.textSubTotalTitle, 16);
        sViewsWithIds.put(R.id.textDiscountTitle, 17);
        sViewsWithIds.put(R.id.textRedeemPointsTitle, 18);
        sViewsWithIds.put(R.id.viewSeparator3, 19);
        sViewsWithIds.put(R.id.textTotalTitle, 20);
        sViewsWithIds.put(R.id.guideline, 21);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public RedeemSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots: slot 0 is the root ConstraintLayout, slots 1 to 12 are bound
        // views and slots 13 to 21 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private RedeemSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed LiveData, matching local ids 0 to 4 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (Guideline) bindings[21]
            , (ImageView) bindings[3]
            , (Group) bindings[7]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[17]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[18]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[11]
            , (MaterialTextView) bindings[16]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[13]
            , (MaterialTextView) bindings[20]
            , (MaterialTextView) bindings[12]
            , (View) bindings[14]
            , (View) bindings[15]
            , (View) bindings[19]
            , (SharePointsView) bindings[4]
            );
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pointsInfoGroup.setTag(null);
        this.purchasePointsActionText.setTag(null);
        this.pointsValueText.setTag(null);
        this.redeemPointsMessageText.setTag(null);
        this.redeemPointsTitleText.setTag(null);
        this.redeemPointsValueSubTitle.setTag(null);
        this.purchasePointsTitleText.setTag(null);
        this.redeemPointsActionText.setTag(null);
        this.redeemPointsValueText.setTag(null);
        this.yourTotalPointsText.setTag(null);
        this.sharePointsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 storeName, 0x2 isEnabled, 0x4 orderSummary, 0x8 mallName, 0x10
                // totalAmount, 0x20 model and 0x40 full rebind. Every section mask includes 0x40,
                // so this one bit reruns all sections, including the one-time setup.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 172 is the variable id for the model; any other id returns false.
        if (172 == variableId) {
            setModel((OrderSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable OrderSummaryViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is in every section mask except the 0x40-only setup, so a new model
            // re-registers all five LiveData and rewrites every data view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 storeName, 1 isEnabled, 2
        // orderSummary, 3 mallName and 4 totalAmount.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRedeemedPoints((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelIsEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelOrderSummary((MutableLiveData<OrderSummary>) object, fieldId);
            case 3 :
                return onChangeModelRedeemedAmount((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeModelTotalAmount((LiveEvent<Double>) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole observable changed
    private boolean onChangeModelRedeemedPoints(MutableLiveData<String> ModelRedeemedPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 reruns only the points subtitle, which is built from storeName.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsEnabled(MutableLiveData<Boolean> ModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOrderSummary(MutableLiveData<OrderSummary> ModelOrderSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reruns the order section and also the amount and total sections,
                    // since masks 0x6c and 0x74 include it and both format with the summary's
                    // currency code.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRedeemedAmount(MutableLiveData<String> ModelRedeemedAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalAmount(LiveEvent<Double> ModelTotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits 0x80 to 0x1000 are set only on this local copy later in the pass, so clearing
            // the field cannot drop them.
            mDirtyFlags = 0;
        }
        OrderSummaryViewModel model = mModel;
        String textPointsText = null;
        OrderSummary modelOrderSummaryGetValue = null;
        String savingText = null;
        // Without a summary, these defaults stay: the card payment title, icon 0, shipping VISIBLE
        // (0 is View.VISIBLE) and notTabby false.
        int paymentTitleRes = R.string.calnedex_orderSummary_payment_card_title;
        String modelOrderSummaryShippingFree = null;
        Double modelOrderSummarySubTotalWithoutSaving = null;
        String modelOrderSummaryCurrencyCode = null;
        boolean notTabby = false;
        String redeemedAmountText = null;
        int shippingVisibility = 0;
        int paymentIconRes = 0;
        boolean modelIsEnabledGetValue = false;
        Double modelTotalAmountGetValue = null;

        // 0x7f is any source bit; when it is 0, every derived value keeps its default.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData modelRedeemedPoints = null;
                if (model != null) {
                    // read model.storeName
                    modelRedeemedPoints = model.storeName;
                }
                // Re-registering on each pass moves the observer to the current model's LiveData
                // when the model is replaced.
                updateLiveDataRegistration(0, modelRedeemedPoints);
                String modelRedeemedPointsGetValue = null;
                if (modelRedeemedPoints != null) {
                    // read model.storeName.getValue()
                    modelRedeemedPointsGetValue = (String) modelRedeemedPoints.getValue();
                }
                // A null value is passed to String.format as is.
                textPointsText = String.format(redeemPointsValueSubTitle.getResources().getString(R.string.redeemed_share_point), modelRedeemedPointsGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData modelIsEnabled = null;
                if (model != null) {
                    // read model.isEnabled
                    modelIsEnabled = model.isEnabled;
                }
                updateLiveDataRegistration(1, modelIsEnabled);
                // safeUnbox turns a missing model or null value into false, so setVisible receives
                // false for pointsInfoGroup.
                modelIsEnabledGetValue = ViewDataBinding.safeUnbox(modelIsEnabled != null ? (Boolean) modelIsEnabled.getValue() : null);
            }
            // The summary is read for mask 0x7c, not just 0x64, because the redeemed amount and
            // total sections also need its currency code.
            if ((dirtyFlags & 0x7cL) != 0) {
                LiveData modelOrderSummary = null;
                if (model != null) {
                    // read model.orderSummary
                    modelOrderSummary = model.orderSummary;
                }
                updateLiveDataRegistration(2, modelOrderSummary);
                if (modelOrderSummary != null) {
                    // read model.orderSummary.getValue()
                    modelOrderSummaryGetValue = (OrderSummary) modelOrderSummary.getValue();
                }
                // Payment, saving and shipping values are worked out only when the summary or
                // model changed and a summary exists.
                if ((dirtyFlags & 0x64L) != 0 && modelOrderSummaryGetValue != null) {
                    // saving amount in the order currency, or "<currency> 0"
                    Number savingAmount = modelOrderSummaryGetValue.getSavingAmount();
                    if (savingAmount != null) {
                        savingText = CalneDexExtensionsKt.formatSaving(savingAmount.doubleValue(), modelOrderSummaryGetValue.getCurrency());
                    }
                    // Covers both a null saving amount and a null result from formatSaving;
                    // example: currency "AED" with no saving gives "AED 0".
                    if (savingText == null) {
                        savingText = modelOrderSummaryGetValue.getCurrency() + " 0";
                    }
                    // The payment method string is compared with "tabby" here, again for the icon,
                    // and once more to set tabby; all three give the same answer.
                    paymentTitleRes = Objects.equals(modelOrderSummaryGetValue.getPaymentMethod(), "tabby")
                            ? R.string.tabby
                            : R.string.calnedex_orderSummary_payment_card_title;
                    if (Objects.equals(modelOrderSummaryGetValue.getPaymentMethod(), "tabby")) {
                        paymentIconRes = R.drawable.ic_tabby;
                    } else {
                        // card icon picked from the card scheme
                        CardInfo cardDetails = modelOrderSummaryGetValue.getCardDetails();
                        String scheme = cardDetails != null ? cardDetails.getScheme() : null;
                        CardBrand cardBrand;
                        // A missing scheme or any string other than the three exact,
                        // case-sensitive matches gives UNKNOWN, whose icon is then used.
                        if (scheme == null) {
                            cardBrand = CardBrand.UNKNOWN;
                        } else {
                            switch (scheme) {
                                case "VISA":
                                    cardBrand = CardBrand.VISA;
                                    break;
                                case "AMEX":
                                    cardBrand = CardBrand.AMERICAN_EXPRESS;
                                    break;
                                case "MASTERCARD":
                                    cardBrand = CardBrand.MASTER_CARD;
                                    break;
                                default:
                                    cardBrand = CardBrand.UNKNOWN;
                                    break;
                            }
                        }
                        paymentIconRes = cardBrand.getIconRes();
                    }
                    DeliveryMethod modelOrderSummaryDeliveryMethod = modelOrderSummaryGetValue.getDeliveryMethod();
                    modelOrderSummaryShippingFree = modelOrderSummaryGetValue.getShippingFree();
                    String modelOrderSummaryPaymentMethod = modelOrderSummaryGetValue.getPaymentMethod();
                    modelOrderSummarySubTotalWithoutSaving = modelOrderSummaryGetValue.getSubTotalWithoutSaving();
                    boolean clickAndCollect = modelOrderSummaryDeliveryMethod == DeliveryMethod.CLICK_AND_COLLECT;
                    if ((dirtyFlags & 0x64L) != 0) {
                        dirtyFlags |= clickAndCollect ? 0x400L : 0x200L;
                    }
                    boolean tabby = modelOrderSummaryPaymentMethod != null ? modelOrderSummaryPaymentMethod.equals("tabby") : false;
                    // shipping rows are hidden for click and collect
                    shippingVisibility = clickAndCollect ? View.GONE : View.VISIBLE;
                    notTabby = !tabby;
                    if ((dirtyFlags & 0x64L) != 0) {
                        if (notTabby) {
                                // 0x1000 marks a card payment and allows cardDetails to be read
                                // below; 0x800 marks the "tabby" payment.
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
                // The currency code is read whenever a summary exists, even when only mallName or
                // totalAmount changed, since those sections format with it.
                if (modelOrderSummaryGetValue != null) {
                    // read model.orderSummary.getValue().currencyCode
                    modelOrderSummaryCurrencyCode = modelOrderSummaryGetValue.getCurrencyCode();
                }
            }
            if ((dirtyFlags & 0x6cL) != 0) {
                LiveData modelRedeemedAmount = null;
                if (model != null) {
                    // read model.mallName
                    modelRedeemedAmount = model.mallName;
                }
                updateLiveDataRegistration(3, modelRedeemedAmount);
                String modelRedeemedAmountGetValue = null;
                if (modelRedeemedAmount != null) {
                    // read model.mallName.getValue()
                    modelRedeemedAmountGetValue = (String) modelRedeemedAmount.getValue();
                }
                // The summary's currency code and the mallName value are the two format arguments;
                // either may be null.
                redeemedAmountText = String.format(redeemPointsTitleText.getResources().getString(R.string.redeemed_share_amount),
                        modelOrderSummaryCurrencyCode, modelRedeemedAmountGetValue);
            }
            if ((dirtyFlags & 0x74L) != 0) {
                LiveData modelTotalAmount = null;
                if (model != null) {
                    // read model.totalAmount
                    modelTotalAmount = model.totalAmount;
                }
                // A totalAmount changed through this LiveEvent reruns only the total section, via
                // bit 0x10.
                updateLiveDataRegistration(4, modelTotalAmount);
                if (modelTotalAmount != null) {
                    // read model.totalAmount.getValue()
                    modelTotalAmountGetValue = (Double) modelTotalAmount.getValue();
                }
            }
        }
        CardInfo modelOrderSummaryCardDetails;
        boolean hasCardDetails;
        // 0x1000 is set only in a pass where the summary or model changed, a summary exists and
        // the method is not "tabby".
        if ((dirtyFlags & 0x1000L) != 0) {
            if (modelOrderSummaryGetValue != null) {
                // read model.orderSummary.getValue().cardDetails
                modelOrderSummaryCardDetails = modelOrderSummaryGetValue.getCardDetails();
            } else {
                modelOrderSummaryCardDetails = null;
            }
            hasCardDetails = modelOrderSummaryCardDetails != null;
        } else {
            modelOrderSummaryCardDetails = null;
            hasCardDetails = false;
        }
        // the card number is only shown for card payments
        if ((dirtyFlags & 0x64L) != 0) {
            if (!notTabby) {
                hasCardDetails = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (hasCardDetails) {
                        // 0x100 selects working out the card ending; 0x80 leaves it to the
                        // empty-text fallback below.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        } else {
            hasCardDetails = false;
        }
        String maskedCardText;
        if ((dirtyFlags & 0x100L) != 0) {
            if (modelOrderSummaryGetValue != null) {
                modelOrderSummaryCardDetails = modelOrderSummaryGetValue.getCardDetails();
            }
            String modelOrderSummaryMaskedCard = modelOrderSummaryCardDetails != null ? modelOrderSummaryCardDetails.getMaskedCard() : null;
            // Example: masked card "**** **** **** 1234" gives " 1234", its last 5 characters; a
            // null, empty or shorter value gives "".
            if (modelOrderSummaryMaskedCard != null && modelOrderSummaryMaskedCard.length() != 0 && modelOrderSummaryMaskedCard.length() >= 5) {
                maskedCardText = kotlin.text.StringsKt.takeLast(modelOrderSummaryMaskedCard, 5);
            } else {
                maskedCardText = "";
            }
        } else {
            maskedCardText = null;
        }
        // A pass without card details writes "" so the view does not keep an older card ending;
        // outside mask 0x64 the text is not written.
        if ((dirtyFlags & 0x64L) != 0) {
            if (!hasCardDetails) {
                maskedCardText = "";
            }
        } else {
            maskedCardText = null;
        }
        // Every view that depends on the summary is written in one block, so icon, card text,
        // title, saving, shipping and subtotal always come from the same summary.
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdaptersKt.setImageResource(this.iconView, paymentIconRes);
            TextViewBindingAdapter.setText(this.purchasePointsActionText, maskedCardText);
            // paymentTitleRes is a string resource id, so the int overload of setText is used.
            this.pointsValueText.setText(paymentTitleRes);
            TextViewBindingAdapter.setText(this.redeemPointsMessageText, savingText);
            this.purchasePointsTitleText.setVisibility(shippingVisibility);
            TextViewBindingAdapter.setText(this.redeemPointsActionText, modelOrderSummaryShippingFree);
            this.redeemPointsActionText.setVisibility(shippingVisibility);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.redeemPointsValueText,
                    modelOrderSummaryCurrencyCode,
                    modelOrderSummarySubTotalWithoutSaving,
                    false,
                    null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingAdaptersKt.setVisible(this.pointsInfoGroup, modelIsEnabledGetValue);
        }
        // Runs only on a full rebind; both views receive "AED" with null amounts, and later
        // sections overwrite them in the same pass, since masks 0x61 and 0x6c both include 0x40.
        if ((dirtyFlags & 0x40L) != 0) {


            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.redeemPointsTitleText, "AED", null, false, null);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.redeemPointsValueSubTitle, "AED", null, false, null);
            this.sharePointsView.setShareDescriptionVisibility(false);
        }
        // On a full rebind this runs after the "AED" setup above, so redeemPointsValueSubTitle ends with the
        // formatted points text.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.redeemPointsValueSubTitle, textPointsText);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            // Written after the one-time setup, so on a full rebind the formatted redeemed amount
            // is what remains.
            TextViewBindingAdapter.setText(this.redeemPointsTitleText, redeemedAmountText);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // The total uses the summary's currency code, which is null when no summary exists.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.yourTotalPointsText, modelOrderSummaryCurrencyCode, modelTotalAmountGetValue, false, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
