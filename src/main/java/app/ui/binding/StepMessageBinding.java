/*
 * Holds the views of a step message block, an image and a text inside an inner layout under a
 * root, with no variables and nothing bound. executeBindings only clears the pending flag, so the
 * views show what the layout itself defines.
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

public class StepMessageBinding extends TitleLayoutBinding {

    public long dirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.stepOrderMessageLayout, 1);
        sViewsWithIds.put(R.id.imageStepMessage, 2);
        sViewsWithIds.put(R.id.textStepMessage, 3);

    }

    @NonNull
    public final ConstraintLayout rootLayout3;

    public StepMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        // Slot 0 is the root layout; slots 1 to 3 come from the ids above and go to the base
        // binding in the order image, inner layout, text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding by index.
    private StepMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
                );
        dirtyFlags = -1;

        this.rootLayout3 = (ConstraintLayout) bindings[0];

        this.rootLayout3.setTag(null);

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
                // Bit 1 is the only flag; it keeps hasPendingBindings true until executeBindings
                // clears it.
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
        // No registration exists, so there is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Nothing is stored; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

}
