/*
 * Binds a checkout summary screen's views to a CheckoutPaymentViewModel and a Card. The two
 * setters and the LiveData change handlers each set one bit in mDirtyFlags and ask for a rebind;
 * executeBindings later takes those bits, recomputes only the values whose masks they hit, and
 * writes them into the views. Bits 0 to 18 of mDirtyFlags match the slot ids passed to
 * updateLiveDataRegistration and switched on in onFieldChange. Bit 0x80000 marks the card,
 * 0x100000 the view model and 0x200000 a full invalidation; higher bits and mDirtyFlags_1 only
 * carry branch results within one pass. Clicks come back through onPositionClick, keyed by the id
 * each PositionClickListener was built with, and through onContentClick, and both act on the
 * current view model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dranotix.malls.features.calnedex.data.model.addresses.Address;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethods;
import com.dranotix.calnedex.sdk.data.model.cart.Cart;
import com.dranotix.calnedex.sdk.data.model.cart.CartData;

import app.checkout.ui.CheckoutEvent;
import app.checkout.ui.CheckoutPaymentViewModel;
import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.mall.ui.OnBackListener;
import app.lifecycle.LiveEvent;
import app.payment.brand.CardSchemeResolver;
import app.ui.listeners2.ContentListenerWrapper;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;

import java.util.List;

/**
 * The inherited view fields, mCard and mViewModel used throughout come from CardDetailBinding, and
 * this object is the callback target of every listener it builds, so all clicks reach whatever
 * view model is set at click time.
 */
public class CheckoutSummaryBinding extends CardDetailBinding implements app.ui.listeners2.PositionClickListener.ClickCallback, app.ui.listeners2.ContentListenerWrapper.ContentCallback {

    /**
     * Describes 68 binding slots. The view in slot 2 holds two included layouts placed in slots 39
     * and 40, which the constructor casts to ActionItemBinding and PlaceholderBinding.
     */
    @Nullable public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(68);
    /**
     * Views that have ids but no bound expression are mapped to slots 41 to 67, so mapBindings
     * still places them in the array that the constructor reads.
     */
    @Nullable public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * The -1 start value only lasts until the constructor's invalidateAll replaces it; afterwards
     * the bits are set and cleared under this object's lock.
     */
    public long mDirtyFlags = -1;
    public long mDirtyFlags_1 = -1;

    /**
     * Assigned from slot 30 in this class rather than through the super constructor; its
     * visibility follows hasCards.
     */
    @NonNull public final Group groupPaymentDetails;
    /**
     * One click listener per callback id; the number in each name is the id given to
     * PositionClickListener and switched on in onPositionClick.
     */
    @Nullable public final android.view.View.OnClickListener mCallback7;
    @Nullable public final android.view.View.OnClickListener mCallback8;
    @Nullable public final android.view.View.OnClickListener mCallback5;
    @Nullable public final android.view.View.OnClickListener mCallback6;
    @Nullable public final android.view.View.OnClickListener mCallback4;
    @Nullable public final android.view.View.OnClickListener mCallback2;
    @Nullable public final android.view.View.OnClickListener mCallback3;
    @Nullable public final android.view.View.OnClickListener mCallback11;
    @Nullable public final android.view.View.OnClickListener mCallback1;
    /**
     * The only listener typed as OnBackListener rather than View.OnClickListener; executeBindings
     * hands it to secondPointsView.setOnActionButtonClick.
     */
    @Nullable public final OnBackListener mCallback9;
    @Nullable public final android.view.View.OnClickListener mCallback10;


    static
    {
        // The include names and target slots are given in matching order, so the first layout
        // fills slot 39 and the second fills slot 40.
        sIncludes.setIncludes(2, new String[]{"layout_join_share", "layout_checkout_tabby"}, new int[]{39, 40},
                new int[]{com.belongi.citycenter.R.layout.layout_join_share, com.belongi.citycenter.R.layout.layout_checkout_tabby});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belongi.citycenter.R.id.textTitle, 41);
        sViewsWithIds.put(com.belongi.citycenter.R.id.deliveryMethodChoicelayout, 42);
        sViewsWithIds.put(com.belongi.citycenter.R.id.deliveryMethodsRootLayout, 43);
        sViewsWithIds.put(com.belongi.citycenter.R.id.radioDeliveryMethods, 44);
        sViewsWithIds.put(com.belongi.citycenter.R.id.TextTitleOfDeliveryRadio, 45);
        sViewsWithIds.put(com.belongi.citycenter.R.id.clickCollectMethodsRootLayout, 46);
        sViewsWithIds.put(com.belongi.citycenter.R.id.radioClickAndCollectMethods, 47);
        sViewsWithIds.put(com.belongi.citycenter.R.id.TextTitleOfClickCollectRadio, 48);
        sViewsWithIds.put(com.belongi.citycenter.R.id.layoutClickAndCollectData, 49);
        sViewsWithIds.put(com.belongi.citycenter.R.id.recyclerCartItemsInfo, 50);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textReadyForCollectionTime, 51);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textPersonalInformationTitle, 52);
        sViewsWithIds.put(com.belongi.citycenter.R.id.personalInformationLayout, 53);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textUserFullName, 54);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textUserPhoneNumber, 55);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textUsereEmail, 56);
        sViewsWithIds.put(com.belongi.citycenter.R.id.layoutBillingInfo, 57);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textBillingInfoTitle, 58);
        sViewsWithIds.put(com.belongi.citycenter.R.id.imageEdit, 59);
        sViewsWithIds.put(com.belongi.citycenter.R.id.layoutReceipt, 60);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textSubtotal, 61);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textDiscountTitle, 62);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textRedeemSharePointsTitle, 63);
        sViewsWithIds.put(com.belongi.citycenter.R.id.textDeliveryFee, 64);
        sViewsWithIds.put(com.belongi.citycenter.R.id.viewSeparator, 65);
        sViewsWithIds.put(com.belongi.citycenter.R.id.guideline, 66);
        sViewsWithIds.put(com.belongi.citycenter.R.id.layoutPay, 67);
    }

    public CheckoutSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 68-entry array, indexed by the slots
        // declared in the static block, before the private constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    private CheckoutSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 is the number of observer slots, matching ids 0 to 18 in onFieldChange; the array
        // entries are cast to the view types the base constructor takes, in its parameter order.
        super(bindingComponent, root, 19
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (android.widget.FrameLayout) bindings[17]
            , (com.dranotix.malls.commons.ui_components.MafTextButton) bindings[7]
            , (com.dranotix.malls.commons.ui_components.MafTextButton) bindings[28]
            , (com.dranotix.malls.commons.ui_components.MafTextButton) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[38]
            , (com.dranotix.malls.commons.ui_components.MafTextButton) bindings[11]
            , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[66]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (app.ui.binding.ActionItemBinding) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.ui.binding.PlaceholderBinding) bindings[40]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[58]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[64]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[62]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[61]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (com.dranotix.malls.commons.ui_components.SharePointsView) bindings[22]
            , (android.view.View) bindings[65]
            , (com.dranotix.malls.commons.ui_components.SharePointsView) bindings[23]
            );
        // mapBindings finds bound views through their tags, so each tag is cleared once the view
        // reference is held.
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.leftContainer.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.actionButton.setTag(null);
        this.footerButton.setTag(null);
        this.toolbar.setTag(null);
        this.headerContainer.setTag(null);
        this.footerLayout.setTag(null);
        this.pointsLabel.setTag(null);
        this.pointsIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.infoIcon.setTag(null);
        // Registers the include as a child binding so that its changes and its pending state are
        // tracked with this one.
        setContainedBinding(this.contentInclude);
        this.rowOneLayout.setTag(null);
        this.rowThreeLayout.setTag(null);
        this.rowFourLayout.setTag(null);
        setContainedBinding(this.footerInclude);
        this.groupPaymentDetails = (androidx.constraintlayout.widget.Group) bindings[30];
        this.groupPaymentDetails.setTag(null);
        this.firstList.setTag(null);
        this.detailGroup.setTag(null);
        this.enableSwitch.setTag(null);
        this.headingLabel.setTag(null);
        this.valueOneText.setTag(null);
        this.valueTwoText.setTag(null);
        this.valueThreeText.setTag(null);
        this.valueFourText.setTag(null);
        this.captionOneText.setTag(null);
        this.labelOneText.setTag(null);
        this.plainText.setTag(null);
        this.noteOneText.setTag(null);
        this.noteTwoText.setTag(null);
        this.actionLabel.setTag(null);
        this.captionThreeText.setTag(null);
        this.noteFourText.setTag(null);
        this.firstPointsView.setTag(null);
        this.secondPointsView.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new app.ui.listeners2.PositionClickListener(this, 7);
        mCallback8 = new app.ui.listeners2.PositionClickListener(this, 8);
        mCallback5 = new app.ui.listeners2.PositionClickListener(this, 5);
        mCallback6 = new app.ui.listeners2.PositionClickListener(this, 6);
        mCallback4 = new app.ui.listeners2.PositionClickListener(this, 4);
        mCallback2 = new app.ui.listeners2.PositionClickListener(this, 2);
        mCallback3 = new app.ui.listeners2.PositionClickListener(this, 3);
        mCallback11 = new app.ui.listeners2.PositionClickListener(this, 11);
        mCallback1 = new app.ui.listeners2.PositionClickListener(this, 1);
        // Id 9 is wrapped as an OnBackListener rather than a View.OnClickListener,
        // and is attached only to secondPointsView on 965.
        mCallback9 = new app.ui.listeners2.ContentListenerWrapper(this, 9);
        mCallback10 = new app.ui.listeners2.PositionClickListener(this, 10);
        // Running a full invalidation at construction makes the first pass set the listeners and
        // fixed texts as well as all data-driven values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000l;
                mDirtyFlags_1 = 0x0l;
        }
        contentInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setCard((com.dranotix.malls.features.calnedex.data.model.cards.Card) variable);
        }
        else if (172 == variableId) {
            setViewModel((app.checkout.ui.CheckoutPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                app.checkout.ui.CheckoutPaymentViewModel androidViewModelCheckoutPaymentViewModel = mViewModel;
                boolean androidViewModelNotNull = androidViewModelCheckoutPaymentViewModel != null;
                if (androidViewModelNotNull) {
                    // Fired from actionLabel; id 2, from pointsIcon, performs the same toggle.
                    androidViewModelCheckoutPaymentViewModel.toggleItems();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.checkout.ui.CheckoutPaymentViewModel androidViewModelCheckoutPaymentViewModel = mViewModel;
                boolean androidViewModelNotNull = androidViewModelCheckoutPaymentViewModel != null;
                if (androidViewModelNotNull) {
                    androidViewModelCheckoutPaymentViewModel.toggleItems();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                app.checkout.ui.CheckoutPaymentViewModel androidViewModelCheckoutPaymentViewModel = mViewModel;
                boolean androidViewModelNotNull = androidViewModelCheckoutPaymentViewModel != null;
                if (androidViewModelNotNull) {
                    // Fired from primaryButton, which is visible only while there is no shipping
                    // address.
                    androidViewModelCheckoutPaymentViewModel.getPaymentEvent().postValue(CheckoutEvent.NavigateToAddAddressFromCheckout.INSTANCE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                app.checkout.ui.CheckoutPaymentViewModel androidViewModelCheckoutPaymentViewModel = mViewModel;
                boolean androidViewModelNotNull = androidViewModelCheckoutPaymentViewModel != null;
                if (androidViewModelNotNull) {
                    // Fired from rightIcon, which is visible only with a shipping address and
                    // click-and-collect off.
                    androidViewModelCheckoutPaymentViewModel.getPaymentEvent().postValue(CheckoutEvent.NavigateToAddressBook.INSTANCE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                app.checkout.ui.CheckoutPaymentViewModel androidViewModelCheckoutPaymentViewModel = mViewModel;
                boolean androidViewModelNotNull = androidViewModelCheckoutPaymentViewModel != null;
                if (androidViewModelNotNull) {
                    // Fired from footerButton; this only posts the event and changes no state in
                    // this binding.
                    androidViewModelCheckoutPaymentViewModel.getPaymentEvent().postValue(CheckoutEvent.ShowLoading.INSTANCE);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                app.checkout.ui.CheckoutPaymentViewModel androidViewModelCheckoutPaymentViewModel = mViewModel;
                boolean androidViewModelNotNull = androidViewModelCheckoutPaymentViewModel != null;
                if (androidViewModelNotNull) {
                    // Fired from infoIcon, which isOptionHidden can remove with GONE.
                    androidViewModelCheckoutPaymentViewModel.getPaymentEvent().postValue(CheckoutEvent.NavigateToCart.INSTANCE);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                app.checkout.ui.CheckoutPaymentViewModel androidViewModelCheckoutPaymentViewModel = mViewModel;
                boolean androidViewModelNotNull = androidViewModelCheckoutPaymentViewModel != null;
                if (androidViewModelNotNull) {
                    // Fired from tertiaryButton, which is visible only while there is no billing
                    // address.
                    androidViewModelCheckoutPaymentViewModel.getPaymentEvent().postValue(CheckoutEvent.AddBillingAddress.INSTANCE);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                app.checkout.ui.CheckoutPaymentViewModel androidViewModelCheckoutPaymentViewModel = mViewModel;
                boolean androidViewModelNotNull = androidViewModelCheckoutPaymentViewModel != null;
                if (androidViewModelNotNull) {
                    // Fired from leftIcon, which is visible only when a billing address exists.
                    androidViewModelCheckoutPaymentViewModel.getPaymentEvent().postValue(CheckoutEvent.NavigateToAddresses.INSTANCE);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                app.checkout.ui.CheckoutPaymentViewModel androidViewModelCheckoutPaymentViewModel = mViewModel;
                boolean androidViewModelNotNull = androidViewModelCheckoutPaymentViewModel != null;
                if (androidViewModelNotNull) {
                    // Fired from secondaryButton, which is visible only while hasCards is false.
                    androidViewModelCheckoutPaymentViewModel.getPaymentEvent().postValue(CheckoutEvent.NavigateAddNewCardScreen.INSTANCE);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                app.checkout.ui.CheckoutPaymentViewModel androidViewModelCheckoutPaymentViewModel = mViewModel;
                boolean androidViewModelNotNull = androidViewModelCheckoutPaymentViewModel != null;
                if (androidViewModelNotNull) {
                    // Fired from actionButton.
                    androidViewModelCheckoutPaymentViewModel.startPayment();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onContentClick() {
        // localize variables for thread safety
        app.checkout.ui.CheckoutPaymentViewModel androidViewModelCheckoutPaymentViewModel = mViewModel;
        if (androidViewModelCheckoutPaymentViewModel != null) {
            androidViewModelCheckoutPaymentViewModel.getPaymentEvent().postValue(CheckoutEvent.NavigateToPayWithShare.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copying and zeroing together under the lock means a change that arrives while views are
        // being written sets fresh bits and triggers another pass, instead of being wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Both inputs are read once, so the whole pass works from one consistent pair.
        Card card = mCard;
        CheckoutPaymentViewModel viewModel = mViewModel;
        // A view is written only under the same mask that computed its value, so these defaults do
        // not reach views whose inputs were untouched.
        boolean cardValid = false;
        int cardSchemeIconRes = 0;
        int tabbyVisibility = 0;
        int optionButtonVisibility = 0;
        int billingVisibility = 0;
        Drawable billingValidDrawable = null;
        int itemsListVisibility = 0;
        int arrowRotation = 0;
        String toggleItemsText = null;
        boolean hasShippingAddress = false;
        int addShippingVisibility = 0;
        int shippingDetailsVisibility = 0;
        boolean sameBillingAddressValue = false;
        int moreItemsVisibility = 0;
        int billingDetailsVisibility = 0;
        int addBillingVisibility = 0;
        String savingsText = null;
        Double subTotalWithoutSaving = null;
        String shippingFee = null;
        int clickAndCollectVisibility = 0;
        int maskedCardVisibility = 0;
        String moreItemsText = null;
        boolean notPaidByCard = false;
        int extraInfoVisibility = 0;
        boolean tabbyEnabledValue = false;
        Drawable cardValidDrawable = null;
        LiveData<Boolean> hasCards = null;
        Boolean hasCardsValue = null;
        boolean hasCardsUnboxed = false;
        int cardsGroupVisibility = 0;
        int addCardVisibility = 0;
        Drawable shippingValidDrawable = null;

        // Mask 0x3a0000 covers hasCards, card, view model and full invalidation. cardValid is
        // needed even when only hasCards changed, because the card icon combines both values.
        if ((dirtyFlags & 0x3a0000l) != 0) {
            if ((dirtyFlags & 0x280000l) != 0) {
                // read CardSchemeResolver.resolve(card.scheme).iconRes
                cardSchemeIconRes = CardSchemeResolver.resolve((card != null) ? card.getScheme() : null).getIconRes();
            }

            // read CalneDexExtensionsKt.isCardValid(card)
            cardValid = CalneDexExtensionsKt.isCardValid(card);
            // Bit 0x20000000 records a valid card, and later causes a second read of hasCards for
            // the icon decision.
            if((dirtyFlags & 0x3a0000l) != 0) {
                if(cardValid) {
                        dirtyFlags |= 0x20000000l;
                }
                else {
                        dirtyFlags |= 0x10000000l;
                }
            }
            // Either branch bit falls inside mask 0xc0000000000, so the selected card's masked
            // number is read whenever card, view model or invalidation is dirty, whether or not
            // the card is valid.
            if((dirtyFlags & 0x380000l) != 0) {
                if(cardValid) {
                        dirtyFlags |= 0x80000000000l;
                }
                else {
                        dirtyFlags |= 0x40000000000l;
                }
            }
        }
        // The union of all per-LiveData masks below. It leaves out the card bit and the two
        // include bits.
        if ((dirtyFlags & 0x37fbfbl) != 0) {

            // These come from plain view-model methods rather than LiveData, so only a new view
            // model or a full invalidation recomputes them.
            if ((dirtyFlags & 0x300000l) != 0) {
                boolean tabbyAvailable = false;
                boolean optionHidden = false;
                if (viewModel != null) {
                    tabbyAvailable = viewModel.isTabbyAvailable();
                    optionHidden = viewModel.isOptionHidden();
                }
                if((dirtyFlags & 0x300000l) != 0) {
                    if(tabbyAvailable) {
                            dirtyFlags |= 0x20000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000l;
                    }
                }
                if((dirtyFlags & 0x300000l) != 0) {
                    if(optionHidden) {
                            dirtyFlags_1 |= 0x20l;
                    }
                    else {
                            dirtyFlags_1 |= 0x10l;
                    }
                }
                // read CalneDexExtensionsKt.needsBillingAddress(viewModel): the billing section, as the address and switch handlers show it
                boolean billingNeeded = viewModel != null && CalneDexExtensionsKt.needsBillingAddress(viewModel);
                if((dirtyFlags & 0x300000l) != 0) {
                    if(billingNeeded) {
                            dirtyFlags |= 0x20000000000l;
                    }
                    else {
                            dirtyFlags |= 0x10000000000l;
                    }
                }
                // INVISIBLE, unlike the GONE used elsewhere, keeps the footer include's space in
                // the layout when isTabbyAvailable is false.
                tabbyVisibility = ((tabbyAvailable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                optionButtonVisibility = ((optionHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                billingVisibility = ((billingNeeded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Each block from here follows one pattern: fetch the LiveData, register it under its
            // slot id so later changes reach onFieldChange, then read its value, with safeUnbox
            // turning null into false.
            if ((dirtyFlags & 0x300001l) != 0) {
                LiveData<Boolean> billingValid = null;
                if (viewModel != null) {
                    // read viewModel.billingValid
                    billingValid = viewModel.getBillingValid();
                }
                // With no view model this passes null, which drops any observer held in slot 0.
                updateLiveDataRegistration(0, billingValid);

                // read safeUnbox(viewModel.billingValid.value)
                boolean billingValidValue = ViewDataBinding.safeUnbox((billingValid != null) ? billingValid.getValue() : null);
                if((dirtyFlags & 0x300001l) != 0) {
                    if(billingValidValue) {
                            dirtyFlags_1 |= 0x2l;
                    }
                    else {
                            dirtyFlags_1 |= 0x1l;
                    }
                }
                // A valid billing state shows the order-summary icon beside headingLabel;
                // otherwise the alert icon is shown.
                billingValidDrawable = ((billingValidValue) ? (AppCompatResources.getDrawable(headingLabel.getContext(), com.belongi.citycenter.R.drawable.ic_order_summary)) : (AppCompatResources.getDrawable(headingLabel.getContext(), com.belongi.citycenter.R.drawable.ic_icon_alert_fil)));
            }

            if ((dirtyFlags & 0x300002l) != 0) {
                LiveData<Boolean> itemsCollapsed = null;
                if (viewModel != null) {
                    // read viewModel.itemsCollapsed
                    itemsCollapsed = viewModel.getItemsCollapsed();
                }
                updateLiveDataRegistration(1, itemsCollapsed);

                // read safeUnbox(viewModel.itemsCollapsed.value)
                boolean itemsCollapsedValue = ViewDataBinding.safeUnbox((itemsCollapsed != null) ? itemsCollapsed.getValue() : null);
                if((dirtyFlags & 0x300002l) != 0) {
                    if(itemsCollapsedValue) {
                            dirtyFlags = dirtyFlags | 0x80000000l | 0x200000000l;
                            dirtyFlags_1 |= 0x8l;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x40000000l | 0x100000000l;
                            dirtyFlags_1 |= 0x4l;
                    }
                }
                // Collapsed hides firstList, leaves the arrow at 0 degrees and shows the
                // show-items text; expanded shows the list, turns the arrow 180 degrees and shows
                // the hide-items text.
                itemsListVisibility = ((itemsCollapsedValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                arrowRotation = ((itemsCollapsedValue) ? (0) : (180));
                if (itemsCollapsedValue) {
                    toggleItemsText = String.format(actionLabel.getResources().getString(com.belongi.citycenter.R.string.calnedex_show_items));
                }
                else {
                    toggleItemsText = String.format(actionLabel.getResources().getString(com.belongi.citycenter.R.string.calnedex_hide_items));
                }
            }

            // The mask adds the clickAndCollectEnabled bit 0x100 because the edit and status rows
            // depend on both values; the add and details visibilities below need only the shipping
            // bit.
            if ((dirtyFlags & 0x300108l) != 0) {
                LiveData<Address> shippingAddress = null;
                if (viewModel != null) {
                    // read viewModel.shippingAddress
                    shippingAddress = viewModel.getShippingAddress();
                }
                updateLiveDataRegistration(3, shippingAddress);

                // read (viewModel.shippingAddress.value) != (null)
                hasShippingAddress = ((shippingAddress != null) ? shippingAddress.getValue() : null) != null;
                if((dirtyFlags & 0x300108l) != 0) {
                    // Either branch sets a bit that makes the clickAndCollectEnabled read further
                    // down run, so that read follows this block every time.
                    if(hasShippingAddress) {
                            dirtyFlags |= 0x2000000000l;
                            dirtyFlags_1 |= 0x2000l;
                    }
                    else {
                            dirtyFlags |= 0x1000000000l;
                            dirtyFlags_1 |= 0x1000l;
                    }
                }
                if((dirtyFlags & 0x300008l) != 0) {
                    if(hasShippingAddress) {
                            dirtyFlags = dirtyFlags | 0x200000000000000l | 0x8000000000000000l;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x100000000000000l | 0x4000000000000000l;
                    }
                }
                if((dirtyFlags & 0x300008l) != 0) {
                    addShippingVisibility = ((hasShippingAddress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    shippingDetailsVisibility = ((hasShippingAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }

            if ((dirtyFlags & 0x300010l) != 0) {
                LiveData<Boolean> sameBillingAddress = null;
                if (viewModel != null) {
                    // read viewModel.sameBillingAddress
                    sameBillingAddress = viewModel.getSameBillingAddress();
                }
                updateLiveDataRegistration(4, sameBillingAddress);

                // read safeUnbox(viewModel.sameBillingAddress.value)
                sameBillingAddressValue = ViewDataBinding.safeUnbox((sameBillingAddress != null) ? sameBillingAddress.getValue() : null);
            }

            // The list read here is getClickAndCollectStores, and a null list counts as size 0.
            if ((dirtyFlags & 0x300020l) != 0) {
                LiveData<? extends List<?>> cartItems = null;
                if (viewModel != null) {
                    // read viewModel.clickAndCollectStores
                    cartItems = viewModel.getClickAndCollectStores();
                }
                updateLiveDataRegistration(5, cartItems);

                List<?> cartItemsValue = null;
                if (cartItems != null) {
                    cartItemsValue = cartItems.getValue();
                }

                // read (viewModel.cartItems.value.size()) > (3)
                boolean hasMoreItems = ((cartItemsValue != null) ? cartItemsValue.size() : 0) > 3;
                if((dirtyFlags & 0x300020l) != 0) {
                    if(hasMoreItems) {
                            dirtyFlags |= 0x800000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000l;
                    }
                }
                moreItemsVisibility = ((hasMoreItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x300040l) != 0) {
                LiveData<Address> billingAddress = null;
                if (viewModel != null) {
                    // read viewModel.billingAddress
                    billingAddress = viewModel.getBillingAddress();
                }
                updateLiveDataRegistration(6, billingAddress);

                // read (viewModel.billingAddress.value) != (null)
                boolean hasBillingAddress = ((billingAddress != null) ? billingAddress.getValue() : null) != null;
                if((dirtyFlags & 0x300040l) != 0) {
                    if(hasBillingAddress) {
                            dirtyFlags = dirtyFlags | 0x800000l | 0x800000000l;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x400000l | 0x400000000l;
                    }
                }
                billingDetailsVisibility = ((hasBillingAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                addBillingVisibility = ((hasBillingAddress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x300080l) != 0) {
                LiveData<Cart> cartLiveData = null;
                if (viewModel != null) {
                    // read viewModel.cartLiveData
                    cartLiveData = viewModel.getCartLiveData();
                }
                updateLiveDataRegistration(7, cartLiveData);

                Cart cartValue = null;
                if (cartLiveData != null) {
                    cartValue = cartLiveData.getValue();
                }
                CartData cartData = null;
                if (cartValue != null) {
                    cartData = cartValue.getData();
                }

                // read CalneDexExtensionsKt.getSavingsText(viewModel.cartLiveData.value)
                savingsText = CalneDexExtensionsKt.getSavingsText(cartValue);
                Boolean clickAndCollect = null;
                if (cartData != null) {
                    subTotalWithoutSaving = cartData.getSubTotalWithoutSaving();
                    shippingFee = cartData.getShippingFee();
                    clickAndCollect = cartData.isClickAndCollect();
                }
                boolean clickAndCollectUnboxed = ViewDataBinding.safeUnbox(clickAndCollect);
                if((dirtyFlags & 0x300080l) != 0) {
                    if(clickAndCollectUnboxed) {
                            dirtyFlags_1 |= 0x800l;
                    }
                    else {
                            dirtyFlags_1 |= 0x400l;
                    }
                }
                // headerContainer shows only when the cart data marks the order as click and
                // collect.
                clickAndCollectVisibility = ((clickAndCollectUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x300200l) != 0) {
                LiveData<Boolean> maskedCardHidden = null;
                if (viewModel != null) {
                    // read viewModel.maskedCardHidden
                    maskedCardHidden = viewModel.getMaskedCardHidden();
                }
                updateLiveDataRegistration(9, maskedCardHidden);

                boolean maskedCardHiddenValue = ViewDataBinding.safeUnbox((maskedCardHidden != null) ? maskedCardHidden.getValue() : null);
                if((dirtyFlags & 0x300200l) != 0) {
                    if(maskedCardHiddenValue) {
                            dirtyFlags |= 0x800000000000l;
                    }
                    else {
                            dirtyFlags |= 0x400000000000l;
                    }
                }
                // A true maskedCardHidden removes valueTwoText with GONE; null or false keeps it
                // visible.
                maskedCardVisibility = ((maskedCardHiddenValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x300800l) != 0) {
                LiveData<String> moreItemsTextLiveData = null;
                if (viewModel != null) {
                    // read viewModel.messageLiveData
                    moreItemsTextLiveData = viewModel.getMessageLiveData();
                }
                updateLiveDataRegistration(11, moreItemsTextLiveData);

                // This text is written into footerButton, whose visibility is decided separately
                // by the store count.
                if (moreItemsTextLiveData != null) {
                    moreItemsText = moreItemsTextLiveData.getValue();
                }
            }

            // The mask also holds tabbySelected's bit 0x10000, so a tabbySelected change reruns
            // this block and the payment row decision that follows.
            if ((dirtyFlags & 0x311000l) != 0) {
                LiveData<PaymentMethods[]> paymentMethods = null;
                if (viewModel != null) {
                    // read viewModel.paymentMethods
                    paymentMethods = viewModel.getPaymentMethods();
                }
                updateLiveDataRegistration(12, paymentMethods);

                PaymentMethods[] paymentMethodsValue = (paymentMethods != null) ? paymentMethods.getValue() : null;
                // read viewModel.getDefaultPaymentMethod(viewModel.paymentMethods.value) != PaymentMethods.CARD
                notPaidByCard = ((viewModel != null) ? viewModel.getDefaultPaymentMethod(paymentMethodsValue) : null) != PaymentMethods.CARD;
                if((dirtyFlags & 0x311000l) != 0) {
                    if(notPaidByCard) {
                            dirtyFlags |= 0x8000000000000l;
                    }
                    else {
                            // Only this branch, where the default method is CARD, enables the
                            // tabbySelected read further down.
                            dirtyFlags |= 0x4000000000000l;
                    }
                }
            }

            if ((dirtyFlags & 0x302000l) != 0) {
                LiveData<Boolean> extraInfoVisible = null;
                if (viewModel != null) {
                    // read viewModel.extraInfoVisible
                    extraInfoVisible = viewModel.getExtraInfoVisible();
                }
                updateLiveDataRegistration(13, extraInfoVisible);

                boolean extraInfoVisibleValue = ViewDataBinding.safeUnbox((extraInfoVisible != null) ? extraInfoVisible.getValue() : null);
                if((dirtyFlags & 0x302000l) != 0) {
                    if(extraInfoVisibleValue) {
                            dirtyFlags_1 |= 0x80l;
                    }
                    else {
                            dirtyFlags_1 |= 0x40l;
                    }
                }
                // Drives rowOneLayout.
                extraInfoVisibility = ((extraInfoVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x304000l) != 0) {
                LiveData<Boolean> tabbyEnabled = null;
                if (viewModel != null) {
                    // read viewModel.tabbyEnabled
                    tabbyEnabled = viewModel.getTabbyEnabled();
                }
                updateLiveDataRegistration(14, tabbyEnabled);

                // read safeUnbox(viewModel.tabbyEnabled.value)
                tabbyEnabledValue = ViewDataBinding.safeUnbox((tabbyEnabled != null) ? tabbyEnabled.getValue() : null);
            }

            if ((dirtyFlags & 0x308000l) != 0) {
                LiveData<Boolean> cardValidLiveData = null;
                if (viewModel != null) {
                    // read viewModel.cardValid
                    cardValidLiveData = viewModel.getCardValid();
                }
                updateLiveDataRegistration(15, cardValidLiveData);

                boolean cardValidValue = ViewDataBinding.safeUnbox((cardValidLiveData != null) ? cardValidLiveData.getValue() : null);
                if((dirtyFlags & 0x308000l) != 0) {
                    if(cardValidValue) {
                            dirtyFlags |= 0x8000000000l;
                    }
                    else {
                            dirtyFlags |= 0x4000000000l;
                    }
                }
                // This LiveData, not the cardValid computed from mCard above, picks labelOneText's
                // start drawable.
                cardValidDrawable = ((cardValidValue) ? (AppCompatResources.getDrawable(labelOneText.getContext(), com.belongi.citycenter.R.drawable.ic_order_summary)) : (AppCompatResources.getDrawable(labelOneText.getContext(), com.belongi.citycenter.R.drawable.ic_icon_alert_fil)));
            }

            if ((dirtyFlags & 0x320000l) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasCards
                    hasCards = viewModel.getHasCards();
                }
                updateLiveDataRegistration(17, hasCards);

                if (hasCards != null) {
                    // read viewModel.hasCards.value
                    hasCardsValue = hasCards.getValue();
                }

                // read safeUnbox(viewModel.hasCards.value)
                hasCardsUnboxed = ViewDataBinding.safeUnbox(hasCardsValue);
                if((dirtyFlags & 0x320000l) != 0) {
                    if(hasCardsUnboxed) {
                            dirtyFlags = dirtyFlags | 0x200000000000l | 0x80000000000000l;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x100000000000l | 0x40000000000000l;
                    }
                }
                // hasCards shows groupPaymentDetails and hides secondaryButton and valueOneText;
                // false does the reverse.
                cardsGroupVisibility = ((hasCardsUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                addCardVisibility = ((hasCardsUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x340000l) != 0) {
                LiveData<Boolean> shippingValid = null;
                if (viewModel != null) {
                    // read viewModel.shippingValid
                    shippingValid = viewModel.getShippingValid();
                }
                updateLiveDataRegistration(18, shippingValid);

                boolean shippingValidValue = ViewDataBinding.safeUnbox((shippingValid != null) ? shippingValid.getValue() : null);
                if((dirtyFlags & 0x340000l) != 0) {
                    if(shippingValidValue) {
                            dirtyFlags |= 0x2000000l;
                    }
                    else {
                            dirtyFlags |= 0x1000000l;
                    }
                }
                // Sets the start drawable of pointsLabel.
                shippingValidDrawable = ((shippingValidValue) ? (AppCompatResources.getDrawable(pointsLabel.getContext(), com.belongi.citycenter.R.drawable.ic_order_summary)) : (AppCompatResources.getDrawable(pointsLabel.getContext(), com.belongi.citycenter.R.drawable.ic_icon_alert_fil)));
            }
        }

        String maskedCardSuffix = null;
        boolean tabbySelectedValue = false;
        boolean showEditShipping = false;
        boolean clickAndCollectValue = false;
        // Resolution phase: the mask holds only branch bits set above, plus mDirtyFlags_1 bit
        // 0x1000 for the no-shipping-address branch, so these reads depend on results just
        // computed.
        if ((dirtyFlags & 0x40c2020000000l) != 0 || (dirtyFlags_1 & 0x1000l) != 0) {

            // Runs whenever the shipping block ran, whichever way hasShippingAddress went; the
            // edit option is considered only when an address exists.
            if ((dirtyFlags & 0x2000000000l) != 0 || (dirtyFlags_1 & 0x1000l) != 0) {
                LiveData<Boolean> clickAndCollectEnabled = null;
                if (viewModel != null) {
                    // read viewModel.clickAndCollectEnabled
                    clickAndCollectEnabled = viewModel.getClickAndCollectEnabled();
                }
                updateLiveDataRegistration(8, clickAndCollectEnabled);

                // read safeUnbox(viewModel.clickAndCollectEnabled.value)
                clickAndCollectValue = ViewDataBinding.safeUnbox((clickAndCollectEnabled != null) ? clickAndCollectEnabled.getValue() : null);
                if ((dirtyFlags & 0x2000000000l) != 0) {
                    // Example: with an address and click-and-collect off, showEditShipping becomes
                    // true.
                    showEditShipping = !clickAndCollectValue;
                }
            }
            // Reached only when the default payment method is CARD; otherwise tabbySelected is
            // neither read nor registered in this pass.
            if ((dirtyFlags & 0x4000000000000l) != 0) {
                LiveData<Boolean> tabbySelected = null;
                if (viewModel != null) {
                    // read viewModel.tabbySelected
                    tabbySelected = viewModel.getTabbySelected();
                }
                updateLiveDataRegistration(16, tabbySelected);

                // read safeUnbox(viewModel.tabbySelected.value)
                tabbySelectedValue = ViewDataBinding.safeUnbox((tabbySelected != null) ? tabbySelected.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000000000l) != 0 && viewModel != null) {
                // read viewModel.selectedCard.value.maskedCard
                Card selectedCard = viewModel.getSelectedCard().getValue();
                String maskedCard = null;
                if (selectedCard != null) {
                    maskedCard = selectedCard.getMaskedCard();
                }
                // Example: a masked number XXXX-1234 keeps its last five characters, -1234. A null
                // or empty value, or one shorter than five characters, gives an empty string.
                if (!(maskedCard == null || maskedCard.length() == 0) && maskedCard.length() >= 5) {
                    maskedCardSuffix = kotlin.text.StringsKt.takeLast(maskedCard, 5);
                }
                else {
                    maskedCardSuffix = "";
                }
            }
            // A valid card fetches hasCards again, because the 0x320000 block may not have run
            // this pass. If the LiveData is null, the value read by that block is used instead.
            if ((dirtyFlags & 0x20000000l) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasCards
                    hasCards = viewModel.getHasCards();
                }
                updateLiveDataRegistration(17, hasCards);

                hasCardsUnboxed = ViewDataBinding.safeUnbox((hasCards != null) ? hasCards.getValue() : hasCardsValue);
                if((dirtyFlags & 0x320000l) != 0) {
                    if(hasCardsUnboxed) {
                            dirtyFlags = dirtyFlags | 0x200000000000l | 0x80000000000000l;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x100000000000l | 0x40000000000000l;
                    }
                }
            }
        }

        int cardIconVisibility = 0;
        if ((dirtyFlags & 0x3a0000l) != 0) {
            // the card icon only shows for a valid card when the user has cards
            if (!cardValid) {
                hasCardsUnboxed = false;
            }
            if((dirtyFlags & 0x3a0000l) != 0) {
                if(hasCardsUnboxed) {
                        dirtyFlags |= 0x2000000000000000l;
                }
                else {
                        dirtyFlags |= 0x1000000000000000l;
                }
            }
            // Example: a valid card with hasCards true gives VISIBLE; an invalid card gives
            // INVISIBLE whatever hasCards holds.
            cardIconVisibility = ((hasCardsUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        int editShippingVisibility = 0;
        int shippingStatusVisibility = 0;
        if ((dirtyFlags & 0x300108l) != 0) {
            // Edit shipping shows only with an address and click-and-collect off, and the status
            // label shows when an address exists or click-and-collect is on. Example: no address
            // with click-and-collect on gives edit GONE and status VISIBLE.
            if (!hasShippingAddress) {
                showEditShipping = false;
            }
            if (hasShippingAddress) {
                clickAndCollectValue = true;
            }
            if((dirtyFlags & 0x300108l) != 0) {
                if(showEditShipping) {
                        dirtyFlags |= 0x8000000l;
                }
                else {
                        dirtyFlags |= 0x4000000l;
                }
            }
            editShippingVisibility = ((showEditShipping) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            shippingStatusVisibility = ((clickAndCollectValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Null unless the card, view model or invalidation bit is set; in that case the suffix
        // read from the selected card is used.
        String maskedCardText = ((dirtyFlags & 0x380000l) == 0) ? null : maskedCardSuffix;

        int paymentRowVisibility = 0;
        if ((dirtyFlags & 0x311000l) != 0) {
            // rowThreeLayout is VISIBLE only when the default method is CARD and tabbySelected is
            // false. A non-card default forces the selected flag to true, which makes the row
            // INVISIBLE.
            if (notPaidByCard) {
                tabbySelectedValue = true;
            }
            if((dirtyFlags & 0x311000l) != 0) {
                if(tabbySelectedValue) {
                        dirtyFlags |= 0x2000000000000l;
                }
                else {
                        dirtyFlags |= 0x1000000000000l;
                }
            }
            paymentRowVisibility = ((tabbySelectedValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x300040l) != 0) {
            // From here each view is written only when its own mask hits, using the values
            // computed above under that same mask.
            this.titleLabel.setVisibility(billingDetailsVisibility);
            this.tertiaryButton.setVisibility(addBillingVisibility);
            this.leftIcon.setVisibility(billingDetailsVisibility);
        }
        if ((dirtyFlags & 0x300108l) != 0) {
            this.subtitleLabel.setVisibility(editShippingVisibility);
            this.rightIcon.setVisibility(editShippingVisibility);
            this.headingLabel.setVisibility(shippingStatusVisibility);
        }
        if ((dirtyFlags & 0x300000l) != 0) {
            this.leftContainer.setVisibility(billingVisibility);
            this.infoIcon.setVisibility(optionButtonVisibility);
            // Hands the view model to contentInclude as its item; the include is bound at the end
            // of this pass.
            this.contentInclude.setItem(viewModel);
            this.footerInclude.getRoot().setVisibility(tabbyVisibility);
        }
        // Only a full invalidation sets 0x200000 on its own, so the listeners, toolbar title and
        // fixed texts are set once rather than on every data change.
        if ((dirtyFlags & 0x200000l) != 0) {
            this.primaryButton.setOnClickListener(mCallback3);
            this.secondaryButton.setOnClickListener(mCallback10);
            this.tertiaryButton.setOnClickListener(mCallback7);
            this.leftIcon.setOnClickListener(mCallback8);
            this.rightIcon.setOnClickListener(mCallback4);
            this.actionButton.setOnClickListener(mCallback11);
            this.footerButton.setOnClickListener(mCallback5);
            MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, com.belongi.citycenter.R.string.calnedex_checkout);
            this.pointsIcon.setOnClickListener(mCallback2);
            this.infoIcon.setOnClickListener(mCallback6);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.noteOneText, "AED", null, false, null);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.noteTwoText, "AED", null, false, null);
            this.actionLabel.setOnClickListener(mCallback1);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.noteFourText, "AED", null, false, null);
            this.firstPointsView.setPointsTitle(this.firstPointsView.getResources().getString(com.belongi.citycenter.R.string.share_points_you_will_earn));
            this.firstPointsView.setShareDescriptionVisibility(false);
            this.firstPointsView.setShareIDVisibility(false);
            // This is the only place mCallback9 is attached, and it goes through
            // setOnActionButtonClick rather than setOnClickListener.
            this.secondPointsView.setOnActionButtonClick(mCallback9);
            this.secondPointsView.setPointsTitle(this.secondPointsView.getResources().getString(com.belongi.citycenter.R.string.your_share_points_balance));
            this.secondPointsView.setShareDescriptionVisibility(false);
        }
        if ((dirtyFlags & 0x300008l) != 0) {
            this.primaryButton.setVisibility(addShippingVisibility);
            this.enableSwitch.setVisibility(shippingDetailsVisibility);
            this.plainText.setVisibility(shippingDetailsVisibility);
        }
        if ((dirtyFlags & 0x320000l) != 0) {
            this.secondaryButton.setVisibility(addCardVisibility);
            this.groupPaymentDetails.setVisibility(cardsGroupVisibility);
            this.valueOneText.setVisibility(addCardVisibility);
        }
        if ((dirtyFlags & 0x300800l) != 0) {
            TextViewBindingAdapter.setText(this.footerButton, moreItemsText);
        }
        if ((dirtyFlags & 0x300020l) != 0) {
            this.footerButton.setVisibility(moreItemsVisibility);
        }
        if ((dirtyFlags & 0x300080l) != 0) {
            this.headerContainer.setVisibility(clickAndCollectVisibility);
            TextViewBindingAdapter.setText(this.valueThreeText, shippingFee);
            TextViewBindingAdapter.setText(this.valueFourText, savingsText);
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.captionThreeText, "AED", subTotalWithoutSaving, false, null);
        }
        if ((dirtyFlags & 0x340000l) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.pointsLabel, shippingValidDrawable);
        }
        if ((dirtyFlags & 0x300002l) != 0) {
            // View.setRotation exists from API level 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.pointsIcon.setRotation(arrowRotation);
            }
            this.firstList.setVisibility(itemsListVisibility);
            TextViewBindingAdapter.setText(this.actionLabel, toggleItemsText);
        }
        if ((dirtyFlags & 0x280000l) != 0) {
            // Only a card change or a full invalidation refreshes the scheme icon; a new view
            // model alone does not.
            ViewBindingAdaptersKt.setImageResource(this.statusIcon, cardSchemeIconRes);
        }
        if ((dirtyFlags & 0x302000l) != 0) {
            this.rowOneLayout.setVisibility(extraInfoVisibility);
        }
        if ((dirtyFlags & 0x311000l) != 0) {
            this.rowThreeLayout.setVisibility(paymentRowVisibility);
        }
        if ((dirtyFlags & 0x304000l) != 0) {
            ViewBindingAdaptersKt.setVisible(this.detailGroup, tabbyEnabledValue);
        }
        if ((dirtyFlags & 0x300010l) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, sameBillingAddressValue);
        }
        if ((dirtyFlags & 0x300001l) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.headingLabel, billingValidDrawable);
        }
        if ((dirtyFlags & 0x380000l) != 0) {
            TextViewBindingAdapter.setText(this.valueTwoText, maskedCardText);
        }
        if ((dirtyFlags & 0x300200l) != 0) {
            this.valueTwoText.setVisibility(maskedCardVisibility);
        }
        if ((dirtyFlags & 0x3a0000l) != 0) {
            this.captionOneText.setVisibility(cardIconVisibility);
        }
        if ((dirtyFlags & 0x308000l) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.labelOneText, cardValidDrawable);
        }
        // The includes are bound after this binding's own views, so contentInclude sees the item
        // set above in the same pass.
        executeBindingsOn(contentInclude);
        executeBindingsOn(footerInclude);
    }

    @Override
    public void setCard(@Nullable com.dranotix.malls.features.calnedex.data.model.cards.Card Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.checkout.ui.CheckoutPaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentInclude.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBillingValid((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItemsCollapsed((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeContentInclude((app.ui.binding.ActionItemBinding) object, fieldId);
            case 3 :
                return onChangeViewModelShippingAddress((MutableLiveData<Address>) object, fieldId);
            case 4 :
                return onChangeViewModelSameBillingAddress((LiveEvent<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCartItems((LiveEvent<List<?>>) object, fieldId);
            case 6 :
                return onChangeViewModelBillingAddress((MutableLiveData<Address>) object, fieldId);
            case 7 :
                return onChangeViewModelCartLiveData((LiveEvent<Cart>) object, fieldId);
            case 8 :
                return onChangeViewModelClickAndCollectEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelMaskedCardHidden((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeFooterInclude((app.ui.binding.PlaceholderBinding) object, fieldId);
            case 11 :
                return onChangeViewModelMoreItemsText((LiveEvent<String>) object, fieldId);
            case 12 :
                return onChangeViewModelPaymentMethods((MutableLiveData<PaymentMethods[]>) object, fieldId);
            case 13 :
                return onChangeViewModelExtraInfoVisible((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelTabbyEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelCardValid((MutableLiveData<Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelTabbySelected((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelHasCards((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelShippingValid((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBillingValid(MutableLiveData<Boolean> ViewModelBillingValid, int fieldId) {
        // LiveData observers report changes with field id 0, so that is the only id acted on; any
        // other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the collapse block: list visibility, arrow rotation and toggle text.
     */
    private boolean onChangeViewModelItemsCollapsed(MutableLiveData<Boolean> ViewModelItemsCollapsed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 keeps hasPendingBindings true until the next pass clears the flag word.
     */
    private boolean onChangeContentInclude(app.ui.binding.ActionItemBinding ContentInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the add-shipping and shipping-details visibilities and, through mask
     * 0x300108, the edit and status rows.
     */
    private boolean onChangeViewModelShippingAddress(MutableLiveData<Address> ViewModelShippingAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the checked state of enableSwitch.
     */
    private boolean onChangeViewModelSameBillingAddress(LiveEvent<Boolean> ViewModelSameBillingAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the store-count check behind footerButton's visibility.
     */
    private boolean onChangeViewModelCartItems(LiveEvent<List<?>> ViewModelCartItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 swaps the billing details and the add-billing button.
     */
    private boolean onChangeViewModelBillingAddress(MutableLiveData<Address> ViewModelBillingAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 recomputes the savings, fee, subtotal and click-and-collect container.
     */
    private boolean onChangeViewModelCartLiveData(LiveEvent<Cart> ViewModelCartLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reaches the clickAndCollectEnabled read only through mask 0x300108 and the
     * shipping branch bits it sets.
     */
    private boolean onChangeViewModelClickAndCollectEnabled(MutableLiveData<Boolean> ViewModelClickAndCollectEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 updates only the visibility of valueTwoText.
     */
    private boolean onChangeViewModelMaskedCardHidden(MutableLiveData<Boolean> ViewModelMaskedCardHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is the footer include's counterpart of 0x4.
     */
    private boolean onChangeFooterInclude(app.ui.binding.PlaceholderBinding FooterInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 rewrites footerButton's text.
     */
    private boolean onChangeViewModelMoreItemsText(LiveEvent<String> ViewModelMoreItemsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reruns the default-method check and, after it, the payment row decision.
     */
    private boolean onChangeViewModelPaymentMethods(MutableLiveData<PaymentMethods[]> ViewModelPaymentMethods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 toggles rowOneLayout.
     */
    private boolean onChangeViewModelExtraInfoVisible(MutableLiveData<Boolean> ViewModelExtraInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 toggles detailGroup.
     */
    private boolean onChangeViewModelTabbyEnabled(MutableLiveData<Boolean> ViewModelTabbyEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 swaps labelOneText's start drawable.
     */
    private boolean onChangeViewModelCardValid(MutableLiveData<Boolean> ViewModelCardValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This slot is registered only in passes where the default method is CARD, so a change here
     * arrives only after such a pass.
     */
    private boolean onChangeViewModelTabbySelected(MutableLiveData<Boolean> ViewModelTabbySelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 falls in both 0x320000 and 0x3a0000, so it refreshes the payment group and the
     * card icon together.
     */
    private boolean onChangeViewModelHasCards(MutableLiveData<Boolean> ViewModelHasCards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 swaps pointsLabel's start drawable.
     */
    private boolean onChangeViewModelShippingValid(MutableLiveData<Boolean> ViewModelShippingValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
}
