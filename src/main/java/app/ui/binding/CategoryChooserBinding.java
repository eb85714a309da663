/*
 * Puts a headline into the toolbar title of a category chooser screen whose root, toolbar, label
 * and category list are located once through mapBindings. setHeadline marks bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock, then
 * updates the toolbar title when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafToolbar;

public class CategoryChooserBinding extends ListToolbarBinding {

    /**
     * Adds the label and recycler ids as slots 2 and 3; slots 0 and 1, the root and the toolbar,
     * are not in this map.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Every bit is set at first, until the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    public CategoryChooserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private CategoryChooserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0], (RecyclerView) bindings[3],
                (TextView) bindings[2], (MafToolbar) bindings[1]);
        root.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.textChooseCategory, 2);
        viewIds.put(R.id.recyclerCategories, 3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHeadline(@Nullable String headline) {
        this.headline = headline;
        synchronized (this) {
            // set dirty flag 0x1
            dirtyFlags |= 0x1L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(160);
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
        if (160 == variableId) {
            setHeadline((String) variable);
        } else {
            // Unknown ids return false, so the caller can tell the variable belongs elsewhere.
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x2 alone is enough to make the next pass write the
            // headline.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String headline;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step lets a concurrent setHeadline
            // mark bit 0x1 for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        headline = this.headline;
        // For example, setHeadline(null) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so
        // null is passed to setToolbarTitle as is.
        if ((dirtyFlags & 0x3L) != 0) {
            toolbar.setToolbarTitle(headline);
        }
    }
}
