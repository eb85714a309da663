/*
 * Binds a category filter screen's count text and toolbar to two variables: an item id used as a
 * product count, and a title. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings clears the bits under the lock and updates only the views whose mask
 * matches. No LiveData or observable fields are watched, so changes arrive only through the
 * setters or setVariable.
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

public class CategoryFilterBinding extends SelectionBinding {

    /**
     * Places the two views found by id into slots 3 and 4 of the mapped array.
     */
    @Nullable
    public static final SparseIntArray sViewIdsMap;
    /**
     * Dirty bits: 1 item id, 2 title, 4 full rebind. invalidateAll replaces the initial -1 with 4.
     */
    public long mDirtyFlags;

    static {
        sViewIdsMap = new SparseIntArray();
        sViewIdsMap.put(R.id.recyclerSubCategoriesItems, 3);
        sViewIdsMap.put(R.id.buttonViewResults, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public CategoryFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewIdsMap));
    }

    // The views are mapped once and handed over, as the super call has to come first.
    private CategoryFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0,
                (MafPrimaryButton) bindings[4],
                (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[2],
                (MafToolbar) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a setter running during this pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Long itemId = this.itemId;
        String countText = null;
        String title = this.title;
        // 5 is the item-id bit plus the full-rebind bit.
        long itemIdDirty = dirtyFlags & 5L;
        int visibility = 0;
        if (itemIdDirty != 0L) {
            // safeUnbox maps a null id to 0, so null hides the text just as zero does. An id of 12
            // fills the count string with 12 and leaves it shown.
            long count = ViewDataBinding.safeUnbox(itemId);
            String format = this.emptyText.getResources().getString(R.string.calnedex_products_count);
            boolean isZero = true;
            // The boxed Long goes to String.format, so the text is built and set even when it ends
            // up hidden.
            countText = String.format(format, itemId);
            if (count != 0L) {
                isZero = false;
            }

            if (itemIdDirty != 0L) {
                dirtyFlags |= isZero ? 16L : 8L;
            }

            // Any nonzero count leaves visibility at 0, View.VISIBLE.
            if (isZero) {
                visibility = View.GONE;
            }
        }

        // 6 is the title bit or a full rebind. The title goes to the toolbar, not to a text view.
        long titleDirty = 6L & dirtyFlags;
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, countText);
            this.emptyText.setVisibility(visibility);
        }

        if (titleDirty != 0L) {
            this.toolbar.setToolbarTitle(title);
        }
    }

    @Override
    public void setItemId(@Nullable Long itemId) {
        this.itemId = itemId;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // 114 is the id that setVariable maps to this setter.
        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // 160 is the id that setVariable maps to this setter.
        this.notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 meets both masks, so one pass sets the count text, its visibility and the
            // title.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Returns false for unknown ids, so the caller can tell the variable does not belong to
        // this layout.
        if (114 == variableId) {
            this.setItemId((Long) value);
        } else if (160 == variableId) {
            this.setTitle((String) value);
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
