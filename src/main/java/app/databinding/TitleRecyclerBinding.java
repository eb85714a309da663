/*
 * Binds a layout with a title text and a RecyclerView that carry no binding expressions. The
 * constructor takes the root from slot 0 and the title and list, found by id, from slots 1 and 2,
 * then hands them to RecyclerListBinding. With nothing to bind, the dirty flags only track whether
 * a pass is pending: they start at -1, invalidateAll sets them to 1 and executeBindings clears
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

public class TitleRecyclerBinding extends RecyclerListBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Both views are found by id rather than by tag, in slots 1 and 2 of the three-slot array.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.textTitle, 1);
        VIEW_IDS.put(R.id.recyclerItems, 2);
    }

    public long dirtyFlags = -1L;

    public TitleRecyclerBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null,
                VIEW_IDS));
    }

    private TitleRecyclerBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View view, Object[] objects) {
        super(bindingComponent, view, 0,
                (ConstraintLayout) objects[0],
                (RecyclerView) objects[2],
                (TextView) objects[1]);
        // The root is the only view found by tag, so only its tag is cleared before setRootTag
        // tags it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no expressions, clearing the flags is the whole pass; it ends the pending state
        // hasPendingBindings reports.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count is 0, so no observable reports changes here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 over the initial -1 so exactly one pass is scheduled.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variable, @Nullable final Object variableValue) {
        // Returns true for every id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }
}
