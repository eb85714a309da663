/*
 * Binds a quantity control layout to its superclass's fields. The layout has remove, decrease and
 * increase buttons, a quantity text and two guidelines, all found by id. It has no bindable
 * variables, so after the constructor's scheduled pass, executeBindings only clears the dirty
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

public class QuantityControlBinding extends QuantityControlBindingBase {

    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Together with slot 0 for the root, this gives seven slots. The constructor's casts rely on
     * slots 1 and 2 being Guidelines, slots 3, 4 and 6 ImageButtons, and slot 5 the text view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.buttonRemove, 3);
        sViewsWithIds.put(R.id.buttonDecrease, 4);
        sViewsWithIds.put(R.id.textQuantity, 5);
        sViewsWithIds.put(R.id.buttonIncrease, 6);
    }

    public QuantityControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private QuantityControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass's parameter order: decrease (4), increase (6), remove (3), end
        // guideline (2), start guideline (1), quantity text (5).
        super(bindingComponent, root, 0,
                (ImageButton) bindings[4],
                (ImageButton) bindings[6],
                (ImageButton) bindings[3],
                (Guideline) bindings[2],
                (Guideline) bindings[1],
                (MaterialTextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared after mapping, then setRootTag attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the whole flag set here; requestRebind runs executeBindings later rather
            // than at once.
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
        // Every variable id is accepted and ignored, since this layout declares none.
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
