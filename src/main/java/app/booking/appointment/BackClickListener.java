/*
 * Click listener that asks the booking fragment's host activity to handle a back press, so tapping
 * the view acts like the system back button.
 */
package app.booking.appointment;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.dranotix.malls.features.calnedex.presentation.booking_appointment.BookAppointmentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final BookAppointmentFragment fragment;

    public BackClickListener(BookAppointmentFragment bookAppointmentFragment) {
        this.fragment = bookAppointmentFragment;
    }

    @Override
    public final void onClick(View view) {
        BookAppointmentFragment bookAppointmentFragment = this.fragment;
        int defaultIndex = BookAppointmentFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(bookAppointmentFragment, "this$0");
        // getActivity is null once the fragment is detached, so a click that arrives after
        // detachment does nothing instead of throwing.
        ComponentActivity activity = bookAppointmentFragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
