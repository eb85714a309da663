/*
 * Binds a layout made of an image, a title, a description and a read-more text to the fields of
 * ImageTitleBinding, with no data variables. The constructor maps the views once, tags the root
 * and requests a rebind. That rebind only clears the dirty state, so the binding keeps no state
 * beyond a pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;

public class DiscoverMoreBindingImpl extends ImageTitleBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Maps layout ids to slots 1 to 4 of the 5-slot bindings array. Slot 0 holds the root,
        // which is read in the constructor without an entry here.
        VIEW_IDS.put(R.id.discoverMoreImage, 1);
        VIEW_IDS.put(R.id.textTitleDiscoverBrand, 2);
        VIEW_IDS.put(R.id.textDescriptionCellCampaign, 3);
        VIEW_IDS.put(R.id.readMoreDiscover, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the object counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public DiscoverMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    // The views are mapped once and handed on by index.
    private DiscoverMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        // Clears the root's tag before setRootTag ties the root view to this binding.
        // invalidateAll comes last so the rebind it requests runs after every field has been
        // assigned.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so a run only zeroes the flags. hasPendingBindings then
        // reports false until invalidateAll is called again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
