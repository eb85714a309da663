/*
 * Abstract data-binding base for a product option list. It holds a RecyclerView plus title, value
 * and footer texts, with one bindable ProductOptionsViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.product.details.listeners.ProductOptionsViewModel;

public abstract class ProductListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textSizeValue;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sizeList;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleTextView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView showAllButton;
    @Bindable
    public ProductOptionsViewModel mViewModel;

    public ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        , com.google.android.material.textview.MaterialTextView emptyTextView
        , com.google.android.material.textview.MaterialTextView labelTextView
        , com.google.android.material.textview.MaterialTextView titleTextView
        , com.google.android.material.textview.MaterialTextView footerTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // These fields take arguments with different names: sizeList holds list, textSizeValue
        // holds emptyTextView and showAllButton holds footerTextView. labelTextView is not stored.
        this.sizeList = list;
        this.textSizeValue = emptyTextView;
        this.titleTextView = titleTextView;
        this.showAllButton = footerTextView;
    }
    public abstract void setViewModel(@Nullable ProductOptionsViewModel ViewModel);
}
