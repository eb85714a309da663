/*
 * Binds a layout with an icon, a title and a subtitle, and no bound variables. The views are
 * resolved once and handed to `AvailabilityBindingBase`, and each binding pass only clears the
 * dirty flag.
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
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class IconTitleBinding extends AvailabilityBindingBase {

    @Nullable
    public static final SparseIntArray viewIdIndexes;
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root, found through its tag; the three view ids map to slots 1–3.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.imageViewIcon, 1);
        viewIdIndexes.put(R.id.textViewTitle, 2);
        viewIdIndexes.put(R.id.textViewSubtitle, 3);
    }

    public IconTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, IconTitleBinding.viewIdIndexes));
    }

    private IconTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The subtitle (slot 3) goes to the base before the title (slot 2), in the base
        // constructor's parameter order; there are no observable local fields.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a pass only resets the flag, which makes
            // `hasPendingBindings` false.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this class uses; it marks a rebind as pending.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever accepted.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, so callers always see success.
        return true;
    }
}
