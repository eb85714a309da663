/*
 * Shows or hides four product tags (featured, low in stock, out of stock and sale) from three
 * LiveData values on a ProductOptionsViewModel. setFilter stores the view model, marks the filter
 * bit and requests a rebind, while onFieldChange marks a single bit when one observed LiveData
 * changes. executeBindings snapshots and clears the bits, then recomputes only the sections whose
 * bits are set and re-registers the LiveData it read. dirtyFlags is the state shared by these
 * methods, guarded by synchronizing on the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafTagView;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ChangeableProductData;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDataLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper;
import app.product.details.listeners.ProductOptionsViewModel;

public class ProductTagBinding extends TagsBinding  {

    // Dirty flags: 0x1 out-of-stock state, 0x2 changeable product data, 0x4 product details,
    // 0x8 the filter variable, 0x10 a full rebind; the higher bits record the evaluated conditions.
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects the layout's five bound views into an array, with the root at index 0,
     * and the private constructor unpacks it.
     */
    public ProductTagBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private ProductTagBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // The count 3 is the number of observed slots, matching the local field ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange; the tag views go to the superclass in
        // array order 1, 4, 3, 2.
        super(component, view, 3, (ConstraintLayout) bindings[0], (MafTagView) bindings[1],
                (MafTagView) bindings[4], (MafTagView) bindings[3], (MafTagView) bindings[2]);
        // Clears the tags mapBindings used to locate the views, then associates this binding with
        // the root view.
        root.setTag(null);
        tagView1.setTag(null);
        tagView2.setTag(null);
        tagView3.setTag(null);
        tagView4.setTag(null);
        setRootTag(view);
        // Sets the full-rebind bit, so the first executeBindings pass fills every tag, including
        // the constant labels.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and reset under the lock, so a LiveData change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductOptionsViewModel filter = this.filter;
        int outOfStockVisibility;
        int saleVisibility;
        int lowInStockVisibility;
        int featuredVisibility;
        // 0x1f covers every input bit. When no section runs, the visibilities default to VISIBLE,
        // but the final guards use the same masks, so such defaults never reach a view.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 combines the out-of-stock, filter and full-rebind bits. For example, a filter
            // change (0x8) recomputes this section, while a change only to changeable product data
            // (0x2) skips it.
            long outOfStockFlags = dirtyFlags & 0x19L;
            if (outOfStockFlags != 0L) {
                LiveData outOfStock;
                if (filter != null) {
                    outOfStock = filter.isNotifyMeVisible;
                } else {
                    outOfStock = null;
                }
                // Slot 0 observes isNotifyMeVisible so its later changes arrive in onFieldChange
                // as local field 0; with no filter, null is registered.
                updateLiveDataRegistration(0, outOfStock);
                // safeUnbox turns null into false, so with no filter or no value yet the
                // out-of-stock tag is GONE.
                boolean isOutOfStock = ViewDataBinding.safeUnbox(
                        outOfStock != null ? (Boolean) outOfStock.getValue() : null);
                if (outOfStockFlags != 0L) {
                    dirtyFlags |= isOutOfStock ? 64L : 32L;
                }
                if (!isOutOfStock) {
                    outOfStockVisibility = View.GONE;
                } else {
                    outOfStockVisibility = View.VISIBLE;
                }
            } else {
                outOfStockVisibility = View.VISIBLE;
            }
            long changeableProductFlags = dirtyFlags & 0x1aL;
            if (changeableProductFlags != 0L) {
                LiveData changeableProductFilter;
                if (filter != null) {
                    changeableProductFilter = filter.changeableProduct;
                } else {
                    changeableProductFilter = null;
                }
                updateLiveDataRegistration(1, changeableProductFilter);
                ChangeableProductData changeableProduct;
                if (changeableProductFilter != null) {
                    changeableProduct = (ChangeableProductData) changeableProductFilter.getValue();
                } else {
                    changeableProduct = null;
                }
                Boolean changeableProductIsHasDiscountedPrice;
                Boolean changeableProductIsLowInStock;
                if (changeableProduct != null) {
                    changeableProductIsHasDiscountedPrice = changeableProduct.isHasDiscountedPrice();
                    changeableProductIsLowInStock = changeableProduct.isLowInStock();
                } else {
                    changeableProductIsLowInStock = null;
                    changeableProductIsHasDiscountedPrice = null;
                }
                // Both flags unbox to false when the product data or either Boolean is null, which
                // hides the sale and low-in-stock tags.
                boolean hasDiscountedPrice = ViewDataBinding.safeUnbox(changeableProductIsHasDiscountedPrice);
                boolean lowInStock = ViewDataBinding.safeUnbox(changeableProductIsLowInStock);
                if (changeableProductFlags != 0L) {
                    dirtyFlags |= hasDiscountedPrice ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= lowInStock ? 4096L : 2048L;
                }
                saleVisibility = hasDiscountedPrice ? View.VISIBLE : View.GONE;
                if (lowInStock) {
                    lowInStockVisibility = View.VISIBLE;
                } else {
                    lowInStockVisibility = View.GONE;
                }
            } else {
                lowInStockVisibility = View.VISIBLE;
                saleVisibility = View.VISIBLE;
            }
            // 0x1c covers product details, filter and full rebind; the featured flag is read two
            // levels down, from the wrapper's ProductDataLite.
            long productDetailsFlags = dirtyFlags & 0x1cL;
            if (productDetailsFlags != 0L) {
                LiveData productDetailsFilter;
                if (filter != null) {
                    productDetailsFilter = filter.productDetails;
                } else {
                    productDetailsFilter = null;
                }
                updateLiveDataRegistration(2, productDetailsFilter);
                ProductDetailsLiteWrapper productDetails;
                if (productDetailsFilter != null) {
                    productDetails = (ProductDetailsLiteWrapper) productDetailsFilter.getValue();
                } else {
                    productDetails = null;
                }
                ProductDataLite productDetailsProductDataLite;
                if (productDetails != null) {
                    productDetailsProductDataLite = productDetails.getProductDataLite();
                } else {
                    productDetailsProductDataLite = null;
                }
                // A missing wrapper, a missing ProductDataLite or a null featured value all give
                // false, so the featured tag is hidden.
                boolean featured = ViewDataBinding.safeUnbox(productDetailsProductDataLite != null
                        ? productDetailsProductDataLite.isFeatured() : null);
                if (productDetailsFlags != 0L) {
                    dirtyFlags |= featured ? 256L : 128L;
                }
                featuredVisibility = featured ? View.VISIBLE : View.GONE;
            } else {
                featuredVisibility = View.VISIBLE;
            }
        } else {
            lowInStockVisibility = View.VISIBLE;
            outOfStockVisibility = View.VISIBLE;
            featuredVisibility = View.VISIBLE;
            saleVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.tagView1.setVisibility(featuredVisibility);
        }
        // The labels and the featured background colour depend on no input, so they are set only
        // on a full rebind (0x10), which follows invalidateAll.
        if ((0x10L & dirtyFlags) != 0L) {
            MafTagView featuredTag = this.tagView1;
            featuredTag.setProductTag(featuredTag.getResources().getString(R.string.calnedex_featured));
            MafTagView featuredTagBackground = this.tagView1;
            featuredTagBackground.setTagBackgroundColor(
                    ViewDataBinding.getColorFromResource(featuredTagBackground, R.color.theme_yellow));
            MafTagView lowInStockTag = this.tagView2;
            lowInStockTag.setProductTag(lowInStockTag.getResources().getString(R.string.calnedex_low_in_stock));
            MafTagView outOfStockTag = this.tagView3;
            outOfStockTag.setProductTag(outOfStockTag.getResources().getString(R.string.calnedex_out_of_stock));
            MafTagView saleTag = this.tagView4;
            saleTag.setProductTag(saleTag.getResources().getString(R.string.calnedex_sale));
        }
        // tagView2 and tagView4 both depend on the changeable product data, so they share the 0x1a
        // guard.
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.tagView2.setVisibility(lowInStockVisibility);
            this.tagView4.setVisibility(saleVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.tagView3.setVisibility(outOfStockVisibility);
        }
    }

    @Override
    public void setFilter(@Nullable ProductOptionsViewModel filter) {
        this.filter = filter;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        // 172 is the same id setVariable accepts. Requesting a rebind schedules executeBindings
        // with bit 0x8, which recomputes all three sections and re-registers each slot against the
        // new view model.
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting for executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone falls inside every section mask, so any other
            // pending bits would add nothing.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot to its bit: slot 0 to 0x1 (out of stock), 1 to 0x2 (changeable product)
        // and 2 to 0x4 (product details). Only fieldId 0 marks a change; any other field id or
        // slot returns false, so the base class sees no change.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only variable id 172 is handled; the value is cast to ProductOptionsViewModel, so an
        // object of another type throws ClassCastException, and any other id returns false.
        if (172 == variableId) {
            setFilter((ProductOptionsViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
