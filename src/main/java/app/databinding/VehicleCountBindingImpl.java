/*
 * Shows an Integer count as text. Calling setCount, or setVariable with id 50, stores the value in
 * mCount, sets dirty bit 0x1, notifies observers and requests a rebind. executeBindings converts
 * the value with toString and puts it in the count text. invalidateAll sets bit 0x2, so the first
 * pass after construction binds as well.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VehicleCountBindingImpl extends VehicleCountBinding {

    @NonNull
    public final TextView countText;

    public long dirtyFlags = -1L;

    public VehicleCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the container passed to the base class, and slot 1 is the count text kept
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // The views are mapped once and handed on by index.
    private VehicleCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        if (50 == variableId) {
            // A value that is not an Integer under id 50 makes this cast throw a
            // ClassCastException.
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setCount during the run
        // schedules a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        java.lang.String countString = null;

        // Either flag (mask 0x3) triggers the work. For example, a count of 7 becomes the text
        // "7", while a null count leaves countString null and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (count != null) {
                // read count.toString()
                countString = count.toString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countString);
        }
    }
}
