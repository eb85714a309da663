/*
 * Binds a single filter row of a checkbox, a title and a quantity text, none of which has a
 * binding expression. mapBindings finds the three views and the root by id, puts them in a
 * four-slot array and passes them to the parent type. executeBindings only clears the bits that
 * invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class SingleFilterBinding extends CheckoutContentBinding {

    @Nullable
    public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        // Slots 1 to 3 hold the checkbox, the title and the quantity text, matching the casts in
        // the constructor; slot 0 is the root.
        viewIndices.put(R.id.checkboxSingleFilter, 1);
        viewIndices.put(R.id.textSingleFilterTitle, 2);
        viewIndices.put(R.id.textQuantity, 3);
    }

    public long dirtyFlags = -1L;

    public SingleFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndices));
    }

    // the views are mapped once and shared by all bindings below
    private SingleFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]);

        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is read or written to views, so this pass only ends the pending state that
            // invalidateAll started.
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
            dirtyFlags = 2;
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
        // 160 is the generated id of a String variable this layout does not bind
        if (160 == variableId) {
            // The value is cast and then dropped. A non-String value for id 160 fails the cast,
            // and any other id reports false.
            String filterOption = (String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
