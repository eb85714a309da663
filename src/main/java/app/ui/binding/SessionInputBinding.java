/*
 * Binds a text field to an appointment booking view model and turns the field into a tap target.
 * On a full invalidation the field is made non-focusable with no cursor and given a click
 * listener. A tap posts a show-confirmation event to the view model's events. Setting the view
 * model only stores it and sets bit 0x1, which no view depends on; full invalidation uses 0x2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.commons.ui_components.MafValidateableInputLayout;

import app.booking.appointment.BookAppointmentViewModel;
import app.booking.appointment.BookingEvent;
import app.ui.listeners2.PositionClickListener;

public class SessionInputBinding extends AddressInputBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    @Nullable
    public final View.OnClickListener onClickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Slot 2, the input layout, is found by resource id; slot 0 is the root layout and slot 1
        // the edit text, whose tags the constructor clears.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.editSessionInputLayout, 2);
    }

    public SessionInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private SessionInputBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange returns false.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[1], (MafValidateableInputLayout) bindings[2]);
        this.addressEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the bit that the single block in executeBindings tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (172 == variableId) {
            setInputViewModel((BookAppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputViewModel(@Nullable BookAppointmentViewModel inputViewModel) {
        // The listener reads mInputViewModel at click time, so no view needs updating here.
        this.mInputViewModel = inputViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only on a full invalidation; 0x1 alone does no view work.
        if ((dirtyFlags & 0x2L) != 0) {
            // the field only reacts to clicks and cannot be typed into
            EditText editText = this.addressEditText;
            editText.setFocusable(false);
            // Long-click is turned off as well, so a press cannot start text selection; the cursor
            // is hidden because the text is never edited through this field.
            editText.setLongClickable(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(true);
            editText.setCursorVisible(false);
            this.addressEditText.setOnClickListener(this.onClickListener);
        }
    }
    @Override
    public final void onPositionClick(int item, View view) {
        BookAppointmentViewModel inputViewModel = mInputViewModel;

        boolean inputViewModelJavaLangObjectNull = (inputViewModel) != (null);
        if (inputViewModelJavaLangObjectNull) {

            // postValue queues the event for the main thread; with no view model the tap does
            // nothing.
            inputViewModel.events.postValue(BookingEvent.ShowConfirmation.INSTANCE);
        }
    }
}
