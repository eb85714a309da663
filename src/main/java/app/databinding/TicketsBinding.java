/*
 * Concrete tickets binding with no variables and no expressions. Its constructor locates the views
 * through mapBindings and idToIndex, and its bind pass only clears the pending flag, so all
 * content is set by callers through the exposed views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

public class TicketsBinding extends AbstractTicketsBinding  {

    /**
     * Slots 1 to 4 come from view ids; slot 0 is the root ConstraintLayout, found by its tag.
     */
    @Nullable
    public static final android.util.SparseIntArray idToIndex;

    static {
        idToIndex = new android.util.SparseIntArray();
        idToIndex.put(R.id.layoutTopBar, 1);
        idToIndex.put(R.id.textPageTitle, 2);
        idToIndex.put(R.id.groupHeaderView, 3);
        idToIndex.put(R.id.recyclerTickets, 4);
    }

    // dirty flag 0x1: invalidate all
    public long dirtyFlags = -1;

    public TicketsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idToIndex));
    }

    private TicketsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as topBarLayout and the view with id layoutTopBar in slot 1
        // is passed as divider; headerGroup, ticketList and pageTitle come from slots 3, 4 and 2.
        super(bindingComponent, root, 0
                , (Group) bindings[3], (ConstraintLayout) bindings[0]
                , (View) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[2]
        );
        this.topBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag bit; hasPendingBindings stays true until the next executeBindings
            // clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
