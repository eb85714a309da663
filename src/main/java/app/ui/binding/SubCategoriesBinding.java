/*
 * Binds a container layout that holds a sub-category list, but writes no values into its views.
 * executeBindings only clears the pending bits, and nothing is registered for observation, so
 * onFieldChange has nothing to react to.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import app.categories.subcategories.SubCategoriesListViewModel;

public class SubCategoriesBinding extends ContainerBinding {

    /**
     * Slot 1 of the mapped array is the list, which is passed to the superclass together with the
     * root in slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerSubCategories, 1);
    }

    public long dirtyFlags;

    public SubCategoriesBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    // The mapped views are needed for the super call, so they are passed in from the public constructor
    private SubCategoriesBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
        // Starts with every bit set; invalidateAll then narrows it to 2.
        dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is what makes hasPendingBindings report false after a pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Bit 2 is the only bit this class ever sets.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 172 is reported as handled; the cast makes a value of any other non-null type
        // throw ClassCastException.
        if (172 != variableId) {
            return false;
        }
        SubCategoriesListViewModel subCategoriesListViewModel = (SubCategoriesListViewModel) variable;
        return true;
    }
}
