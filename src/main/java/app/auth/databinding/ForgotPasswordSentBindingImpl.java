/*
 * Builds the binding by resolving the layout's views into a seven-slot array and handing them to
 * the base class in its parameter order, then tracks whether a rebind is pending with one
 * dirty-flag word. No view is updated by a rebind here. invalidateAll sets the flag and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;

public class ForgotPasswordSentBindingImpl extends ForgotPasswordSentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, which the private constructor reads on its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textDescription, 1);
        sViewsWithIds.put(R.id.textEmail, 2);
        sViewsWithIds.put(R.id.mSendAgainLinearLayout, 3);
        sViewsWithIds.put(R.id.textNoEmail, 4);
        sViewsWithIds.put(R.id.progressBalance, 5);
        sViewsWithIds.put(R.id.textSendAgain, 6);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ForgotPasswordSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the root in slot 0 plus the six ids mapped above, so it must stay
        // one more than the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ForgotPasswordSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order, and each slot must
        // match the table; for example sendAgainLayout comes from slot 3, the view whose id is
        // mSendAgainLinearLayout. A wrong slot either throws ClassCastException or quietly binds
        // the wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (MafActionTextButton) bindings[6]
            );
        // Slot 0 is the layout root and is cast to RelativeLayout, so changing the root's type in
        // the layout breaks this cast.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once the root tag is set, so the first rebind sees a finished binding; it
        // also replaces the all-ones initial flag value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock that invalidateAll uses makes hasPendingBindings report
        // false once this pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
