/*
 * Abstract data-binding base for a screen with a toolbar, a radio group of five options and a
 * confirm button. It declares two bindable label strings and a bindable checked flag, and a
 * concrete subclass implements their setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.RadioGroup optionGroup;
    /**
     * optionOne to optionFive share one type, so swapping two constructor arguments compiles but
     * stores the wrong option in a field.
     */
    @NonNull
    public final android.widget.RadioButton optionOne;
    @NonNull
    public final android.widget.RadioButton optionTwo;
    @NonNull
    public final android.widget.RadioButton optionThree;
    @NonNull
    public final android.widget.RadioButton optionFour;
    @NonNull
    public final android.widget.RadioButton optionFive;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafToolbar toolbar;
    /**
     * The labels are nullable Strings that start null. mChecked is a primitive boolean starting
     * false, so "not yet set" and "unchecked" cannot be told apart.
     */
    @Bindable
    public java.lang.String mFirstLabel;
    @Bindable
    public boolean mChecked;
    @Bindable
    public java.lang.String mSecondLabel;

    /**
     * titleText arrives last but gets no field; the other nine views are kept in parameter order.
     */
    public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton confirmButton
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.RadioGroup optionGroup
        , android.widget.RadioButton optionOne
        , android.widget.RadioButton optionTwo
        , android.widget.RadioButton optionThree
        , android.widget.RadioButton optionFour
        , android.widget.RadioButton optionFive
        , com.dranotix.malls.commons.ui_components.MafToolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.optionGroup = optionGroup;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.toolbar = toolbar;
    }
    public abstract void setFirstLabel(@Nullable java.lang.String FirstLabel);
    public abstract void setChecked(boolean Checked);
    public abstract void setSecondLabel(@Nullable java.lang.String SecondLabel);
}
