/*
 * Binds a map-location layout whose ConstraintLayout root holds a map image, a close button and a
 * pin image. These views are resolved through viewIdMap and passed to the ImageActionBinding
 * superclass. With no bindable variables, executeBindings only clears the pending flag that
 * invalidateAll sets from the constructor, and no view is changed here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class MapLocationBinding extends ImageActionBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 1.
     */
    public long dirtyFlags = -1L;

    public MapLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns four slots. The constructor passes them to the superclass in a
        // different order from their ids: slot 2 (the close button) first, then slot 1 (the map
        // image) and slot 3 (the pin).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private MapLocationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageButton) bindings[2], (ImageView) bindings[1],
                (ImageView) bindings[3]);

        rootLayout = (ConstraintLayout) bindings[0];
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
        viewIdMap.put(R.id.imageShowMapLocation, 1);
        viewIdMap.put(R.id.imageButtonShowMapLocationClose, 2);
        viewIdMap.put(R.id.imageShowMapLocationPin, 3);
    }
}
