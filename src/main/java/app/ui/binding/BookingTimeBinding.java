/*
 * Binds one booking time slot to a radio button: the button is checked from the slot's selected
 * flag and labelled with the slot's text. setBookingTime, or a property change reported by the
 * observed slot, sets bits in dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and writes only the views whose bits are set. Bit 0x1 marks a new slot or a
 * whole-object change, 0x2 a change to property id 126, and 0x4 a full invalidation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookingTime;

public class BookingTimeBinding extends BookingTimeItemBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The constructor replaces this with 0x4 through invalidateAll; every read and write of it
     * elsewhere holds this instance's lock.
     */
    public long dirtyFlags = -1L;

    public BookingTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds two views: index 0 is the root layout and index 1 the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private BookingTimeBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; setBookingTime registers the slot as field
        // 0.
        super(bindingComponent, root, 1, (AppCompatRadioButton) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.timeRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 passes both masks in executeBindings and so
            // rewrites every view anyway.
            dirtyFlags = 0x4L;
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
        if (12 == variableId) {
            setBookingTime((BookingTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookingTime(@Nullable BookingTime bookingTime) {
        // Moves change observation to the new slot, so its notifications arrive in onFieldChange
        // as local field 0; with a null slot nothing is observed.
        updateRegistration(0, bookingTime);
        this.mBookingTime = bookingTime;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookingTime((BookingTime) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookingTime(BookingTime BookingTime, int fieldId) {
        // Field id 0 means the whole object changed, so both the checked state and the text are
        // redone.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookingTime bookingTime = mBookingTime;
        String bookingTimeBookingTimeText = null;
        boolean bookingTimeSelected = false;

        // For example, after setBookingTime the bits are 0x1, which passes both this 0x7 mask and
        // the 0x5 mask below; with a null slot the button is unchecked and given null text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (bookingTime != null) {
                    // read bookingTime.selected
                    bookingTimeSelected = bookingTime.getSelected();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {


                if (bookingTime != null) {
                    // read bookingTime.bookingTimeText
                    bookingTimeBookingTimeText = bookingTime.getBookingTimeText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.timeRadio, bookingTimeSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.timeRadio, bookingTimeBookingTimeText);
        }
    }
}
