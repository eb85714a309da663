/*
 * Holds the slot text view and a bindable AvailableTimeSlot. setTimeSlot is abstract, so how a
 * slot becomes text is left to the implementation. As the setter's annotation shows, the timeSlot
 * field may be null, and defaultVariableId is the static value zero.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlot;

public abstract class TimeSlotBinding extends ViewDataBinding {
    @NonNull
    public final TextView slotText;
    @Bindable
    public AvailableTimeSlot timeSlot;

    public TimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView slotText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slotText = slotText;
    }

    public abstract void setTimeSlot(@Nullable AvailableTimeSlot timeSlot);

    public static final int defaultVariableId = 0;

}
