/*
 * Holds a list layout's RecyclerView, its ConstraintLayout container and one text view, with no
 * bindable variables, so callers fill these views directly. The recyclerView parameter is stored
 * in colorList and the emptyText parameter in textColourValue.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView colorList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textColourValue;

    public EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorList = recyclerView;
        this.container = container;
        this.textColourValue = emptyText;
    }
}
