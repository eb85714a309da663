/*
 * Finds the sheet's views by id and keeps the price label privately, beside the inherited fields.
 * setProduct and invalidateAll mark the binding dirty and request a rebind. executeBindings then
 * clears the flag and writes the product's title and price, so the views always show the product
 * set last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import com.landerel.maf.data.network.schemas.product.StoreProduct;

/**
 * Binding of bottom_sheet_trends_product_details: shows the product's title and price.
 */
public class BottomSheetTrendsProductDetailsBindingImpl extends BottomSheetTrendsProductDetailsBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
     * mapBindings is asked for 7 slots: the root plus six ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.imageContainer, 2);
        sViewsWithIds.put(R.id.productTitle, 3);
        sViewsWithIds.put(R.id.dismissButton, 4);
        sViewsWithIds.put(R.id.reserveNowButton, 5);
        sViewsWithIds.put(R.id.productPrice, 6);
    }

    private final TextView productPrice;
    /**
     * Starts at -1 so the binding counts as pending before the first bind. Any non-zero value
     * means a rebind is due.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetTrendsProductDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BottomSheetTrendsProductDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot numbers in sViewsWithIds. For example, slot 3 is
        // productTitle and becomes titleView, and slot 6 is productPrice, kept below.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[1], (View) bindings[2],
                (TextView) bindings[3], (View) bindings[4], (View) bindings[5]);
        this.productPrice = (TextView) bindings[6];
        setRootTag(root);
        // Schedules the first bind, so the texts are written once even if setProduct is never
        // called.
        invalidateAll();
    }

    @Override
    public void setProduct(@Nullable StoreProduct product) {
        this.product = product;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, so the product cannot be set by variable id; only setProduct
     * sets it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null product passes null to both setText calls, which empties the two labels.
        titleView.setText(product == null ? null : product.getTitle());
        productPrice.setText(product == null ? null : product.getPrice());
    }
}
