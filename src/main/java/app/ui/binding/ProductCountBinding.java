/*
 * Binds a product count and a title. setItemCount and setItemName store their values, set bits 0x1
 * and 0x2 and request a rebind. executeBindings formats the count into countText, hides countText
 * when the count is null, and passes the name to the toolbar title. invalidateAll's bit 0x4
 * refreshes both parts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

public class ProductCountBinding extends PriceFilterBinding  {

    /**
     * The recycler and the done button sit in slots 3 and 4; they have ids but no binding
     * expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerSubCategoriesItems, 3);
        sViewsWithIds.put(R.id.buttonDone, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set until invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ProductCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProductCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MafPrimaryButton) bindings[4], (RecyclerView) bindings[3], (AppCompatTextView) bindings[2], (MafToolbar) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        countText.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock so that a setter running during the pass
        // schedules another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Long itemCount = mItemCount;
        String countTextFormattedString = null;
        String itemName = mItemName;
        boolean itemCountIsNull = false;

        // 0x5 is a count change or invalidation. Example: a count of 12 is formatted into the
        // string and itemCountIsNull is false. A null count is still passed to String.format, and
        // itemCountIsNull is true.
        if (((dirtyFlags & 0x5L) != 0L)) {
            itemCountIsNull = (itemCount) == (null);

            countTextFormattedString = String.format(countText.getResources().getString(R.string.calnedex_products_count), itemCount);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countTextFormattedString);
            // Receives true only when the count is null.
            app.core.binding.ViewBindingAdaptersKt.setInvisible(this.countText, itemCountIsNull);
        }

        // 0x6 is a name change or invalidation; a null name is passed to the toolbar as it stands.
        if ((dirtyFlags & 0x6L) != 0) {
            toolbar.setToolbarTitle(itemName);
        }
    }

    @Override
    public void setItemCount(@Nullable Long ItemCount) {
        // The value is stored before bit 0x1 is set, so the scheduled pass sees it.
        this.mItemCount = ItemCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItemName(@Nullable String ItemName) {
        this.mItemName = ItemName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both masks in executeBindings contain 0x4, so this refreshes the count text and the
            // title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The casts are unchecked until run: an Integer passed for the count id throws
        // ClassCastException rather than being converted to Long.
        if (114 == variableId) {
            setItemCount((Long) variable);
        } else if (160 == variableId) {
            setItemName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
