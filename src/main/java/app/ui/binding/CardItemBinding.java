/*
 * Binds a list row that shows a Card, with two images, a container and a title. It carries the
 * card, its position and a PaymentMethodsViewModel as bindable variables, and a concrete subclass
 * supplies their setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;

import app.payment2.PaymentMethodsViewModel;

public abstract class CardItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @androidx.annotation.NonNull
    public final ImageView leftImage;
    @androidx.annotation.NonNull
    public final ImageView rightImage;
    @androidx.annotation.NonNull
    public final ConstraintLayout container;
    @androidx.annotation.NonNull
    public final MaterialTextView titleText;

    static {
        // Because the value is set in a static block rather than in the declaration, DEFAULT_VALUE
        // is not a compile-time constant. Other classes read 0 from this class at run time instead
        // of copying the value into their own code.
        DEFAULT_VALUE = 0;
    }

    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView leftImage, ImageView rightImage, ConstraintLayout container, MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
        this.titleText = titleText;
    }

    /**
     * The position is boxed, so null means no position has been set and stays distinct from
     * position 0.
     */
    @Nullable
    @androidx.databinding.Bindable
    public Integer mPosition;
    @Nullable
    @androidx.databinding.Bindable
    public Card mCard;
    @Nullable
    @androidx.databinding.Bindable
    public PaymentMethodsViewModel mViewModel;

    public abstract void setPosition(@Nullable Integer position);
    public abstract void setCard(@Nullable Card card);
    public abstract void setViewModel(@Nullable PaymentMethodsViewModel viewModel);
}
