/*
 * Binds one saved payment card row: a brand icon, a checked border, a title text with its colour,
 * and two click targets. The card, the list position and the view model are set separately, and
 * each setter sets its own dirty bit; executeBindings recomputes only the parts whose inputs
 * changed. Clicks go through two PositionClickListener instances to onPositionClick, which either
 * sends an EditCard event for the card at the stored position or asks the view model to select
 * that position. The position is read only on click, so setting it alone changes nothing on
 * screen.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;

import java.util.ArrayList;

import app.lifecycle.LiveEvent;
import app.core.binding.ViewBindingAdaptersKt;
import app.common3.CalneDexExtensionsKt;
import app.payment.brand.CardSchemeResolver;
import app.ui.listeners2.PositionClickListener;
import app.payment2.PaymentMethodsEvent;
import app.payment2.PaymentMethodsViewModel;
import app.util.MiscHelpersKt;

public class PaymentCardBinding extends CardItemBinding implements PositionClickListener.ClickCallback {

    /**
     * Bit 1 is the card, 2 the position, 4 the view model and 8 a full invalidation;
     * executeBindings adds bits 16 to 512 to its local copy to record which branch of each choice
     * it took.
     */
    public long dirtyFlags;

    @Nullable
    public final View.OnClickListener editListener;
    @Nullable
    public final View.OnClickListener selectListener;

    public PaymentCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are looked up once and handed to the base binding by index.
    private PaymentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (MaterialTextView) bindings[2]
                );
        dirtyFlags = -1;

        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);

        setRootTag( root );
        // Tags 2 and 1 are the values onPositionClick switches on, so a tag and its case must change
        // together.
        editListener = new PositionClickListener( this, 2 );
        selectListener = new PositionClickListener( this, 1 );

        invalidateAll();
    }

    @Override
    public final void onPositionClick(int tag, View view) {

        switch (tag) {

            case 2: {
                Integer position = this.mPosition;
                PaymentMethodsViewModel vm = this.mViewModel;

                if(vm != null) {

                    // The stored position is unboxed here; -1 is treated as no position, and
                    // nothing is sent for it.
                    int pos = position;

                    if(pos != -1) {

                        LiveEvent<PaymentMethodsEvent> editEvents = vm.getEvents();
                        ArrayList<Card> cards = vm.getCards().getValue();
                        // When the card list is not set yet, the card is null and the null check
                        // throws before any event is sent.
                        Card card = cards != null ? cards.get(pos) : null;

                        kotlin.jvm.internal.Intrinsics.checkNotNull(card);
                        // The card sent is the one at the stored index of the view model's current
                        // list, so that list and this row's position must agree.
                        editEvents.setValue( new PaymentMethodsEvent.EditCard(card) );

                    }
                }
                break;
            }

            case 1: {
                Integer position = this.mPosition;
                PaymentMethodsViewModel vm = this.mViewModel;

                if(vm != null) {

                    // selectCard gets the position as stored, with no -1 check like the one in the
                    // edit case.
                    vm.selectCard(position);
                }
                break;
            }

            default:
                break;
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Card card = this.mCard;
        PaymentMethodsViewModel vm = this.mViewModel;
        String titleTextValue = null;
        int brandIcon = 0;

        Drawable drawableContainer = null;

        boolean cardExpired = false;
        int titleTextColorFromResource = 0;
        boolean safeUnbox1 = false;

        // Mask 13 means card, view model or invalidation; mask 9 narrows this to card or
        // invalidation, which alone drive the icon, the border and the colour.
        if ((dirtyFlags & 13L) != 0) {

            if ((dirtyFlags & 9L) != 0) {

                String scheme = null;
                Boolean checked = null;

                if (card != null) {

                    scheme = card.getScheme();
                    checked = card.isChecked();
                }

                // A null card or a null checked flag unboxes to false and gives the plain rounded
                // border; true gives the gold border.
                safeUnbox1 = ViewDataBinding.safeUnbox( checked );

                if ((dirtyFlags & 9L) != 0) {

                    if(safeUnbox1) dirtyFlags |= 512L;
                    else dirtyFlags |= 256L;
                }

                // With a null card the scheme passed is null, and the resolver still picks the
                // icon.
                int cardBrandIcon = CardSchemeResolver.resolve(scheme).getIconRes();
                brandIcon = cardBrandIcon;

                Drawable drawableFromResource = AppCompatResources.getDrawable( this.container.getContext(),
                        safeUnbox1 ? R.drawable.shape_gold_boarder : R.drawable.bg_rounded_border );
                drawableContainer = drawableFromResource;
            }

            // This helper's result picks the title: true gives the red colour and the suffix
            // joined with " Expired", false gives the white colour and the plain suffix.
            cardExpired = CalneDexExtensionsKt.isCardValid( card);

            if ((dirtyFlags & 9L) != 0) {

                if(cardExpired) dirtyFlags |= 32L;
                else dirtyFlags |= 16L;
            }

            if ((dirtyFlags & 13L) != 0) {

                if(cardExpired) dirtyFlags |= 128L;
                else dirtyFlags |= 64L;
            }

            // The colour is set only under mask 9, so a change to the view model alone updates the
            // text but leaves the colour as it was.
            if ((dirtyFlags & 9L) != 0) {

                int colorFromResource = ViewDataBinding.getColorFromResource( this.titleText,
                        cardExpired ? R.color.theme_red : R.color.theme_white );
                titleTextColorFromResource = colorFromResource;
            }
        }

        String maskedSuffix = null;
        String expiredText = null;

        if ((dirtyFlags & 192L) != 0) {

            // Without a view model the suffix stays null and the title text is set to null,
            // whatever the card holds.
            if(vm != null) {

                String maskedCard = card != null ? card.getMaskedCard() : null;

                boolean empty = maskedCard == null || (maskedCard.length() == 0);

                // Example: a nine-character masked value ending in " 1234" keeps those last five
                // characters; a value shorter than five characters, or an empty or null one, gives
                // an empty suffix.
                if(!empty && maskedCard.length() >= 5) {

                    maskedSuffix = kotlin.text.StringsKt.takeLast( maskedCard, 5 );
                }
                else {

                    maskedSuffix = "";
                }
            }

            if ((dirtyFlags & 128L) != 0) {

                // The text is built only when the expired branch set bit 128.
                expiredText = MiscHelpersKt.concatPair( maskedSuffix, " Expired" );
            }
        }

        if ((dirtyFlags & 13L) != 0) {

            titleTextValue = cardExpired ? expiredText : maskedSuffix;
        }

        // Only invalidateAll sets bit 8, so the listeners are attached once: the left image edits
        // and the whole container selects.
        if ((dirtyFlags & 8L) != 0) {

            this.leftImage.setOnClickListener( this.editListener);
            this.container.setOnClickListener( this.selectListener);
        }

        if ((dirtyFlags & 9L) != 0) {

            ViewBindingAdaptersKt.setImageResource( this.rightImage, brandIcon);

            ViewBindingAdapter.setBackground( this.container, drawableContainer);
            this.titleText.setTextColor( titleTextColorFromResource );
        }

        if ((dirtyFlags & 13L) != 0) {

            TextViewBindingAdapter.setText( this.titleText, titleTextValue );
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {

            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every refresh comes from the three setters.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // 14 maps to the card, 108 to the position and 172 to the view model; any other id returns
        // false.
        if ( 14 == variableId) {
            setCard( (Card) variable );
        }
        else if ( 108 == variableId) {
            setPosition( (Integer) variable );
        }
        else if ( 172 == variableId) {
            setViewModel( (PaymentMethodsViewModel) variable );
        }
        else variableSet = false;

        return variableSet;
    }

    @Override
    public void setCard(@Nullable Card card) {

        this.mCard = card;

        synchronized(this) {

            dirtyFlags |= 1;
        }
        notifyPropertyChanged( 14 );
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {

        this.mPosition = position;

        synchronized(this) {

            dirtyFlags |= 2;
        }
        notifyPropertyChanged( 108 );
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PaymentMethodsViewModel viewModel) {

        this.mViewModel = viewModel;

        synchronized(this) {

            dirtyFlags |= 4;
        }
        notifyPropertyChanged( 172 );
        super.requestRebind();
    }

}
