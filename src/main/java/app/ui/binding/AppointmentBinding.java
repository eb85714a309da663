/*
 * Declares the data-binding holder for an appointment row. It keeps final references to the row's
 * colour swatch, flex layout, image and the date, time, service, staff, status and price texts. It
 * also holds a bindable BookAppointment that a concrete subclass receives through setAppointment.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dranotix.malls.commons.ui_components.MafProductColor;
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment;

public abstract class AppointmentBinding extends ViewDataBinding {


    @NonNull
    public final MafProductColor colorView;

    @NonNull
    public final FlexboxLayout flexLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView serviceText;

    @NonNull
    public final AppCompatTextView staffText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView priceText;

    @Bindable
    public BookAppointment appointment;


    /**
     * The base arguments go to ViewDataBinding first, then each child view is stored. The view
     * parameters are ordered differently from the field declarations, so a caller must follow the
     * parameter list, not the field order.
     */
    public AppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, MafProductColor colorView, FlexboxLayout flexLayout, AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView serviceText, AppCompatTextView staffText, AppCompatTextView statusText, AppCompatTextView priceText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.colorView = colorView;
        this.flexLayout = flexLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.serviceText = serviceText;
        this.staffText = staffText;
        this.statusText = statusText;
        this.priceText = priceText;


    }


    public abstract void setAppointment(@Nullable BookAppointment appointment);


}
