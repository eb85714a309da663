/*
 * Gathers the sign-up form when the sign-up button is tapped and starts the sign-up request
 * through the fragment's view model. The inputs are the field text, the checked title button's
 * tag, the picked nationality, residence and dial code, and the share opt-in. They are packed into
 * a string map, then read back as arguments to the repository's signUp. The resulting Observable
 * runs on the io scheduler and delivers on the main thread. The progress, success, error and
 * cleanup callbacks all act on the view model, which also holds the subscription.
 */
package app.signup.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.auth.domain.signup.usecase.SignUpUseCase;
import app.cache.ConsumerDelegate;
import app.cache.ConsumerWrapper;
import app.cache.FunctionConsumer;
import app.cache.ErrorHandler;
import app.cache.SignUpViewModel;
import app.cache.ProgressResetHandler;
import app.cache.ResetRunnable;
import app.cache.SuccessResultHandler;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import ui.indexclick.CountryCode;
import ui.indexclick.Nationality;

// Sign-up button click listener
public final class SignUpClickListener implements View.OnClickListener {

    /**
     * Source of the view binding, the view model and the picked values. It is set once in the
     * constructor.
     */
    public final SignUpFragment fragment;

    @Override
    public final void onClick(View view) {
        SignUpFragment fragment = this.fragment;
        int i = SignUpFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SignUpViewModel viewModel = fragment.getViewModel();
        // String.valueOf turns a null Editable into the text null rather than failing.
        String email = String.valueOf(fragment.getViewBinding().editTextEmail.getText());
        String password = String.valueOf(fragment.getViewBinding().editTextPassword.getText());
        String firstName = String.valueOf(fragment.getViewBinding().editFirstName.getText());
        String lastName = String.valueOf(fragment.getViewBinding().editTextLastName.getText());
        ViewGroup radioGroup = fragment.getViewBinding().radioGroupTitle;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "viewBinding.radioGroupTitle");
        Intrinsics.checkNotNullParameter(radioGroup, "<this>");
        // Collects the title group's children for indices 0..childCount
        ArrayList children = new ArrayList<>();
        int childCount = radioGroup.getChildCount();
        // getChildCount is never negative, so the loop runs at least once. getChildAt returns null
        // for the index equal to childCount, so one null entry is always added.
        if (childCount >= 0) {
            int index = 0;
            while (true) {
                children.add(radioGroup.getChildAt(index));
                if (index == childCount) {
                    break;
                }
                index++;
            }
        }
        ArrayList radioButtons = new ArrayList<>();
        // The instanceof check keeps only RadioButtons, which drops the null entry and any other
        // child views.
        for (Object child : children) {
            if (child instanceof RadioButton) {
                radioButtons.add(child);
            }
        }
        for (RadioButton radioButton : (ArrayList<RadioButton>) radioButtons) {
            // The first RadioButton whose id equals the checked id supplies the title. Everything
            // that builds and sends the request runs inside this match and then returns.
            if (radioButton.getId() == fragment.getViewBinding().radioGroupTitle.getCheckedRadioButtonId()) {
                // Each title button needs a tag, because a null tag makes toString throw
                // NullPointerException.
                String title = radioButton.getTag().toString();
                // Evaluates to CC.
                String registeredFrom = "cc".toUpperCase();
                Intrinsics.checkNotNullExpressionValue(registeredFrom, "this as java.lang.String).toUpperCase()");
                StringBuilder sb = new StringBuilder();
                sb.append('+');
                CountryCode countryCode = fragment.selectedNationality;
                sb.append(countryCode != null ? countryCode.dialCode : null);
                sb.append((Object) fragment.getViewBinding().phoneNumberEditText.getText());
                // For example, dial code 971 and typed digits 501234567 give +971501234567. The
                // dial code comes from selectedNationality.
                String mobile = sb.toString();
                Nationality nationality = fragment.component;
                String nationalityCode = nationality != null ? nationality.getIsoCode() : null;
                // Missing picks become empty strings, so every map value passes the non-null
                // checks below.
                if (nationalityCode == null) {
                    nationalityCode = "";
                }
                CountryCode residence = fragment.selectedResidence;
                String country = residence != null ? residence.code : null;
                if (country == null) {
                    country = "";
                }
                // The value sent as dateOfBirth is read from the fragment's countryCode field.
                String dateOfBirth = fragment.countryCode;
                if (dateOfBirth == null) {
                    dateOfBirth = "";
                }
                CountryCode selectedNationality = fragment.selectedNationality;
                String dialCode = selectedNationality != null ? selectedNationality.dialCode : null;
                String phoneCountryCode = dialCode != null ? dialCode : "";
                boolean optInShare = fragment.getViewBinding().shareComponentView.isShareChecked();
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(password, "password");
                Intrinsics.checkNotNullParameter(firstName, "firstName");
                Intrinsics.checkNotNullParameter(lastName, "lastName");
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(registeredFrom, "registeredFrom");
                Intrinsics.checkNotNullParameter(mobile, "mobile");
                Intrinsics.checkNotNullParameter(nationalityCode, "nationality");
                Intrinsics.checkNotNullParameter(country, "country");
                Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
                Intrinsics.checkNotNullParameter(phoneCountryCode, "phoneCountryCode");
                // Every value is stored as a String, including optInShare as true or false. Each
                // one is read back below with String.valueOf, or parseBoolean for optInShare.
                HashMap params = new HashMap<>();
                params.put("email", email);
                params.put("password", password);
                params.put("firstName", firstName);
                params.put("lastName", lastName);
                params.put("title", title);
                params.put("registeredFrom", registeredFrom);
                params.put("mobile", mobile);
                params.put("nationality", nationalityCode);
                params.put("country", country);
                params.put("dateOfBirth", dateOfBirth);
                params.put("phoneCountryCode", phoneCountryCode);
                params.put("optInShare", String.valueOf(optInShare));
                SignUpUseCase signUpUseCase = viewModel.getSignUpUseCase();
                Objects.requireNonNull(signUpUseCase);
                Intrinsics.checkNotNullParameter(params, "params");
                // The request runs on the io scheduler, and its Boolean result or error is
                // delivered on the Android main thread.
                Observable<Boolean> observable = signUpUseCase.getSignUpRepository().signUp(String.valueOf(params.get("email")), String.valueOf(params.get("password")),
                        String.valueOf(params.get("firstName")), String.valueOf(params.get("lastName")),
                        String.valueOf(params.get("title")), String.valueOf(params.get("registeredFrom")),
                        String.valueOf(params.get("mobile")), String.valueOf(params.get("nationality")),
                        String.valueOf(params.get("country")), String.valueOf(params.get("dateOfBirth")),
                        String.valueOf(params.get("phoneCountryCode")),
                        Boolean.parseBoolean((String) params.get("optInShare"))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ProgressResetHandler subscribeHandler = new ProgressResetHandler(viewModel);
                // ProgressResetHandler runs when the request is subscribed. ResetRunnable runs
                // after success, error or disposal, because doFinally covers all three.
                Observable observableWithHooks = observable.doOnSubscribe(new ConsumerWrapper(subscribeHandler)).doFinally(new ResetRunnable(viewModel));
                SuccessResultHandler successResultHandler = new SuccessResultHandler(viewModel);
                ConsumerDelegate consumerDelegate = new ConsumerDelegate(successResultHandler);
                ErrorHandler errorHandler = new ErrorHandler(viewModel);
                // Success values go to SuccessResultHandler and errors go to ErrorHandler.
                // Completion and the subscribe callback use RxJava's empty actions.
                Disposable disposable = observableWithHooks.subscribe(consumerDelegate, new FunctionConsumer(errorHandler), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                Intrinsics.checkNotNullExpressionValue(disposable, "fun doSignUp(\n        em\u2026mpositeDisposable)\n\n    }");
                // Adding the subscription to the view model's CompositeDisposable ties the
                // request's lifetime to it, so disposing that container cancels an in-flight
                // sign-up.
                DisposableKt.addTo(disposable, viewModel.getCompositeDisposable());
                return;
            }
        }
        // Reached when no title is checked: getCheckedRadioButtonId then gives -1, which matches
        // no button, so the tap throws instead of signing up.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public SignUpClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }
}
