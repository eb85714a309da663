/*
 * Concrete binding for a home screen whose layout includes a toolbar layout as a nested binding.
 * The static tables tell mapBindings which array slot each view lands in. The private constructor
 * hands most slots to the CollapsingToolbarBinding superclass and keeps the coordinator and app
 * bar itself. Its only state is mDirtyFlags: invalidation, or a change reported by the included
 * binding, sets bits; executeBindings clears them and runs the included binding's pending work.
 * Lifecycle owners are passed down to the included binding in the same way.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class HomeFragmentBindingImpl extends CollapsingToolbarBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: the include table says the root in slot 0 contains the
        // layout_home_toolbar include, whose binding goes into slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_home_toolbar});
        // Views that have ids are mapped to slots 3, 4 and 6 of the array that mapBindings builds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 3);
        sViewsWithIds.put(R.id.layoutSearch, 4);
        sViewsWithIds.put(R.id.recyclerHome, 6);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one watched field, the included toolbar binding, which
        // onFieldChange handles as local field id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (app.databinding.IconRowBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.collapsingToolbar.setTag(null);
        // Registering the include as a contained binding is what lets its changes come back
        // through onFieldChange.
        setContainedBinding(this.toolbarBinding);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the general bit 0x2 is set here; the include is invalidated on its own by
                // the next call.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this binding too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.IconRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.IconRowBinding Toolbar, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting toolbar bit 0x1 keeps hasPendingBindings true until the next
                    // executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read because no expression here depends on them;
            // the included binding still runs its own pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
