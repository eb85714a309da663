/*
 * Binds a layout with a LinearLayout root and one text view, which is found through viewIdMap and
 * handed to the TextOnlyBinding superclass. It has no bindable variables, so the dirty-flag cycle
 * only records and clears a pending rebind: the constructor calls invalidateAll, which sets the
 * flag and requests a rebind, and executeBindings resets it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class CallUsBinding extends TextOnlyBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public CallUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills an array of two slots; the private constructor reads slot 1 as the
        // text view and slot 0 as the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap));
    }

    private CallUsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        viewIdMap.put(R.id.buttonReservationCallUs, 1);
    }
}
