package app.cyretor.confirmdetails;

import android.view.View;

import app.dialog.rx.ErrorModelMapper;
import app.dialog.rx.SingleSourceMapper;
import app.cyretor.binding.BookingFormBinding;
import app.util.MiscHelpersKt;
import com.dranotix.malls.features.cyretor.data.model.CyreTorServiceRequest;
import com.dranotix.malls.features.cyretor.data.model.SubServices;
import com.dranotix.malls.features.cyretor.presentation.servicerequest.confirmdetails.CyreTorConfirmDetailsFragment;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import cyretor.service.CyreTorRequest;
import ui.indexclick.CountryCode;

public final class ConfirmDetailsSubmitClickListener implements View.OnClickListener {
    public final CyreTorConfirmDetailsFragment fragment;

    public ConfirmDetailsSubmitClickListener(CyreTorConfirmDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public final void onClick(View view) {
        CyreTorConfirmDetailsViewModel viewModel = (CyreTorConfirmDetailsViewModel) fragment.getViewModel();
        String serviceId = fragment.getArgs().bookingDetails.getSelectedService().getServiceId();
        SubServices selectedSubService = fragment.getArgs().bookingDetails.getSelectedSubService();
        // The sub-service is optional; the request carries a null id when none is selected.
        String subServiceId = selectedSubService != null ? selectedSubService.getId() : null;
        String date = MiscHelpersKt.formatDate(fragment.getArgs().bookingDetails.getSessionTime().date, "MM/dd/yyyy", null, 2);
        // Null results become empty strings, so the request never gets a null date or time.
        if (date == null) {
            date = "";
        }
        // 24-hour format, so half past two in the afternoon is sent as "14:30".
        String startTime = MiscHelpersKt.formatDate(fragment.getArgs().bookingDetails.getSessionTime().date, "HH:mm", null, 2);
        if (startTime == null) {
            startTime = "";
        }
        // String.valueOf turns a null Editable into the text "null"; empty fields are sent as "".
        String emailAddress = String.valueOf(((BookingFormBinding) fragment.getBinding()).emailInput.getText());
        String firstName = String.valueOf(((BookingFormBinding) fragment.getBinding()).firstNameInput.getText());
        String lastName = String.valueOf(((BookingFormBinding) fragment.getBinding()).lastNameInput.getText());
        CountryCode countryCode = ((CyreTorConfirmDetailsViewModel) fragment.getViewModel()).selectedCountryCode.getValue();
        String mobileCode;
        // An empty dial code is sent when no country is selected or the selected one has no code.
        if (countryCode == null || (mobileCode = countryCode.dialCode) == null) {
            mobileCode = "";
        }
        String mobileNumber = String.valueOf(((BookingFormBinding) fragment.getBinding()).mobileNumberInput.getText());
        // Sent as the raw text typed in, without parsing it as a number.
        String noOfPeople = String.valueOf(((BookingFormBinding) fragment.getBinding()).noOfPeopleInput.getText());
        String comments = String.valueOf(((BookingFormBinding) fragment.getBinding()).commentsInput.getText());
        CyreTorServiceRequest request = new CyreTorServiceRequest(serviceId, subServiceId, date, startTime,
                emailAddress, firstName, lastName, mobileCode, mobileNumber, noOfPeople, comments);
        // Loading is posted before the request is subscribed, so the UI switches state before any
        // result can arrive.
        viewModel.bookingState.postValue(BookingState.Loading.INSTANCE);
        CyreTorRequest cyreTorRequest = viewModel.cyreTorRequest;
        // The call runs on the io scheduler and its result is handled on the main thread.
        Single single = cyreTorRequest.cyreTorRepository.scheduleService(cyreTorRequest.mallId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // map failures to an error model
        Single mappedSingle = single.onErrorResumeNext(new SingleSourceMapper(ErrorModelMapper.INSTANCE));
        BookingSuccessHandler successHandler = new BookingSuccessHandler(viewModel);
        // onErrorReturn comes after map, so a failure in the success handler also ends up as an
        // Error state; the empty subscribe never sees an error.
        Disposable disposable = mappedSingle.map(new UnitMapAdapter(successHandler))
                .onErrorReturn(new ErrorStateMapper(viewModel))
                .subscribe();
        // Clearing the view model's composite disposes this subscription while the request is
        // still pending.
        viewModel.compositeDisposable.add(disposable);
    }
}
