/*
 * Binds the login layout. It locates sixteen view slots, passes them to the base class, and keeps
 * the header's visibility and the prompt's text in step with the loggedIn variable. setLoggedIn,
 * or setVariable with id 137, stores the value, sets the 0x1 dirty bit and schedules a rebind;
 * invalidateAll sets the 0x2 bit instead. executeBindings takes and clears the flags under the
 * object's lock, then applies the value if either bit was set. hasPendingBindings reports whether
 * any bit is still set.
 */
package app.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import com.dranotix.malls.commons.ui_components.MafTextButton;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;

public class LoginBindingImpl extends LoginBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 to 15 come from view ids. Slots 1 and 2, the prompt and header texts, are
        // not listed, so mapBindings finds them through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonForgotPassword, 3);
        sViewsWithIds.put(R.id.inputLayoutPassword, 4);
        sViewsWithIds.put(R.id.editTextPassword, 5);
        sViewsWithIds.put(R.id.inputLayoutEmail, 6);
        sViewsWithIds.put(R.id.editTextEmail, 7);
        sViewsWithIds.put(R.id.buttonLogin, 8);
        sViewsWithIds.put(R.id.viewSeparator, 9);
        sViewsWithIds.put(R.id.buttonNewAccount, 10);
        sViewsWithIds.put(R.id.buttonFacebook, 11);
        sViewsWithIds.put(R.id.linearLoginContent, 12);
        sViewsWithIds.put(R.id.textLoginContent, 13);
        sViewsWithIds.put(R.id.textLoginSubContent, 14);
        sViewsWithIds.put(R.id.buttonGuest, 15);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0, the two tagged texts at 1 and 2, and the thirteen ids
        // above at 3 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's slot must match the table. textHeader is slot 2 and textLoginPrompt is slot
        // 1, the reverse of their order in the argument list.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[11]
            , (MafActionTextButton) bindings[3]
            , (MafTextButton) bindings[15]
            , (MafPrimaryButton) bindings[8]
            , (MafSecondaryButton) bindings[10]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[5]
            , (MafValidateableInputLayout) bindings[6]
            , (TextInputLayout) bindings[4]
            , (LinearLayout) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[9]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tags that mapBindings used to find the two bound texts are cleared once the views
        // are held, as is the root's tag.
        this.textHeader.setTag(null);
        this.textLoginPrompt.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit, overwriting the all-ones initial value, so the first pass applies the
        // current loggedIn, which is null until set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. A full rebind covers any pending loggedIn
                // change, because executeBindings reads mLoggedIn afresh under the 0x3 mask.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller can tell that the variable is not this
        // layout's. A non-null value that is not a Boolean makes the cast below throw
        // ClassCastException.
        boolean variableSet = true;
        // 137 is the binding variable id of loggedIn
        if (137 == variableId) {
            setLoggedIn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoggedIn(@Nullable Boolean LoggedIn) {
        // The field is written before the dirty bit is set, so any rebind that this bit triggers
        // reads the new value.
        this.mLoggedIn = LoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 137 are told first, then a rebind is scheduled to apply the value
        // to the views.
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step. A setLoggedIn that arrives
            // during the view updates sets 0x1 again and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loggedIn = mLoggedIn;
        int loggedInViewVISIBLEViewGONE = 0;
        java.lang.String textLoginPromptLoggedInStringLogInToContinueStringLog = null;

        // The 0x3 mask covers both the loggedIn bit and the full-rebind bit. Example: after
        // setLoggedIn(true) the flags are 0x1, so the header gets visibility 8 and the prompt gets
        // log_in_to_continue. After setLoggedIn(false) or null the header gets 0 and the prompt
        // gets log_in.
        if ((dirtyFlags & 0x3L) != 0) {
                // a null loggedIn counts as false
                boolean safeUnboxLoggedIn = ViewDataBinding.safeUnbox(loggedIn);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (safeUnboxLoggedIn) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                    }
                }
                // the header is hidden (GONE) once logged in
                loggedInViewVISIBLEViewGONE = ((safeUnboxLoggedIn) ? (8) : (0));
                // Both strings are read from the prompt view's resources at bind time, so they
                // follow the configuration in effect for that pass.
                textLoginPromptLoggedInStringLogInToContinueStringLog = ((safeUnboxLoggedIn) ? (textLoginPrompt.getResources().getString(R.string.log_in_to_continue)) : (textLoginPrompt.getResources().getString(R.string.log_in)));
        }
        // Views are touched only when a relevant bit was set, so a pass with no pending change
        // leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.textHeader.setVisibility(loggedInViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textLoginPrompt, textLoginPromptLoggedInStringLogInToContinueStringLog);
        }
    }
    // dirty flags: 0x1L loggedIn changed, 0x2L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
