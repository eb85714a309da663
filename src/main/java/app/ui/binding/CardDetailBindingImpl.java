package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;

import app.checkout.ui.CheckoutEvent;
import app.checkout.ui.CheckoutPaymentViewModel;

/**
 * The checkout's binding (layout fragment_checkout). The layout's expressions: the card's masked
 * number in valueTwoText; Pay starts the payment; the address, billing, guest details and
 * click-and-collect rows post the view model's events; the points view's action opens pay with points.
 */
public class CardDetailBindingImpl extends CardDetailBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollCheckout, 1);
        sViewsWithIds.put(R.id.layoutContent, 2);
        sViewsWithIds.put(R.id.actionLabel, 3);
        sViewsWithIds.put(R.id.titleLabel, 4);
        sViewsWithIds.put(R.id.subtitleLabel, 5);
        sViewsWithIds.put(R.id.labelOne, 6);
        sViewsWithIds.put(R.id.leftContainer, 7);
        sViewsWithIds.put(R.id.primaryButton, 8);
        sViewsWithIds.put(R.id.secondaryButton, 9);
        sViewsWithIds.put(R.id.tertiaryButton, 10);
        sViewsWithIds.put(R.id.leftIcon, 11);
        sViewsWithIds.put(R.id.rightIcon, 12);
        sViewsWithIds.put(R.id.actionButton, 13);
        sViewsWithIds.put(R.id.footerButton, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.headerContainer, 16);
        sViewsWithIds.put(R.id.bodyLayout, 17);
        sViewsWithIds.put(R.id.footerLayout, 18);
        sViewsWithIds.put(R.id.badgeContainer, 19);
        sViewsWithIds.put(R.id.pointsLabel, 20);
        sViewsWithIds.put(R.id.pointsLayout, 21);
        sViewsWithIds.put(R.id.guideline, 22);
        sViewsWithIds.put(R.id.pointsIcon, 23);
        sViewsWithIds.put(R.id.iconView, 24);
        sViewsWithIds.put(R.id.statusIcon, 25);
        sViewsWithIds.put(R.id.infoIcon, 26);
        sViewsWithIds.put(R.id.rowOneLayout, 27);
        sViewsWithIds.put(R.id.swipeOrderOneLayout, 28);
        sViewsWithIds.put(R.id.rowTwoLayout, 29);
        sViewsWithIds.put(R.id.swipeOrderTwoLayout, 30);
        sViewsWithIds.put(R.id.rowThreeLayout, 31);
        sViewsWithIds.put(R.id.swipeOrderThreeLayout, 32);
        sViewsWithIds.put(R.id.rowFourLayout, 33);
        sViewsWithIds.put(R.id.tabButtonContainer, 34);
        sViewsWithIds.put(R.id.firstRadio, 35);
        sViewsWithIds.put(R.id.secondRadio, 36);
        sViewsWithIds.put(R.id.firstList, 37);
        sViewsWithIds.put(R.id.secondList, 38);
        sViewsWithIds.put(R.id.detailGroup, 39);
        sViewsWithIds.put(R.id.enableSwitch, 40);
        sViewsWithIds.put(R.id.headingLabel, 41);
        sViewsWithIds.put(R.id.headingRightText, 42);
        sViewsWithIds.put(R.id.valueOneText, 43);
        sViewsWithIds.put(R.id.valueTwoText, 44);
        sViewsWithIds.put(R.id.valueThreeText, 45);
        sViewsWithIds.put(R.id.valueFourText, 46);
        sViewsWithIds.put(R.id.captionText, 47);
        sViewsWithIds.put(R.id.captionOneText, 48);
        sViewsWithIds.put(R.id.captionTwoText, 49);
        sViewsWithIds.put(R.id.labelOneText, 50);
        sViewsWithIds.put(R.id.labelTwoText, 51);
        sViewsWithIds.put(R.id.plainText, 52);
        sViewsWithIds.put(R.id.labelThreeText, 53);
        sViewsWithIds.put(R.id.noteOneText, 54);
        sViewsWithIds.put(R.id.noteTwoText, 55);
        sViewsWithIds.put(R.id.noteThreeText, 56);
        sViewsWithIds.put(R.id.captionThreeText, 57);
        sViewsWithIds.put(R.id.extraNoteText, 58);
        sViewsWithIds.put(R.id.noteFourText, 59);
        sViewsWithIds.put(R.id.labelZeroText, 60);
        sViewsWithIds.put(R.id.labelFourText, 61);
        sViewsWithIds.put(R.id.labelFiveText, 62);
        sViewsWithIds.put(R.id.labelSixText, 63);
        sViewsWithIds.put(R.id.labelSevenText, 64);
        sViewsWithIds.put(R.id.viewEarnedSharePoints, 65);
        sViewsWithIds.put(R.id.pointsLine, 66);
        sViewsWithIds.put(R.id.viewSharePoints, 67);
        sViewsWithIds.put(R.id.textDeliveryFee, 68);
        sViewsWithIds.put(R.id.textDeliveryFeeValue, 69);
        sViewsWithIds.put(R.id.layoutPayment, 70);
        sViewsWithIds.put(R.id.layoutTabby, 71);
        sViewsWithIds.put(R.id.calneRexLayout, 72);
        sViewsWithIds.put(R.id.textTotalPrice, 73);
        sViewsWithIds.put(R.id.textRedeemSharePointsTitle, 74);
    }

    // bits: 0x1 card, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = -1;

    public CardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, null, sViewsWithIds));
    }

    private CardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.dranotix.malls.commons.ui_components.MafTextButton) bindings[8]
            , (com.dranotix.malls.commons.ui_components.MafTextButton) bindings[9]
            , (com.dranotix.malls.commons.ui_components.MafTextButton) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.dranotix.malls.commons.ui_components.MafTextButton) bindings[14]
            , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , null
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (com.google.android.material.textview.MaterialTextView) bindings[43]
            , (com.google.android.material.textview.MaterialTextView) bindings[44]
            , (com.google.android.material.textview.MaterialTextView) bindings[45]
            , (com.google.android.material.textview.MaterialTextView) bindings[46]
            , (com.google.android.material.textview.MaterialTextView) bindings[47]
            , (com.google.android.material.textview.MaterialTextView) bindings[48]
            , (com.google.android.material.textview.MaterialTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (com.google.android.material.textview.MaterialTextView) bindings[54]
            , (com.google.android.material.textview.MaterialTextView) bindings[55]
            , (com.google.android.material.textview.MaterialTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (com.google.android.material.textview.MaterialTextView) bindings[58]
            , (com.google.android.material.textview.MaterialTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (com.dranotix.malls.commons.ui_components.SharePointsView) bindings[65]
            , (android.view.View) bindings[66]
            , (com.dranotix.malls.commons.ui_components.SharePointsView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , new LayoutTabbyBinding((androidx.constraintlayout.widget.ConstraintLayout) bindings[71])
            , new LayoutCalneRexBinding((androidx.constraintlayout.widget.ConstraintLayout) bindings[72])
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCard(@Nullable Card card) {
        this.mCard = card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CheckoutPaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTwoText, mCard == null ? null : mCard.getMaskedCard());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final CheckoutPaymentViewModel viewModel = mViewModel;
            if (viewModel == null) {
                return;
            }
            this.actionButton.setOnClickListener(v -> viewModel.startPayment());
            this.primaryButton.setOnClickListener(v -> viewModel.getPaymentEvent().setValue(CheckoutEvent.NavigateToAddAddressFromCheckout.INSTANCE));
            this.rightIcon.setOnClickListener(v -> viewModel.getPaymentEvent().setValue(CheckoutEvent.NavigateToAddressBook.INSTANCE));
            this.leftContainer.setOnClickListener(v -> viewModel.getPaymentEvent().setValue(CheckoutEvent.NavigateToAddresses.INSTANCE));
            this.badgeContainer.setOnClickListener(v -> viewModel.getPaymentEvent().setValue(CheckoutEvent.ShowLoading.INSTANCE));
            this.footerButton.setOnClickListener(v -> viewModel.getPaymentEvent().setValue(CheckoutEvent.NavigateToOrderConfirmation.INSTANCE));
            this.calneRexLayout.calneRexRoot.setOnClickListener(v -> viewModel.getPaymentEvent().setValue(CheckoutEvent.NavigateToLogin.INSTANCE));
            this.secondPointsView.setOnActionButtonClick(() -> viewModel.getPaymentEvent().setValue(CheckoutEvent.NavigateToPayWithShare.INSTANCE));
        }
    }
}
