/*
 * Handles a tap on the birth date field by showing a DatePickerDialog in the sign-up fragment's
 * context, styled with R.style.DatePickerDialog. The chosen year, month and day go to
 * DatePickerListener, which builds a Calendar and passes it to a DateSelectedListener bound to the
 * same fragment.
 */
package app.signup.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment;

import java.util.Calendar;
import java.util.Date;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

// Birth date selection listener
public final class BirthDateClickListener implements View.OnClickListener {

    /**
     * Fragment that hosts the dialog and receives the picked date. It is set once in the
     * constructor.
     */
    public final SignUpFragment fragment;

    /**
     * Opens the picker at today's date, with the month zero-based as DatePickerDialog expects. The picked date reaches
     * DateSelectedListener through DatePickerListener.
     */
    @Override
    public final void onClick(View view) {
        SignUpFragment fragment = this.fragment;
        int i = SignUpFragment.ZERO_VALUE;
        // Throws if the fragment was passed in as null, before any dialog is built.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(AppUtils.addToDate(new Date(), Calendar.MONTH, 1));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        DateSelectedListener dateSelectedListener = new DateSelectedListener(fragment);
        Calendar calendar2 = Calendar.getInstance();
        new DatePickerDialog(fragment.requireContext(), R.style.DatePickerDialog, new DatePickerListener(dateSelectedListener), calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH)).show();
    }

    public BirthDateClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }
}
