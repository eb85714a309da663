/*
 * Concrete binding for the product filter layout. It maps a product count onto a formatted,
 * visibility-switched label and a title onto the toolbar. Each setter stores its value, ORs a bit
 * into mDirtyFlags under the lock, notifies observers and requests a rebind. executeBindings then
 * takes and clears the bits and updates only the views those bits select. No local fields are
 * observed, so onFieldChange never marks anything.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class ProductFilterBindingImpl extends ProductFilterBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 3 and 4. Slots 0 to 2 (root, count label and toolbar) are tagged
        // views, giving the total of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.recyclerFilterItems, 3);
        sViewsWithIds.put(R.id.buttonDone, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ProductFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so nothing is observed and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings used to locate these views.
        this.productsCountText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set. It lies in both executeBindings masks, 0x5 and 0x6, so the
                // next pass rewrites both the count label and the toolbar.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 114 and 160 match the ids the two setters notify; any other id returns false.
        if (114 == variableId) {
            setProductCount((Long) variable);
        }
        else if (160 == variableId) {
            setToolbarTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductCount(@Nullable Long ProductCount) {
        this.mProductCount = ProductCount;
        synchronized(this) {
            // Bit 0x1 selects the count-label work in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setToolbarTitle(@Nullable String ToolbarTitle) {
        this.mToolbarTitle = ToolbarTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock lets a setter that runs mid-pass schedule another
        // pass instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long productCount = mProductCount;
        java.lang.String toolbarTitle = mToolbarTitle;
        java.lang.String productsCountTextToString = null;
        boolean productsCountTextBoolean = false;
        int productsCountTextViewVISIBLEViewGONE = 0;
        long productsCountTextSafeUnbox = 0;
        boolean productsCountTextBooleanTrue = false;

        if ((dirtyFlags & 0x5L) != 0) {

                if (productCount != null) {
                    // safeUnbox is reached only for a non-null count, so a null count leaves this
                    // at 0 and is treated as zero below.
                    productsCountTextSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(productCount);
                }

                // True only for a null count; this is the value later passed to setInvisible.
                productsCountTextBoolean = (productCount) == (null);

                // The boxed count goes to String.format, so a null count is passed as null rather
                // than as 0.
                productsCountTextToString = java.lang.String.format(this.productsCountText.getResources().getString(R.string.calnedex_products_count), productCount);

                // Example: a count of 3 unboxes to 3, so this is false and the label is VISIBLE; a
                // count of 0 or null makes it true and the label GONE.
                productsCountTextBooleanTrue = (productsCountTextSafeUnbox) == (0L);
            if((dirtyFlags & 0x5L) != 0) {
                if(productsCountTextBooleanTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // hidden when the count is zero
                if(productsCountTextBooleanTrue) {
                        productsCountTextViewVISIBLEViewGONE = View.GONE;
                }
                else {
                        productsCountTextViewVISIBLEViewGONE = View.VISIBLE;
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Text, then visibility, then setInvisible run in that order on bit 0x1 or 0x4;
            // setInvisible gets true only for a null count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productsCountText, productsCountTextToString);
            this.productsCountText.setVisibility(productsCountTextViewVISIBLEViewGONE);
            app.core.binding.ViewBindingAdaptersKt.setInvisible(this.productsCountText, productsCountTextBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on bit 0x2 or 0x4, so a title change alone leaves the count label untouched.
            this.toolbar.setToolbarTitle(toolbarTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productCount
        flag 1 (0x2L): toolbarTitle
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): productCount is not zero
        flag 4 (0x10L): productCount is zero
    flag mapping end*/
}
