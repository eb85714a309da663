/*
 * When the user submits, this builds a CyreTorServiceRequest from the fragment's navigation
 * arguments, its form fields and the view model's selected country, and sends it through the view
 * model's repository service. The call runs on the io scheduler and delivers on the main thread. A
 * success goes to ScheduleSuccessHandler. Any error is turned into an error model and then into a
 * Failure posted to the view model's result LiveData. The subscription is added to the view
 * model's composite disposable so the view model can dispose it.
 */
package app.cyretor.confirmdetails;

import android.view.View;

import com.dranotix.core.extensions.rx.ErrorModelMapper;
import app.dialog.rx.SingleSourceMapper;
import app.cyretor.binding.BookingFormBinding;
import app.ui.util.AppExtensionsKt;
import java.util.Locale;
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
        String serviceId = fragment.getNavArgs().getSessionDetails().getSelectedService().getServiceId();
        SubServices selectedSubService = fragment.getNavArgs().getSessionDetails().getSelectedSubService();
        // A sub-service is optional, and when none was chosen the request carries a null
        // sub-service id.
        String subServiceId = selectedSubService != null ? selectedSubService.getId() : null;
        // The same session date is formatted twice, here as month/day/year and below as 24-hour
        // HH:mm; a null result becomes an empty string so neither request field is null.
        String date = AppExtensionsKt.formatDate(fragment.getNavArgs().getSessionDetails().getSessionTime().getSessionDate(), "MM/dd/yyyy", Locale.ENGLISH);
        if (date == null) {
            date = "";
        }
        String startTime = AppExtensionsKt.formatDate(fragment.getNavArgs().getSessionDetails().getSessionTime().getSessionDate(), "HH:mm", Locale.ENGLISH);
        if (startTime == null) {
            startTime = "";
        }
        // String.valueOf on the field text turns a null text into the string "null", not into an
        // empty string.
        String emailAddress = String.valueOf(((BookingFormBinding) fragment.getBinding()).editTextEmail.getText());
        String firstName = String.valueOf(((BookingFormBinding) fragment.getBinding()).editTextFirstName.getText());
        String lastName = String.valueOf(((BookingFormBinding) fragment.getBinding()).editTextLastName.getText());
        // The dial code comes from the view model's selected-country LiveData rather than from the
        // form.
        CountryCode countryCode = ((CyreTorConfirmDetailsViewModel) fragment.getViewModel()).getSelectedCountryLive().getValue();
        String mobileCode;
        // The assignment inside the condition reads the dial code, and a missing country or a
        // missing dial code both fall back to an empty mobile code.
        if (countryCode == null || (mobileCode = countryCode.dialCode) == null) {
            mobileCode = "";
        }
        String mobileNumber = String.valueOf(((BookingFormBinding) fragment.getBinding()).editTextPhoneNumber.getText());
        String noOfPeople = String.valueOf(((BookingFormBinding) fragment.getBinding()).editTextPeopleNumber.getText());
        String comments = String.valueOf(((BookingFormBinding) fragment.getBinding()).editTextComments.getText());
        CyreTorServiceRequest request = new CyreTorServiceRequest(serviceId, subServiceId, date, startTime,
                emailAddress, firstName, lastName, mobileCode, mobileNumber, noOfPeople, comments);
        // Idle is posted before the request starts, so observers drop any earlier Success or
        // Failure while the call is in flight.
        viewModel.getResult().postValue(ConfirmResult.Idle.INSTANCE);
        CyreTorRequest cyreTorRequest = viewModel.getCyreTorRepository();
        // subscribeOn keeps the network call off the main thread, and observeOn makes the handlers
        // below run on the main thread, where they post to LiveData.
        Single single = cyreTorRequest.getCyreTorService().scheduleService(cyreTorRequest.getMallId(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // map failures to an error model
        Single mappedSingle = single.onErrorResumeNext(new SingleSourceMapper(ErrorModelMapper.INSTANCE));
        ScheduleSuccessHandler successHandler = new ScheduleSuccessHandler(viewModel);
        // onErrorReturn sits after map, so it also catches an exception thrown by the success
        // handler. Both paths end in Unit, which is why subscribe needs no callbacks.
        Disposable disposable = mappedSingle.map(new UnitMapAdapter(successHandler))
                .onErrorReturn(new ErrorStateMapper(viewModel))
                .subscribe();
        viewModel.getCompositeDisposable().add(disposable);
    }
}
