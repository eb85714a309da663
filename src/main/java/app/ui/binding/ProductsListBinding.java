/*
 * Binds a layout that holds one RecyclerView and has no data variables, so executeBindings only
 * clears the dirty flag. The constructor maps the root and the list view and passes the list to
 * the superclass. It then requests a first rebind through invalidateAll.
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

public class ProductsListBinding extends RecyclerBinding2 {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        // The list view lands in slot 1 of the mapped array, while slot 0 is the tagged root.
        viewIdIndex.put(R.id.productsRecyclerView, 1);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ProductsListBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // A count of 2 sizes the mapped array to cover the root and the list view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndex));
    }

    private ProductsListBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root, Object[] binding) {
        super(bindingComponent, root, 0, (RecyclerView) binding[1]);

        this.rootLayout = (ConstraintLayout) binding[0];
        // The mapping tag is cleared once the root layout is held.
        this.rootLayout.setTag(null);

        super.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

}
