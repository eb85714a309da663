/*
 * Holds a list layout whose only view of interest is a RecyclerView, with no bound variables or
 * expressions. mapBindings finds the RecyclerView by id, puts it in slot 1 of a two-slot array and
 * passes it to the parent type. executeBindings only clears the bits that invalidateAll sets, so a
 * rebind changes nothing on screen.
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

public class ProductsListBinding2 extends RecyclerListBinding {

    @Nullable
    public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        // Slot 1 of the mapped array; slot 0 is the root layout.
        viewIndices.put(R.id.productsRecyclerView, 1);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ProductsListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndices));
    }

    // the views are mapped once and shared by all bindings below
    private ProductsListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expression reads any state, so clearing the flags is the whole pass. Afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            this.dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
