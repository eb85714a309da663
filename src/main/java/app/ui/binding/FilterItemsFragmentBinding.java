/*
 * Pushes a bound title into the toolbar of the filter-items screen and exposes the toolbar and
 * list to the fragment. setTitle marks bit 1 and invalidateAll sets bit 2. executeBindings calls
 * setToolbarTitle when either bit is present, passing the title even when it is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafToolbar;

/**
 * Binding of fragment_filter_items (FilterItemsFragment, the list of a filter's categories): the
 * toolbar shows the bound title, the list is found by id. The first commit names the class (its
 * module's mapper creates it for that layout) but does not hold it: written from the fragment.
 */
public class FilterItemsFragmentBinding extends ViewDataBinding {
    /**
     * Only the list is mapped by id, into slot 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final MafToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public String title;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 2.
     */
    public long mDirtyFlags = -1;

    public FilterItemsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, toolbar and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FilterItemsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (MafToolbar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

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
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a setTitle during binding is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 means the title changed or a full rebind was requested.
        if ((dirtyFlags & 0x3L) != 0) {
            toolbar.setToolbarTitle(title);
        }
    }
}
