/*
 * Fills a product details screen from a StoreProduct. setProduct marks bit 0x1 and invalidateAll
 * marks bit 0x2; either makes executeBindings read the brand button label, price, description and
 * title and write them to four text views. The label falls back to a localized reserve-now string
 * when null, while the price and description views are hidden when null. Flags are swapped out
 * under the object lock, so work requested during a pass is kept for the next one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landerel.maf.data.network.schemas.product.StoreProduct;

public class ProductDetailsBinding extends AbstractProductDetailBinding {

    /**
     * Seven views, slots 5 to 11, are found by id; slots 0 to 4 are not in this table, and slot 0
     * is the root RelativeLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belongi.citycenter.R.id.constraintLayoutRoot, 5);
        sViewsWithIds.put(com.belongi.citycenter.R.id.image_view_icon_back, 6);
        sViewsWithIds.put(com.belongi.citycenter.R.id.nested_scroll_view, 7);
        sViewsWithIds.put(com.belongi.citycenter.R.id.linear_layout, 8);
        sViewsWithIds.put(com.belongi.citycenter.R.id.productGallery, 9);
        sViewsWithIds.put(com.belongi.citycenter.R.id.relativeLayoutPlaceOrder, 10);
        sViewsWithIds.put(com.belongi.citycenter.R.id.product_details_place_order, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public long dirtyFlags = -1L;
    public ProductDetailsBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // mapBindings returns 12 slots; each index cast in the private constructor must be below
        // 12 and match the view type in the layout.
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                12,
                null,
                sViewsWithIds
            )
        );
    }
    private ProductDetailsBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        // The superclass receives eleven views in its own parameter order, which is not slot
        // order; slot 9 is cast to BaseRecyclerView.
        super(
            bindingComponent,
            root,
            0,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
            (android.widget.ImageButton) bindings[6],
            (android.widget.LinearLayout) bindings[8],
            (androidx.core.widget.NestedScrollView) bindings[7],
            (android.widget.FrameLayout) bindings[11],
            (android.widget.TextView) bindings[4],
            (com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView) bindings[9],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[1],
            (android.widget.LinearLayout) bindings[10],
            (android.widget.TextView) bindings[3]
        );

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the four text views written in executeBindings have their tags
        // cleared.
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setProduct(@Nullable StoreProduct product) {
        // The product is stored before bit 0x1 is set, so a pass triggered by requestRebind
        // already sees the new value.
        this.product = product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // product
        StoreProduct product = this.product;
        int productPriceViewGONEViewVISIBLE = 0;
        java.lang.String productBrandBtnLabel = null;
        java.lang.String productPrice = null;
        int productDescriptionViewGONEViewVISIBLE = 0;
        java.lang.String productDescription = null;
        boolean productPriceNull = false;
        boolean productBrandBtnLabelNull = false;
        java.lang.String productBrandBtnLabelViewGetResourcesGetStringRString = null;
        java.lang.String productTitle = null;
        boolean productDescriptionNull = false;

        // Runs for a new product (0x1) or a full invalidation (0x2); a null product leaves all
        // four strings null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (product != null) {
                    // read product.brandBtnLabel
                    productBrandBtnLabel = product.getBrandBtnLabel();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.description
                    productDescription = product.getDescription();
                    // read product.title
                    productTitle = product.getTitle();
                }


                // read product.brandBtnLabel == null
                productBrandBtnLabelNull = (productBrandBtnLabel) == (null);
            // In the local copy 0x20 marks a null label and 0x10 a present one, the reverse of the
            // order used for price's 0x40/0x80.
            if((dirtyFlags & 0x3L) != 0) {
                if(productBrandBtnLabelNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read product.price == null
                productPriceNull = (productPrice) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(productPriceNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read product.description == null
                productDescriptionNull = (productDescription) == (null);
            // After these bits are set, the three null checks feed the ternaries that pick the
            // label fallback and the GONE or VISIBLE values.
            if((dirtyFlags & 0x3L) != 0) {
                if(productDescriptionNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read product.brandBtnLabel == null ? reserve-now string resource : product.brandBtnLabel
                productBrandBtnLabelViewGetResourcesGetStringRString = ((productBrandBtnLabelNull) ? (subtitleText.getResources().getString(com.belongi.citycenter.R.string.action_trends_product_details_reserve_now)) : (productBrandBtnLabel));
                // read product.price == null ? View.GONE : View.VISIBLE
                productPriceViewGONEViewVISIBLE = ((productPriceNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read product.description == null ? View.GONE : View.VISIBLE
                productDescriptionViewGONEViewVISIBLE = ((productDescriptionNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a product with label null, price null and description "Oak" shows the
        // reserve-now string in subtitleText, hides priceText and shows the description;
        // subtitleText itself is never hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            // The fallback string is read through subtitleText's own resources, so it resolves
            // against that view's context.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, productBrandBtnLabelViewGetResourcesGetStringRString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productPrice);
            this.priceText.setVisibility(productPriceViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productTitle);
            // Description text and visibility are written together, so a later null empties the
            // view and hides it in one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, productDescription);
            this.descriptionText.setVisibility(productDescriptionViewGONEViewVISIBLE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2 rather than OR-ing, since a full invalidation covers
                // anything already pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 151, matching the setProduct notification, is accepted; other ids return
            // false.
            if (151 == variableId) {
                setProduct((com.landerel.maf.data.network.schemas.product.StoreProduct) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
