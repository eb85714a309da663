/*
 * Binds a category list screen's label and toolbar title to two strings, a subheading and a
 * heading, both set through setVariable. Each accepted id stores the string, sets a dirty bit and
 * requests a rebind. executeBindings clears the bits under the lock and writes only the views
 * whose bit is set. Nothing is observed, so onFieldChange never reports a change.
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
import com.google.android.material.button.MaterialButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.productsfilter.categories.SubFilterViewModel;

public class CategoryListBinding extends HeaderBinding {

    /**
     * Places the recycler and the button, found by id, into slots 3 and 4 of the mapped array.
     */
    @Nullable
    public static final SparseIntArray sViewIdsMap;
    /**
     * Dirty bits: 1 subheading, 2 heading, 8 full rebind. invalidateAll replaces the initial -1
     * with 8.
     */
    public long mDirtyFlags;

    static {
        sViewIdsMap = new SparseIntArray();
        sViewIdsMap.put(R.id.recyclerCategories, 3);
        sViewIdsMap.put(R.id.buttonViewItems, 4);
    }

    public CategoryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Collects five views into one array; the private constructor casts each slot to its view
        // type, so the indexes must stay in step.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewIdsMap));
    }

    // The views are mapped once and handed over, as the super call has to come first.
    private CategoryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // The 0 means no observed fields, which matches onFieldChange returning false.
        super(bindingComponent, view, 0,
                (MaterialButton) bindings[4],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[2],
                (MafToolbar) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a setter racing this pass keeps its bit for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String subheading = this.subheading;
        String heading = this.heading;
        // 10 is the heading bit plus the full-rebind bit, and 9 is the subheading bit plus it, so
        // the first pass after invalidateAll writes both.
        long headingDirty = dirtyFlags & 10L;
        long subheadingDirty = dirtyFlags & 9L;
        if (subheadingDirty != 0L) {
            TextViewBindingAdapter.setText(this.label, subheading);
        }

        if (headingDirty != 0L) {
            this.toolbar.setToolbarTitle(heading);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 meets both masks; assigning instead of ORing is enough for that reason.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet;
        // 157 sets the subheading shown in label, and 160 sets the heading shown as the toolbar
        // title; each notifies the same id it was set with.
        if (157 == variableId) {
            this.subheading = (String) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(157);
            super.requestRebind();
            variableSet = true;
        } else if (160 == variableId) {
            this.heading = (String) value;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(160);
            super.requestRebind();
            variableSet = true;
        } else if (172 == variableId) {
            SubFilterViewModel viewModel = (SubFilterViewModel) value;
            variableSet = true;
        } else {
            // Unknown ids return false, so the caller knows the variable was not taken.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
