/*
 * Renders one observable time slot as a text chip. The slot's label becomes the text, and its
 * selected flag chooses both a filled or outlined background drawable and a text color.
 * setTimeSlot registers the slot in local field 0, so later notifications arrive through
 * onFieldChange. Bit 0x1 marks a new or wholly changed slot, 0x2 a change to field id 126, and 0x4
 * invalidateAll. executeBindings reads selected and restyles the chip on any bit, but re-reads and
 * resets the label only for 0x1 or 0x4.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class TimeSlotItemBinding extends app.databinding.TimeSlotBinding {


    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TimeSlotItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TimeSlotItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, and the slot uses index 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.slotText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setTimeSlot((com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlot) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeSlot(@Nullable com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlot TimeSlot) {
        // Moves the change listener from the previous slot object to this one.
        updateRegistration(0, TimeSlot);
        this.timeSlot = TimeSlot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeSlot((com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlot) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeSlot(com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlot TimeSlot, int fieldId) {
        switch (fieldId) {
            // Field id 0 is an all-properties notification, handled like setting a new slot.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // This only restyles the chip: 0x2 passes the 0x7 test but not the 0x5 test, so the
            // label stays as it is.
            case 126: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Any other field id schedules nothing.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so notifications that arrive
            // during this pass set fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlot timeSlot = this.timeSlot;
        java.lang.String timeSlotAvailableTimeSlotLabel = null;
        int timeSlotSelectedSlotTextColor = 0;
        boolean timeSlotSelected = false;
        android.graphics.drawable.Drawable CompatgetDrawableSlotTextContextTimeSlotSelectedRDrawableShape_rectangle_white_filledRDrawableShape_rectangle_white = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // A null slot counts as unselected, which gives the outlined background and white
                // text.
                if (timeSlot != null) {
                    // read timeSlot.selected
                    timeSlotSelected = timeSlot.getSelected();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(timeSlotSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // The label is read only when the object was set, reported a whole change, or was
            // invalidated.
            if ((dirtyFlags & 0x5L) != 0) {
                if (timeSlot != null) {
                    // read timeSlot.availableTimeSlotLabel
                    timeSlotAvailableTimeSlotLabel = timeSlot.getAvailableTimeSlotLabel();
                }
            }


                // read timeSlot.selected ? R.drawable.shape_rectangle_white_filled : R.drawable.shape_rectangle_white
                CompatgetDrawableSlotTextContextTimeSlotSelectedRDrawableShape_rectangle_white_filledRDrawableShape_rectangle_white = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.slotText.getContext(), ((timeSlotSelected) ? (R.drawable.shape_rectangle_white_filled) : (R.drawable.shape_rectangle_white)));
                // read timeSlot.selected ? @color/selected_filter_text_color : @color/white
                timeSlotSelectedSlotTextColor = ViewDataBinding.getColorFromResource(this.slotText, ((timeSlotSelected) ? (R.color.selected_filter_text_color) : (R.color.white)));
        }
        // Example: a selected slot after a field-126 notification leaves the mask at 0x2. 0x2 &
        // 0x7 is nonzero, so the filled drawable and selected color apply, while 0x2 & 0x5 = 0
        // leaves the text untouched.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.slotText, CompatgetDrawableSlotTextContextTimeSlotSelectedRDrawableShape_rectangle_white_filledRDrawableShape_rectangle_white);
            // The color was resolved from the resource against the chip's own context before this
            // call.
            this.slotText.setTextColor(timeSlotSelectedSlotTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slotText, timeSlotAvailableTimeSlotLabel);
        }
    }
}
