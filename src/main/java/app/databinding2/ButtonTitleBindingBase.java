/*
 * Keeps the root layout, title text and icon button of a button-with-title layout as final fields.
 * A subclass locates the views and passes them to this constructor, which forwards the component,
 * root and observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ButtonTitleBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.button.MaterialButton iconButton;

    public ButtonTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton iconButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.textview.MaterialTextView titleText
        ) {
        // _localFieldCount is the number of observable fields the subclass watches;
        // IconButtonBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconButton = iconButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

}
