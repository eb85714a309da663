/*
 * Binds a share settings layout to the fields of ShareSettingsBindingBase: a logo, a title, a
 * terms text and a switch, all found by id. No variables are declared. The binding work is limited
 * to mapping views in the constructor and clearing the dirty flag in the single pass that
 * invalidateAll schedules.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class ShareSettingsBinding extends ShareSettingsBindingBase {

    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the constructor's casts: 1 is the ImageView, 2 and 3 are
        // TextViews, and 4 is the SwitchMaterial; slot 0 is the root.
        sViewsWithIds.put(R.id.imageViewShareLogo, 1);
        sViewsWithIds.put(R.id.textShareTitle, 2);
        sViewsWithIds.put(R.id.textShareTerms, 3);
        sViewsWithIds.put(R.id.switchShare, 4);
    }

    public ShareSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ShareSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: logo, switch, terms text (slot 3), then
        // title text (slot 2).
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (SwitchMaterial) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit; any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id even though nothing is stored, since the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
