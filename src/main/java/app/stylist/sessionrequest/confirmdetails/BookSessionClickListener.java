/*
 * Handles the book button on the confirm details screen. It gathers the chosen package, stylist
 * and session time from the fragment's sessionDetails, plus the form inputs and the selected
 * gender and country, into a ScheduleSessionRequest. It then starts the schedule call through the
 * view model's repository. Emitted UI states go to a success tracker and failures to a view-model
 * error handler, and the subscription is kept in the view model's composite disposable. An
 * analytics event is logged once the request is started.
 */
package app.stylist.sessionrequest.confirmdetails;

import android.view.View;

import com.dranotix.malls.features.stylist.data.local.SessionDetails;
import com.dranotix.malls.features.stylist.data.model.ScheduleSessionRequest;
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment;
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsViewModel;

import app.stylist.databinding.ProfileFormBinding;
import app.stylist.data.rx.StylistRepository;
import com.dranotix.malls.common.model.user.Gender;
import app.ui.base.UiState;
import app.ui.lambda.StylistUiState;
import app.ui.util.AppExtensionsKt;
import stylist.result.mapper.StateMapper;
import app.dialog.rx.ErrorToSingleMapper;
import stylist.result.mapper.ScheduleSessionResponseMapper;
import ui.indexclick.CountryCode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class BookSessionClickListener implements View.OnClickListener {
    /**
     * Supplies the session details, form bindings, selections, view model and analytics manager
     * that are read on each click.
     */
    public final StylistConfirmDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        StylistConfirmDetailsFragment host = this.fragment;
        int initialIndex = StylistConfirmDetailsFragment.initialIndex;
        Intrinsics.checkNotNullParameter(host, "this$0");
        StylistConfirmDetailsViewModel model = host.getViewModel();
        SessionDetails sessionDetails = host.sessionDetails;
        // sessionDetails is read again before each use; if it is null at any read, the method
        // throws an uninitialized-property exception naming it and nothing is sent.
        if (sessionDetails != null) {
            String packageId = sessionDetails.getSelectedPackage().getPackageId();
            SessionDetails sessionDetails2 = host.sessionDetails;
            if (sessionDetails2 != null) {
                String id = sessionDetails2.getSelectedStylist().getId();
                SessionDetails sessionDetails3 = host.sessionDetails;
                if (sessionDetails3 != null) {
                    String stylistName = sessionDetails3.getSelectedStylist().getStylistName();
                    SessionDetails sessionDetails4 = host.sessionDetails;
                    if (sessionDetails4 != null) {
                        // Date and time both come from the same session date; Locale.ENGLISH keeps
                        // ASCII digits whatever the device locale, giving two-digit month, day and
                        // four-digit year here, and a null result becomes an empty string.
                        String date = AppExtensionsKt.formatDate(sessionDetails4.getSessionTime().getSessionDate(), "MM/dd/yyyy", java.util.Locale.ENGLISH);
                        if (date == null) {
                            date = "";
                        }
                        SessionDetails sessionDetails5 = host.sessionDetails;
                        if (sessionDetails5 != null) {
                            // HH is the 24-hour clock, so a 2:30 pm session is sent as 14:30.
                            String startTime = AppExtensionsKt.formatDate(sessionDetails5.getSessionTime().getSessionDate(), "HH:mm", java.util.Locale.ENGLISH);
                            if (startTime == null) {
                                startTime = "";
                            }
                            // String.valueOf turns a null input text into the literal "null"
                            // instead of throwing; the inputs are read at click time and are not
                            // validated here.
                            String emailAddress = String.valueOf(((ProfileFormBinding) host.getViewBinding()).addressInput.getText());
                            String firstName = String.valueOf(((ProfileFormBinding) host.getViewBinding()).firstNameInput.getText());
                            String lastName = String.valueOf(((ProfileFormBinding) host.getViewBinding()).emailInput.getText());
                            Gender gender2 = host.selectedGender;
                            String gender;
                            // With no gender selected, or a gender whose value is null, an empty
                            // string is sent.
                            if (gender2 == null || (gender = gender2.value) == null) {
                                gender = "";
                            }
                            CountryCode countryCode = host.selectedCountry;
                            String mobileCode;
                            // A missing country yields an empty dial code and code; each field
                            // also falls back to empty on its own when only it is null.
                            if (countryCode == null || (mobileCode = countryCode.dialCode) == null) {
                                mobileCode = "";
                            }
                            String code;
                            if (countryCode == null || (code = countryCode.code) == null) {
                                code = "";
                            }
                            String mobileNumber = String.valueOf(((ProfileFormBinding) host.getViewBinding()).passwordInput.getText());
                            ScheduleSessionRequest request = new ScheduleSessionRequest(packageId, id, date, startTime, emailAddress, firstName, lastName, gender, mobileCode, mobileNumber);
                            // Posting Idle clears any earlier form state before the new request
                            // starts emitting.
                            model.formState.postValue(StylistUiState.Idle.INSTANCE);
                            // Request the session: emit loading first, map errors to a state, run on io and deliver on the main thread.
                            StylistRepository repository = model.stylistUseCase.getRepository();
                            Observable observable = repository.getStylistService().scheduleSession(repository.getMallId(), request).toObservable()
                                    .map(new StateMapper(ScheduleSessionResponseMapper.INSTANCE))
                                    .onErrorResumeNext(ErrorToSingleMapper.INSTANCE)
                                    .startWith(UiState.Loading.INSTANCE)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                            // Each emitted state goes through ResultConsumer to the tracker, which
                            // holds the date, stylist name, addressInput text, country code and
                            // mobile number captured above, so later form edits don't change what
                            // it reports.
                            ResultConsumer resultConsumer = new ResultConsumer(new BookStylistSuccessTracker(model, date, stylistName, emailAddress, code, mobileNumber));
                            ScheduleErrorHandler scheduleErrorHandler = new ScheduleErrorHandler(model);
                            // Errors that still reach onError go to ScheduleErrorHandler; the
                            // completion and subscription callbacks are empty.
                            Disposable disposable = observable.subscribe(resultConsumer, new DisposeConsumer(scheduleErrorHandler), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                            Intrinsics.checkNotNullExpressionValue(disposable, "fun bookMySession(\n     …mpositeDisposable)\n\n    }");
                            // Adding the disposable to the view model's composite ties the
                            // request's lifetime to it; each click starts and registers a separate
                            // request.
                            CompositeDisposable compositeDisposable = model.getCompositeDisposable();
                            compositeDisposable.add(disposable);
                            // The analytics event is logged as soon as the request is started,
                            // whatever its outcome.
                            host.getAnalyticsManager().trackEvent("stylist", host.getScreenName(), "book_my_session");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("sessionDetails");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sessionDetails");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sessionDetails");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sessionDetails");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionDetails");
        throw null;
    }


    public BookSessionClickListener(StylistConfirmDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
