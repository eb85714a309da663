/*
 * Holds the four views of a card row (card image, icon, badge and title) and three bindable
 * variables: a position, a card model and a payment-methods model. The constructor only stores the
 * views. Storing the variables and updating the views from them is left to a subclass through the
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView cardImage;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    // variables
    @androidx.databinding.Bindable
    public java.lang.Integer position;
    @androidx.databinding.Bindable
    public com.dranotix.malls.features.calnedex.data.model.cards.Card card;
    @androidx.databinding.Bindable
    public app.payment.viewmodel.PaymentMethodsViewModel cardOption;

    public CardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cardImage
        , android.widget.ImageView iconImage
        , android.widget.ImageView badgeImage
        , com.google.android.material.textview.MaterialTextView titleText
    ) {
        // The superclass receives the binding component, the root view and the count of observable
        // fields to watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
    }
    public abstract void setPosition(@Nullable java.lang.Integer Position);
    public abstract void setCard(@Nullable com.dranotix.malls.features.calnedex.data.model.cards.Card Card);
    public abstract void setCardOption(@Nullable app.payment.viewmodel.PaymentMethodsViewModel CardOption);
}
