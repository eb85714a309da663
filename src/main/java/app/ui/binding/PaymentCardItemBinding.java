/*
 * Binds a saved-card row. Depending on whether the card is valid, it shows either the card image
 * or the icon and title, and sets a badge from the card scheme. Two click listeners route through
 * onPositionClick. Each looks up the card at this row's position in the card list of the first
 * CREDIT payment method, then posts an edit or remove event to the PaymentMethodsViewModel's
 * accountHolderData. setCard, setPosition and setCardOption each OR one dirty bit and request a
 * rebind. Only the card bit or a full rebind recomputes the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.lifecycle.LiveEvent;
import app.payment.brand.CardSchemeResolver;
import app.payment.viewmodel.PaymentMethodsViewModel;
import app.payment2.PaymentMethodsEvent;
import app.ui.listeners2.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentMethodsData;
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class PaymentCardItemBinding extends CardItemBinding3 implements PositionClickListener.ClickCallback {

    // 0x1 card, 0x2 position, 0x4 card option, 0x8 full rebind
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener cardClickListener;
    @Nullable
    public final View.OnClickListener payClickListener;

    public PaymentCardItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // No includes or id map are passed, so all 5 views are located through their layout tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private PaymentCardItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // 0 local observable fields: card, position and card option are plain variables and are
        // not observed.
        super(dataBindingComponent, view, 0,
                (ImageView)bindings[3],
                (ImageView)bindings[4],
                (ImageView)bindings[2],
                (MaterialTextView)bindings[1]);
        this.dirtyFlags = -1L;
        this.cardImage.setTag(null);
        this.iconImage.setTag(null);
        this.badgeImage.setTag(null);
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        // Ids 1 and 2 come back as sourceId in onPositionClick. 1 posts EditCard and 2 posts
        // RemoveCard2.
        this.cardClickListener = new PositionClickListener(this, 1);
        this.payClickListener = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setCard(@Nullable Card card) {
        this.card = card;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Card card = this.card;
        boolean cardValid = false;
        String scheme = null;
        int iconResource = 0;
        int cardImageVisibility = 0;
        int iconImageVisibility = 0;
        // Mask 0x9 is the card bit 0x1 plus full rebind 0x8. The position and card-option bits
        // change no view because those values are read only at click time.
        if ((dirtyFlags2 & 0x9L) != 0x0L) {
            cardValid = CalneDexExtensionsKt.isCardValid(card);
            if ((dirtyFlags2 & 0x9L) != 0x0L) {
                if (cardValid) {
                    dirtyFlags2 |= 0x20L;
                    dirtyFlags2 |= 0x80L;
                }
                else {
                    dirtyFlags2 |= 0x10L;
                    dirtyFlags2 |= 0x40L;
                }
            }
            if (card != null) {
                scheme = card.getScheme();
            }
            // A valid card hides the card image, otherwise the icon and title are hidden
            if (cardValid) {
                // INVISIBLE keeps the view's space in the layout.
                cardImageVisibility = View.INVISIBLE;
            }
            if (!cardValid) {
                iconImageVisibility = View.INVISIBLE;
            }
            // scheme stays null when no card is set, and resolve is called with it either way.
            iconResource = CardSchemeResolver.resolve(scheme).getIconRes();
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((0x8L & dirtyFlags2) != 0x0L) {
            this.cardImage.setOnClickListener(this.cardClickListener);
            this.iconImage.setOnClickListener(this.payClickListener);
        }
        if ((dirtyFlags2 & 0x9L) != 0x0L) {
            this.cardImage.setVisibility(cardImageVisibility);
            this.iconImage.setVisibility(iconImageVisibility);
            ViewBindingAdaptersKt.setImageResource(this.badgeImage, iconResource);
            // The title shares the icon's visibility, so both appear or disappear together.
            this.titleText.setVisibility(iconImageVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(final int sourceId, final View view) {
        Card card = null;
        // Only sourceIds 1 and 2 are wired up; any other id returns at once.
        switch (sourceId) {
            default: {
                return;
            }
            case 2: {
                final Integer position = this.position;
                final PaymentMethodsViewModel cardOption = this.cardOption;
                final int hasOption = (cardOption != null) ? 1 : 0;
                // With no card option set, the click is dropped before position is read.
                if (hasOption == 0) {
                    return;
                }
                // Unboxing needs a position to have been set; a null position throws
                // NullPointerException here.
                final int intValue = position;
                Objects.requireNonNull(cardOption);
                // A position of -1 posts nothing.
                if (intValue != -1) {
                    // The payment methods are read from the LiveData's current value at click
                    // time, not from the bound state.
                    final ArrayList<PaymentMethodsData> paymentMethods = (ArrayList<PaymentMethodsData>)cardOption.paymentMethodsData.getValue();
                    ArrayList<Card> cardList;
                    if (paymentMethods != null) {
                        // First credit payment method, if any
                        final Iterator<PaymentMethodsData> iterator = paymentMethods.iterator();
                        Object next;
                        do {
                            if (!iterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                        } while (!(((PaymentMethodsData) next).getPaymentType() == PaymentType.CREDIT));
                        final PaymentMethodsData paymentMethodsData = (PaymentMethodsData)next;
                        if (paymentMethodsData != null) {
                            cardList = paymentMethodsData.getCardList();
                        }
                        else {
                            cardList = null;
                        }
                    }
                    else {
                        cardList = null;
                    }
                    final LiveEvent<PaymentMethodsEvent> accountHolderData = cardOption.accountHolderData;
                    if (cardList != null) {
                        // get throws IndexOutOfBoundsException when the position is past the end
                        // of the credit card list.
                        card = cardList.get(intValue);
                    }
                    // If no credit card list was found, card is still null and this check fails
                    // before any event is posted.
                    Intrinsics.checkNotNull(card);
                    accountHolderData.setValue(new PaymentMethodsEvent.RemoveCard2(card));
                    break;
                }
                break;
            }
            case 1: {
                final Integer position = this.position;
                final PaymentMethodsViewModel cardOption2 = this.cardOption;
                final int hasOption = (cardOption2 != null) ? 1 : 0;
                if (hasOption == 0) {
                    // Ends the method just as the return in case 2 does, since nothing follows the
                    // switch.
                    break;
                }
                final int intValue2 = position;
                Objects.requireNonNull(cardOption2);
                if (intValue2 != -1) {
                    final ArrayList<PaymentMethodsData> paymentMethods = (ArrayList<PaymentMethodsData>)cardOption2.paymentMethodsData.getValue();
                    ArrayList<Card> cardList;
                    if (paymentMethods != null) {
                        // First credit payment method, if any
                        final Iterator<PaymentMethodsData> iterator2 = paymentMethods.iterator();
                        Object next2;
                        do {
                            if (!iterator2.hasNext()) {
                                next2 = null;
                                break;
                            }
                            next2 = iterator2.next();
                        } while (!(((PaymentMethodsData) next2).getPaymentType() == PaymentType.CREDIT));
                        final PaymentMethodsData paymentMethodsData2 = (PaymentMethodsData)next2;
                        if (paymentMethodsData2 != null) {
                            cardList = paymentMethodsData2.getCardList();
                        }
                        else {
                            cardList = null;
                        }
                    }
                    else {
                        cardList = null;
                    }
                    final LiveEvent<PaymentMethodsEvent> accountHolderData2 = cardOption2.accountHolderData;
                    if (cardList != null) {
                        // Same lookup as case 2: the row position indexes the first CREDIT
                        // method's card list.
                        card = cardList.get(intValue2);
                    }
                    Intrinsics.checkNotNull(card);
                    accountHolderData2.setValue(new PaymentMethodsEvent.EditCard(card));
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8, which passes the 0x9 mask and also attaches the
            // click listeners.
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public void setCardOption(@Nullable PaymentMethodsViewModel cardOption) {
        this.cardOption = cardOption;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // 172 is the id that setVariable routes to setCardOption.
        this.notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // The three ids map to card, position and card option; any other id returns false.
        if (14 == variableId) {
            this.setCard((Card)variable);
        }
        else if (108 == variableId) {
            this.setPosition((Integer)variable);
        }
        else if (172 == variableId) {
            this.setCardOption((PaymentMethodsViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

}
