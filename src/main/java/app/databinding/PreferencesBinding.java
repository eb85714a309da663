/*
 * Binds a preferences screen that has no variables of its own around an included toolbar layout.
 * Each hook the data binding library calls, invalidation, pending checks, the binding pass and the
 * lifecycle owner, is forwarded to the nested toolbarBinding, while the recycler, texts, button
 * and progress bar are only looked up.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView;

public class PreferencesBinding extends AbstractPreferencesBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots; the include listed for the root at index 0 puts the
        // layout_toolbar_transparent binding into slot 1, which becomes toolbarBinding.
        sIncludes =
                new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_transparent"},
                new int[]{1}, new int[]{R.layout.layout_toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 come from these view ids.
        sViewsWithIds.put(R.id.textPreferencesMsg1, 2);
        sViewsWithIds.put(R.id.textPreferencesMsg2, 3);
        sViewsWithIds.put(R.id.recyclerPreferences, 4);
        sViewsWithIds.put(R.id.buttonDone, 5);
        sViewsWithIds.put(R.id.progressPreferences, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public PreferencesBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private PreferencesBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        //noinspection unchecked
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[5]
                , (ProgressBar) bindings[6]
                , (BaseRecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ToolbarTextBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Local field count 1 in the super call reserves field 0 for the toolbar; registering it
        // as contained routes its changes to onFieldChange as that field.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Only the toolbar has anything to bind, so this pass runs its pending bindings.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes the next pass redraw the toolbar rather than just clear
        // this binding's flags.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar follows the same lifecycle owner as this screen.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // the included toolbar binding changed as a whole
                if (fieldId == 0) {
                    // Setting 0x1 and returning true makes the library request a rebind; any other
                    // field or local field id returns false.
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
}
