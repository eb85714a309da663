/*
 * Binds a category name onto the label of a row whose root, label, arrow image and bottom line are
 * located once through mapBindings. setCategoryName stores the name, marks bit 0x1 and asks for a
 * rebind, and invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the
 * lock and writes the label when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;

public class ArrowItemBinding extends CategoryItemBinding5 {

    /**
     * Maps the arrow image and bottom line ids to slots 2 and 3 of the array mapBindings returns;
     * slots 0 and 1 hold the root and the label.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public ArrowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ArrowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2], (ConstraintLayout) bindings[0],
                (TextView) bindings[1], (View) bindings[3]);
        root.setTag(null);
        label.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageArrow, 2);
        viewIds.put(R.id.viewLineBottom, 3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCategoryName(@Nullable String categoryName) {
        this.categoryName = categoryName;
        synchronized (this) {
            // set dirty flag 0x1
            dirtyFlags |= 0x1L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(21);
        //requestRebind method confirms that the views bound to the data are only updated when it's necessary, and only once per frame.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is 0 when no views need to be updated.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches the variable id to its setter.
        if (21 == variableId) {
            setCategoryName((String) variable);
        } else {
            // Any other id returns false, so the caller can tell this binding has no such
            // variable.
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending 0x1, but 0x2 alone already makes executeBindings
            // write the label.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String categoryName;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter that runs during the pass sets
            // its bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        categoryName = this.categoryName;
        // Mask 0x3 covers both bits. After setCategoryName("Shoes") the flags are 0x1, and 0x1 &
        // 0x3 is nonzero, so the label gets the text; a null name goes to setText as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(label, categoryName);
        }
    }
}
