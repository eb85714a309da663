/*
 * Abstract holder for the product colour views. A subclass passes the three swatch ImageViews and
 * the count TextView to the protected constructor, which stores them in final fields once
 * ViewDataBinding's own setup has run. Nothing here binds data; the fields only give callers
 * direct access to those views.
 */
package com.dranotix.malls.commons.ui_components.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_product_color_view: up to three colour swatches and the "+n" count label.
 */
public abstract class LayoutProductColorViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mFirstColorImageView;
    @NonNull
    public final ImageView mSecondColorImageView;
    @NonNull
    public final ImageView mThirdColorImageView;
    @NonNull
    public final TextView countText;

    protected LayoutProductColorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView mFirstColorImageView, ImageView mSecondColorImageView, ImageView mThirdColorImageView, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFirstColorImageView = mFirstColorImageView;
        this.mSecondColorImageView = mSecondColorImageView;
        this.mThirdColorImageView = mThirdColorImageView;
        this.countText = countText;
    }
}
