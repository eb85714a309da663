/*
 * Declares the views and bindable variables shared by the product detail binding. Thirteen views
 * are kept as fields, and the actions, bag count and view model are stored by the subclass's
 * setters before they request a rebind. Getters return those stored values, while flag handling is
 * left to the subclass.
 */
package app.norlemex.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.ShoppingBagView;

import app.norlemex.productdetails.sheet.ProductDetailsView;
import app.norlemex.productdetails.sheet.ProductDetailsViewModel;

public abstract class ProductDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final MafPrimaryButton addToBagButton;
    @Bindable
    public ProductDetailsView mActions;
    /**
     * Assigning this field or mViewModel directly, instead of through the setters, raises no dirty
     * flag. The views that depend on it are then not refreshed until some other change triggers a
     * pass.
     */
    @Bindable
    public Integer mShoppingBagCount;
    @Bindable
    public ProductDetailsViewModel mViewModel;
    @NonNull
    public final MaterialTextView brandNameText;
    @NonNull
    public final RelativeLayout bottomSectionLayout;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView colorText;
    @NonNull
    public final MaterialTextView descriptionText;
    @NonNull
    public final RecyclerView imagesRecycler;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialTextView nameText;
    @NonNull
    public final MaterialTextView oldPriceText;
    @NonNull
    public final MaterialTextView priceText;
    @NonNull
    public final ShoppingBagView shoppingBagView;
    @NonNull
    public final TextView sizeText;

    /**
     * Stores 13 of the 21 views; the barrier, both guidelines, the two label TextViews, the scroll
     * view and the two trailing Views are accepted and dropped. Fields follow parameter position:
     * for example, the first MaterialTextView becomes brandNameText and the third becomes
     * nameText.
     */
    public ProductDetailBindingBase(Object obj, View view, int i2, Barrier barrier, MafPrimaryButton mafPrimaryButton, ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, ImageButton imageButton, ShoppingBagView shoppingBagView2, RelativeLayout relativeLayout, MaterialTextView materialTextView, TextView textView, TextView textView2, RecyclerView recyclerView, NestedScrollView nestedScrollView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, TextView textView3, TextView textView4, View view2, View view3) {
        super(obj, view, i2);
        this.addToBagButton = mafPrimaryButton;
        this.rootLayout = constraintLayout;
        this.closeButton = imageButton;
        this.shoppingBagView = shoppingBagView2;
        this.bottomSectionLayout = relativeLayout;
        this.brandNameText = materialTextView;
        this.imagesRecycler = recyclerView;
        this.descriptionText = materialTextView2;
        this.nameText = materialTextView3;
        this.priceText = materialTextView4;
        this.oldPriceText = materialTextView5;
        this.colorText = textView3;
        this.sizeText = textView4;
    }

    /**
     * In ProductDetailBinding, each setter stores the value, sets a dirty bit under a lock,
     * notifies the property id and requests a rebind.
     */
    public abstract void setActions(@Nullable ProductDetailsView productDetailActions);

    public abstract void setShoppingBagCount(@Nullable Integer num);

    public abstract void setViewModel(@Nullable ProductDetailsViewModel productDetailViewModel);

    @Nullable
    public ProductDetailsView getActions() {
        return mActions;
    }

    @Nullable
    public Integer getShoppingBagCount() {
        return mShoppingBagCount;
    }

    @Nullable
    public ProductDetailsViewModel getViewModel() {
        return mViewModel;
    }
}
