/*
 * Binds a parking navigation layout with an image, two text views and a navigate button image, and
 * no bound variables. The views are resolved once and handed to `ParkingStatusBindingBase`, and
 * each binding pass only clears the dirty flag.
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

public class NavigationBinding extends ParkingStatusBindingBase {

    @Nullable
    public static final SparseIntArray viewIdIndexes;
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root, found through its tag; the four view ids map to slots 1–4.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.navigationImageView, 1);
        viewIdIndexes.put(R.id.textView6, 2);
        viewIdIndexes.put(R.id.directionTextView, 3);
        viewIdIndexes.put(R.id.parkingNavigateButton, 4);
    }

    public NavigationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, NavigationBinding.viewIdIndexes));
    }

    private NavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order (3, 1, 4, 2 after the root);
        // there are no observable local fields.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a pass only resets the flag and `hasPendingBindings`
            // then returns false.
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
            // Bit 1 marks a rebind as pending; `requestRebind` schedules the pass that clears it.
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
