/*
 * Binds one saved payment card to a selectable row. The row has an outline that turns gold when
 * the card is checked, a text showing the first five characters of the masked number, and an
 * included card-options layout held as cardView. setCard, setPosition and setSelection store their
 * values and set separate dirty bits; executeBindings refreshes only the views those bits touch,
 * then runs the included binding. Tapping the row calls onPositionClick, which leaves the card at
 * this position as the only checked card of the credit method and posts a CardChanged event.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentMethodsData;
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentType;

import java.util.ArrayList;
import java.util.Iterator;

import app.payment2.PaymentMethodsEvent;
import app.payment.viewmodel.PaymentMethodsViewModel;
import app.ui.listeners2.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class PaymentCardsBinding extends CardRowBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Three slots. The root includes item_payment_cards_options at slot 2, which is bound as
        // cardView.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"item_payment_cards_options"}, new int[]{2},
                new int[]{R.layout.item_payment_cards_options});
    }

    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Bits: 1 means cardView changed, 2 a new card, 4 a new position, 8 a new selection and 16 a
     * full invalidation. Bits 32 and 64 are set only on a local copy during a pass.
     */
    public long dirtyFlags = -1L;

    public PaymentCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, INCLUDES, null));
    }

    // Takes the views mapped once by the public constructor
    private PaymentCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, Object[] bindings) {
        // The 1 declares one observed local field, the included binding, which onFieldChange
        // handles as field 0.
        super(bindingComponent, rootView, 1
                , (ConstraintLayout) bindings[0]
                , (CardItemBinding3) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        rootLayout.setTag(null);
        this.setContainedBinding(cardView);
        nameText.setTag(null);
        setRootTag(rootView);
        // Assigned before invalidateAll, so the first pass, which has bit 16 set, can attach it to
        // the root layout.
        clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId, View cachedView) {
        Integer position = this.position;
        PaymentMethodsViewModel update = selection;
        if (update != null) {
            // The boxed position is unboxed here, so a position must be bound before the row is
            // tapped.
            int intValue = position;
            // paymentMethods
            Iterable<PaymentMethodsData> cachedPaymentMethodList = (ArrayList<PaymentMethodsData>) update.paymentMethodsData.getValue();
            // cards of the credit method
            ArrayList<Card> cachedCardsData = null;
            if (cachedPaymentMethodList != null) {
                // Picks the first method whose type is CREDIT; only that method's card list is
                // searched.
                Iterator<PaymentMethodsData> it = cachedPaymentMethodList.iterator();
                PaymentMethodsData data;
                while (true) {
                    if (!it.hasNext()) {
                        data = null;
                        break;
                    }
                    data = it.next();
                    if (data.getPaymentType() == PaymentType.CREDIT) {
                        break;
                    }
                }
                if (data != null) {
                    cachedCardsData = data.getCardList();
                }
            }
            Card clicked = null;
            if (cachedCardsData != null) {
                // The position indexes the credit card list directly, so it must lie within that
                // list's range.
                clicked = cachedCardsData.get(intValue);
            }
            if (cachedCardsData != null) {
                for (Card item : cachedCardsData) {
                    // Each card is checked only if it equals the clicked card, which gives single
                    // selection within the list.
                    item.setChecked(Intrinsics.areEqual(item, clicked));
                }
            }
            // The event is posted even when no credit method or card list was found.
            update.accountHolderData.setValue(new PaymentMethodsEvent.CardChanged(intValue));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Card data = this.card;
        Integer dataPosition = this.position;
        String cardViewMaskedCardFromFiltered = null;
        PaymentMethodsViewModel option = this.selection;

        Drawable rootLayoutAndroidDrawableDrawableBackgroundBmainBstrokeRootLayoutContextDataIsCheckedIntegerDrawableShapeGoldBoarderDrawableBgRoundedBorder = null;

        boolean dataIsChecked = false;

        // 26 covers bits 16, 8 and 2, meaning invalidation, a new selection or a new card. Inside,
        // mask 18 (bits 16 and 2) limits the background work to card changes.
        if ((dirtyFlags & 26) != 0) {
            if ((dirtyFlags & 18) != 0) {

                // A missing card, or a null isChecked, unboxes to false, which gives the plain
                // border.
                dataIsChecked = ViewDataBinding.safeUnbox(data != null ? data.isChecked() : null);
                if ((dirtyFlags & 18) != 0) {
                    if (dataIsChecked) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }

                // A checked card gets shape_gold_boarder; any other card gets bg_rounded_border.
                rootLayoutAndroidDrawableDrawableBackgroundBmainBstrokeRootLayoutContextDataIsCheckedIntegerDrawableShapeGoldBoarderDrawableBgRoundedBorder = AppCompatResources.getDrawable(rootLayout.getContext(), dataIsChecked ? R.drawable.shape_gold_boarder : R.drawable.bg_rounded_border);
            }
            if (option != null) {
                // Throws when a selection is bound but no card is, because the masked number is
                // read next.
                Intrinsics.checkNotNullParameter(data, "card");
                String cardView0Model = data.getMaskedCard();

                // Starts empty, so a null masked number, an empty one or one shorter than five
                // characters shows nothing. For example, "ABCD" shows "" and "ABCDEFG" shows
                // "ABCDE". With no selection bound, the text stays null instead.
                cardViewMaskedCardFromFiltered = "";
                if (!(cardView0Model == null || cardView0Model.length() == 0)) {
                    if (cardView0Model.length() >= 5) {
                        cardViewMaskedCardFromFiltered = StringsKt.take(cardView0Model, 5);
                    }
                }
            }
        }
        if ((dirtyFlags & 18) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawableDrawableBackgroundBmainBstrokeRootLayoutContextDataIsCheckedIntegerDrawableShapeGoldBoarderDrawableBgRoundedBorder);
            this.cardView.setCard(data);
        }
        // Bit 16 comes only from invalidateAll, so the click listener is set on that pass and not
        // on every change.
        if ((dirtyFlags & 16) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 24) != 0) {
            this.cardView.setCardOption(option);
        }
        if ((dirtyFlags & 20) != 0) {
            this.cardView.setPosition(dataPosition);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.nameText, cardViewMaskedCardFromFiltered);
        }
        // Runs the included binding on every pass, whatever the bits, so its own pending changes
        // are applied as well.
        ViewDataBinding.executeBindingsOn(cardView);
    }

    @Override
    public void setCard(@Nullable Card data) {
        this.card = data;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in cardView also counts, because this binding's pass is what runs it.
        if (cardView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPosition(@Nullable Integer data) {
        this.position = data;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        // Invalidating cardView as well makes the next pass rebind the included layout along with
        // this row.
        this.cardView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSelection(@Nullable PaymentMethodsViewModel option) {
        this.selection = option;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeCardView((CardItemBinding3) object, fieldId);
            }
        }
        return false;
    }

    // Any change of the included card binding marks this binding dirty
    private boolean onChangeCardView(CardItemBinding3 CardView, int fieldId) {
        // Field id 0 marks a change to all of cardView's properties. Other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding observes with the same owner.
        this.cardView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Ids 14, 108 and 172 each match the id that the corresponding setter passes to
        // notifyPropertyChanged.
        if (14 == variableId) {
            setCard((Card) value);
        } else if (108 == variableId) {
            setPosition((Integer) value);
        } else if (172 == variableId) {
            setSelection((PaymentMethodsViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
