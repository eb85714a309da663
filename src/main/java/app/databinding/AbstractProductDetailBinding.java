/*
 * Abstract binding for a product detail screen that receives eleven views from its layout and
 * exposes one bindable StoreProduct. The constructor keeps eight as public fields: the root, back
 * button, scroll view, action container and the title, price, subtitle and description texts,
 * while header, imageContainer and recyclerView pass through unstored. A subclass implements
 * setProduct to apply the product to these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.network.schemas.product.StoreProduct;

public abstract class AbstractProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.LinearLayout actionContainer;
    @NonNull
    public final android.widget.TextView descriptionText;
    @Bindable
    public StoreProduct product;
    /**
     * Each view arrives already resolved from the inflated layout; the three that are not assigned
     * cannot be reached through this class afterwards.
     */
    public AbstractProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageButton backButton
        , android.widget.LinearLayout header
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.FrameLayout imageContainer
        , android.widget.TextView titleText
        , com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView recyclerView
        , android.widget.TextView priceText
        , android.widget.TextView subtitleText
        , android.widget.LinearLayout actionContainer
        , android.widget.TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.actionContainer = actionContainer;
        this.descriptionText = descriptionText;
    }
    public abstract void setProduct(@Nullable StoreProduct product);

}
