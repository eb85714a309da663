/*
 * Holds the views of a delivery-time row, an icon with a title text and a value text inside a
 * layout, with no variables and no bound expressions. executeBindings only clears the pending
 * flag, so the views keep whatever the layout itself sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;

public class DeliveryTimeBinding extends PlainLayoutBinding {

    public long dirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.imageLocationDelivery, 1);
        sViewsWithIds.put(R.id.textDeliveryTimeTitle, 2);
        sViewsWithIds.put(R.id.textDeliveryTimeValue, 3);

    }

    public DeliveryTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        // mapBindings fills four slots: slot 0 is the layout and slots 1 to 3 come from the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding by index.
    private DeliveryTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                );
        dirtyFlags = -1;

        this.layoutDeliveryAddress.setTag(null);

        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized(this) {

            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                // Bit 1 is the only flag; it keeps hasPendingBindings true until the next
                // executeBindings clears it.
                dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so no change here ever leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // No variable is stored; the method returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

}
