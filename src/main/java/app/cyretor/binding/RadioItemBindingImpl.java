/*
 * Data binding class for one time-slot radio. setSessionTime stores the slot and observes it, and
 * onFieldChange turns a property change of the observed slot into a dirty bit. executeBindings
 * then copies the slot's time and selected state into the radio. The superclass holds sessionTime
 * and radioButton.
 */
package app.cyretor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;

import app.ui.util.AppExtensionsKt;
import cyretor.session.CyreTorSessionTime;
import java.util.Locale;

/**
 * Binds one session time slot (item_men_lounge_time_slot): the radio shows the slot's time and is
 * checked while the slot is selected; a change of the slot's selected property rebinds it.
 */
public class RadioItemBindingImpl extends RadioItemBinding {
    // dirty bits: 0x1 sessionTime (object or its properties), 0x2 initial bind
    public long mDirtyFlags = -1;

    public RadioItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private RadioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is used for the session time.
        super(bindingComponent, root, 1, (AppCompatRadioButton) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSessionTime(@Nullable CyreTorSessionTime SessionTime) {
        // Registering first drops the listener on any earlier slot and listens to the new one, so
        // only the current slot's changes mark this binding dirty.
        updateRegistration(0, SessionTime);
        this.sessionTime = SessionTime;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CyreTorSessionTime slot = sessionTime;
        // With no slot nothing is written, so the radio keeps whatever it showed before.
        if ((dirtyFlags & 0x3L) != 0 && slot != null) {
            // Formats the slot's date as 12-hour time in English, so 14:05 shows as 02:05 PM.
            radioButton.setText(AppExtensionsKt.formatDate(slot.getSessionDate(), "hh:mm a", Locale.ENGLISH));
            radioButton.setChecked(slot.getSelected());
        }
    }
}
