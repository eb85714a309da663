/*
 * Holds an expandable item's expand button, expand icon, root, title and description as final
 * fields. They are set once from a subclass constructor, and no variables or binding logic are
 * added.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ExpandableItemBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton expandButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView descriptionText;
    @NonNull
    public final android.widget.ImageView expandIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;

    public ExpandableItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton expandButton
        , android.widget.ImageView expandIcon
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.textview.MaterialTextView descriptionText
        , com.google.android.material.textview.MaterialTextView titleText
        ) {
        // The parameter order (expandButton, expandIcon, rootLayout, descriptionText, titleText)
        // differs from the field order. Subclass casts must follow the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.expandButton = expandButton;
        this.descriptionText = descriptionText;
        this.expandIcon = expandIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

}
