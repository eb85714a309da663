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

    public final SignUpFragment fragment;

    /**
     * Opens the picker at today's date. Calendar.get(1), get(2) and get(5) are YEAR, MONTH and
     * DAY_OF_MONTH, with the month zero-based as DatePickerDialog expects. The picked date reaches
     * DateSelectedListener through DatePickerListener.
     */
    @Override
    public final void onClick(View view) {
        SignUpFragment fragment = this.fragment;
        int i = SignUpFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(AppUtils.addToDate(new Date(), 2, 1));
        calendar.set(5, calendar.getActualMaximum(5));
        DateSelectedListener dateSelectedListener = new DateSelectedListener(fragment);
        Calendar calendar2 = Calendar.getInstance();
        new DatePickerDialog(fragment.requireContext(), R.style.DatePickerDialog, new DatePickerListener(dateSelectedListener), calendar2.get(1), calendar2.get(2), calendar2.get(5)).show();
    }

    public BirthDateClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }
}
