/*
 * Declares the data-binding holder for a loading or progress view tied to the appointment-booking
 * view model. It holds a title, message, image and progress bar, plus a bindable item set through
 * setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.booking.appointment.BookAppointmentViewModel;

public abstract class LoadingBinding extends ViewDataBinding {

    /**
     * fieldIndex is passed to ViewDataBinding in the slot the other holders use for their local
     * field count. The ProgressBar argument, not the TextView named progressBar2, is stored in
     * progressBar.
     */
    public LoadingBinding(Object dataBindingComponent, View view, int fieldIndex,
                          TextView titleText, TextView progressBar2,
                          ProgressBar progressBar, TextView messageText, ImageView imageView) {
        super(dataBindingComponent, view, fieldIndex);

        this.titleText = titleText;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.imageView = imageView;
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView imageView;

    /**
     * The m-prefixed bindable field whose abstract setter is setItem; it starts as null.
     */
    @Bindable
    public BookAppointmentViewModel mItem;


    public abstract void setItem(@Nullable BookAppointmentViewModel item);


}
