/*
 * Declares the data-binding holder for one saved-card row. It keeps the row's root layout, its
 * name text and a nested card binding. It also has three bindable inputs, each set through an
 * abstract setter: the card, a payment-methods view model named selection, and the row's position.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;
import app.payment.viewmodel.PaymentMethodsViewModel;

public abstract class CardRowBinding extends ViewDataBinding {

    public static final int defaultValue = 0;

    @Bindable
    public Card card;

    @Bindable
    public PaymentMethodsViewModel selection;

    /**
     * Boxed Integer, so the position can be null as well as any int value.
     */
    @Bindable
    public Integer position;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final ConstraintLayout rootLayout;


    /**
     * Binding of an included card layout, so that layout's own views are reached through this
     * object rather than directly from the row.
     */
    @NonNull
    public final CardItemBinding3 cardView;

    public CardRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, CardItemBinding3 cardView, MaterialTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cardView = cardView;
        this.nameText = nameText;
        this.rootLayout = rootLayout;

    }

    public abstract void setCard(@Nullable Card card);

    public abstract void setSelection(@Nullable PaymentMethodsViewModel selection);

    public abstract void setPosition(@Nullable Integer position);

}
