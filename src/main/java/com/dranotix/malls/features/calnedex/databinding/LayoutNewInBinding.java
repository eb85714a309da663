/*
 * Abstract data-binding base for the new-in layout. It keeps the single product RecyclerView
 * passed in by its generated subclass.
 */
package com.dranotix.malls.features.calnedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout_new_in: the new-in products list.
 */
public abstract class LayoutNewInBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The binding arguments go unchanged to ViewDataBinding before the list is stored.
     */
    protected LayoutNewInBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
