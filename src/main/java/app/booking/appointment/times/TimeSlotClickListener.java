/*
 * Handles a tap on a booking time row by moving the selected flag in the view model's bookingTimes
 * list to the tapped slot. It then copies that slot's display time text and remote time text into
 * the view model's selected appointment. The listener keeps no state of its own; it re-reads
 * bookingTimes from the view model at each step and indexes it with the row's adapter position.
 * Between the two copies it sets the view model's loading flag to true, and it never clears that
 * flag.
 */
package app.booking.appointment.times;

import android.view.View;

import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment;
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookingTime;

import app.booking.appointment.BookAppointmentViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSlotClickListener implements View.OnClickListener {
    public final BookingTimeAdapter adapter;
    public final BookingTimeAdapter.BookingTimeViewHolder viewHolder;

    public TimeSlotClickListener(BookingTimeAdapter bookingTimeAdapter, BookingTimeAdapter.BookingTimeViewHolder timeViewHolder) {
        this.adapter = bookingTimeAdapter;
        this.viewHolder = timeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        BookingTimeAdapter bookingTimeAdapter = this.adapter;
        BookingTimeAdapter.BookingTimeViewHolder timeViewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(bookingTimeAdapter, "this$0");
        Intrinsics.checkNotNullParameter(timeViewHolder, "this$1");
        BookAppointmentViewModel viewModel = bookingTimeAdapter.viewModel;
        // Indexes bookingTimes directly. If the row is no longer bound this is -1 and the tap is
        // ignored.
        int position = timeViewHolder.getAbsoluteAdapterPosition();
        if (position < 0) {
            return;
        }

        // Deselect the previously selected time slot
        ArrayList<BookingTime> times = viewModel.bookingTimes.getValue();
        BookingTime previousTime = null;
        if (times != null) {
            // Only the first flagged slot is cleared, because the loop stops there; any further
            // flagged slots stay selected.
            for (BookingTime time : times) {
                if (time.getSelected()) {
                    previousTime = time;
                    break;
                }
            }
        }
        if (previousTime != null) {
            previousTime.setSelected(false);
        }

        // Select the clicked time slot
        ArrayList<BookingTime> currentTimes = viewModel.bookingTimes.getValue();
        BookingTime clickedTime = null;
        if (currentTimes != null) {
            // The adapter position must be within the list; a list shorter than the adapter makes
            // get throw IndexOutOfBoundsException.
            clickedTime = currentTimes.get(position);
        }
        // For example, with slot 1 selected and slot 3 tapped, slot 1 is cleared and slot 3 set;
        // tapping slot 3 again clears it and sets it again.
        if (clickedTime != null) {
            clickedTime.setSelected(true);
        }

        ArrayList<BookingTime> timesForText = viewModel.bookingTimes.getValue();
        String bookingTimeText = null;
        if (timesForText != null) {
            BookingTime textTime = timesForText.get(position);
            if (textTime != null) {
                bookingTimeText = textTime.getBookingTimeText();
            }
        }
        // With no selected appointment, the display text is dropped and only the selection flags
        // change.
        BookAppointment appointment = viewModel.selectedAppointment.getValue();
        if (appointment != null) {
            appointment.setSelectedTime(bookingTimeText);
        }
        // Loading is switched on after the display time is stored and before the remote time is;
        // nothing here switches it off.
        viewModel.setLoading(true);

        String remoteTimeText = null;
        ArrayList<BookingTime> timesForRemote = viewModel.bookingTimes.getValue();
        if (timesForRemote != null) {
            BookingTime remoteTime = timesForRemote.get(position);
            if (remoteTime != null) {
                remoteTimeText = remoteTime.getBookingRemoteTimeText();
            }
        }
        BookAppointment remoteAppointment = viewModel.selectedAppointment.getValue();
        if (remoteAppointment != null) {
            remoteAppointment.setSelectedRemoteTime(remoteTimeText);
        }
    }
}
