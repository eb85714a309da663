/*
 * Declares the base binding for a product details screen bound to a ProductViewModel. The screen
 * has a toolbar, image carousel with page indicator, title, price, tags, description, related
 * items list, quantity picker and action button. The constructor receives every view in the layout
 * and passes the root and the local field count to ViewDataBinding. It keeps only a subset of the
 * views in final fields, several under names that differ from their parameter. setViewModel is
 * abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.productdetails.options.ProductViewModel;

public abstract class ProductDetailsBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    public ProductViewModel mViewModel;

    public ProductDetailsBinding2(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            com.dranotix.malls.commons.ui_components.MafPrimaryButton actionButton,
            androidx.constraintlayout.widget.Group contentGroup,
            androidx.constraintlayout.widget.Guideline centreGuide,
            androidx.constraintlayout.widget.Guideline endGuide,
            me.relex.circleindicator.CircleIndicator2 carouselPager,
            androidx.constraintlayout.widget.ConstraintLayout layout1,
            androidx.constraintlayout.widget.ConstraintLayout layout2,
            androidx.core.widget.NestedScrollView scrollView,
            View centreHrLine,
            com.dranotix.malls.commons.ui_components.ReadMoreView descriptionText,
            com.dranotix.malls.commons.ui_components.HorizontalCarouselRecyclerView relatedList,
            androidx.recyclerview.widget.RecyclerView relatedExpand,
            androidx.constraintlayout.widget.ConstraintLayout relatedTitle,
            androidx.constraintlayout.widget.ConstraintLayout relatedLayout2,
            androidx.constraintlayout.widget.ConstraintLayout layout3,
            com.google.android.material.textview.MaterialTextView itemTitle,
            com.dranotix.malls.commons.ui_components.MafTagView colorHeader,
            com.google.android.material.textview.MaterialTextView itemPrice,
            com.dranotix.malls.commons.ui_components.MafTagView freeTag,
            com.dranotix.malls.commons.ui_components.MafTagView addButton,
            TextView newTitle,
            TextView itemPriceDetails,
            com.google.android.material.textview.MaterialTextView brandText,
            com.dranotix.malls.commons.ui_components.MafTagView newProductTag,
            com.google.android.material.textview.MaterialTextView itemSku,
            com.dranotix.malls.commons.ui_components.MafToolbar toolbar,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            com.dranotix.malls.commons.ui_components.SMBUQuantityView quantityView,
            View lineDivider,
            View layout4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentGroup = contentGroup;
        this.pageIndicator = carouselPager;
        this.scrollView = scrollView;
        this.descriptionView = descriptionText;
        this.carousel = relatedList;
        this.relatedList = relatedExpand;
        this.titleText = itemTitle;
        this.colorTag = colorHeader;
        this.priceText = itemPrice;
        this.sizeTag = freeTag;
        this.badgeTag = addButton;
        this.quantityText = itemPriceDetails;
        this.promoTag = newProductTag;
        this.subtitleText = itemSku;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.quantityView = quantityView;
    }

    // Particular getters & setters

    public abstract void setViewModel(@Nullable ProductViewModel viewModel);


    // views
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafPrimaryButton actionButton;
    /**
     * A ConstraintLayout Group, so its visibility is applied to every view it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    /**
     * Holds the CircleIndicator2 passed as carouselPager.
     */
    @NonNull
    public final me.relex.circleindicator.CircleIndicator2 pageIndicator;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Holds the argument named descriptionText.
     */
    @NonNull
    public final com.dranotix.malls.commons.ui_components.ReadMoreView descriptionView;
    /**
     * Holds the argument named relatedList, whereas the field relatedList below holds
     * relatedExpand. Code that goes by the parameter names must allow for this crossing.
     */
    @NonNull
    public final com.dranotix.malls.commons.ui_components.HorizontalCarouselRecyclerView carousel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView relatedList;
    /**
     * titleText holds itemTitle, and priceText below holds itemPrice.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    /**
     * Holds the argument named colorHeader.
     */
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafTagView colorTag;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView priceText;
    /**
     * sizeTag holds the argument named freeTag, and badgeTag below holds addButton.
     */
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafTagView sizeTag;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafTagView badgeTag;
    /**
     * Holds itemPriceDetails, a plain TextView.
     */
    @NonNull
    public final TextView quantityText;
    /**
     * promoTag holds newProductTag, and subtitleText below holds itemSku.
     */
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafTagView promoTag;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @NonNull
    public final com.dranotix.malls.commons.ui_components.MafToolbar toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Holds the quantity picker passed as quantityView. toolbar, rootLayout and actionButton also
     * keep their parameter names.
     */
    @NonNull
    public final com.dranotix.malls.commons.ui_components.SMBUQuantityView quantityView;
}
