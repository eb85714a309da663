/*
 * Holds an image button with title and description text views as final fields. They are set once
 * from a subclass constructor that has already located the views, and no variables or binding
 * logic are added.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ImageButtonTextBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton iconButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView descriptionText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;

    public ImageButtonTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton iconButton
        , com.google.android.material.textview.MaterialTextView descriptionText
        , com.google.android.material.textview.MaterialTextView titleText
        , View childView
        ) {
        // The component, root and observed-field count go to ViewDataBinding before the fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconButton = iconButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

}
