/*
 * Declares the bindable filter count for the trends product-list layout and leaves its setter
 * abstract, so the implementation decides how a new count reaches the views.
 */
package com.landerel.maf.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_trends_store_product_list; filterCount is the number of selected filters.
 */
public abstract class FragmentTrendsStoreProductListBinding extends ViewDataBinding {
    @Bindable
    public Integer filterCount;

    public FragmentTrendsStoreProductListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFilterCount(int filterCount);
}
