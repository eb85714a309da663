/*
 * Concrete binding for the favourites screen with type tabs, a view pager, an empty state and two
 * included layouts. Its one variable, a nullable Boolean set through setVisible, decides whether
 * the root of the included storesSection is shown. The included bindings are created by
 * mapBindings, registered as contained bindings, watched through onFieldChange and given the same
 * lifecycle owner. Every executeBindings pass ends by running their pending bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belongi.citycenter.R;
import com.google.android.material.tabs.TabLayout;

public class FavoritesTypesBinding extends BaseShopOnlineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray idToIndex;

    static {
        // Eight slots. Inside slot 0, the root, layout_toolbar_transparent is mapped to slot 2 and
        // layout_maf_progress to slot 3.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(
                0, new String[] {"layout_toolbar_transparent", "layout_maf_progress"},
                new int[] {2, 3},
                new int[] {R.layout.layout_toolbar_transparent, R.layout.layout_maf_progress});
        // Plain views without expressions get slots 1 and 4 to 7, because slots 2 and 3 are taken
        // by the includes.
        idToIndex = new android.util.SparseIntArray();
        idToIndex.put(R.id.layoutEmptyState, 1);
        idToIndex.put(R.id.layoutFavoritesContainer, 4);
        idToIndex.put(R.id.tabLayoutTypes, 5);
        idToIndex.put(R.id.viewPagerTypes, 6);
        idToIndex.put(R.id.groupTabs, 7);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags: 0x1 and 0x2 included layouts, 0x4 visible, 0x8 invalidate all
    public long dirtyFlags = -1;

    public FavoritesTypesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, idToIndex));
    }

    private FavoritesTypesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two included bindings, which
        // onFieldChange numbers 0 and 1.
        super(bindingComponent, root, 2
                , (Group) bindings[7], (View) bindings[1], (FrameLayout) bindings[4]
                , (ImageOnlyBinding) bindings[3], (TabLayout) bindings[5], (ToolbarTextBinding) bindings[2]
                , (ViewPager) bindings[6]
        );
        // Marks the included binding as contained, so its rebind requests are forwarded to this
        // binding.
        setContainedBinding(this.storesSection);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 passes the 0xc mask, and both included bindings are invalidated too, so the
            // whole tree is rewritten.
            dirtyFlags = 8;
        }
        emptyState.invalidateAll();
        storesSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (storesSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ImageOnlyBinding emptyState and 1 is the ToolbarTextBinding
                // storesSection; any other id returns false.
                return onChangeEmptyState((ImageOnlyBinding) object, fieldId);
            case 1 :
                return onChangeStoresSection((ToolbarTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(ImageOnlyBinding EmptyState, int fieldId) {
        // Only fieldId 0 marks the included binding dirty; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoresSection(ToolbarTextBinding StoresSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same owner, so their LiveData bindings follow the host's
        // lifecycle.
        emptyState.setLifecycleOwner(lifecycleOwner);
        storesSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        int visibleViewGONEVISIBLE = 0;

        // 0xc is 0x4 (visible) plus 0x8 (invalidate all). safeUnbox turns null into false, so
        // setVisible(null) gives GONE and setVisible(true) gives VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
                // GONE unless visible is true
                visibleViewGONEVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(visible)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.storesSection.getRoot().setVisibility(visibleViewGONEVISIBLE);
        }
        // The included bindings are flushed on every pass, whatever bits were set.
        executeBindingsOn(emptyState);
        executeBindingsOn(storesSection);
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 139 is the id that setVariable routes to setVisible.
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false, and a non-Boolean value with id 139 fails the cast.
            if (139 == variableId) {
                setVisible((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}
