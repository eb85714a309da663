/*
 * Provider that assembles a SignUpViewModel from five injected providers: the sign-up use case,
 * the country code list, the nationality list, and two strings passed as the terms-and-conditions
 * and privacy-policy values.
 */
package app.cache;

import java.util.ArrayList;

import app.auth.domain.signup.usecase.SignUpUseCase;
import javax.inject.Provider;
import ui.indexclick.CountryCode;
import ui.indexclick.Nationality;

public final class ModelFactory implements Provider {

    public final Provider<SignUpUseCase> signUpUseCaseProvider;

    public final Provider<ArrayList<CountryCode>> countriesProvider;

    public final Provider<ArrayList<Nationality>> nationalitiesProvider;

    public final Provider<String> termsAndConditionsUrlProvider;

    public final Provider<String> privacyPolicyProvider;

    public ModelFactory(Provider<SignUpUseCase> signUpUseCaseProvider, Provider<ArrayList<CountryCode>> countriesProvider, Provider<ArrayList<Nationality>> nationalitiesProvider, Provider<String> termsAndConditionsUrlProvider, Provider<String> privacyPolicyProvider) {
        this.signUpUseCaseProvider=signUpUseCaseProvider;
        this.countriesProvider=countriesProvider;
        this.nationalitiesProvider=nationalitiesProvider;
        this.termsAndConditionsUrlProvider=termsAndConditionsUrlProvider;
        this.privacyPolicyProvider=privacyPolicyProvider;
    }

    @Override
    public Object get() {
        // Every get call builds a new view model and calls each provider's get once, in
        // constructor order; nothing is cached here, so repeated calls give distinct instances.
        return new SignUpViewModel(signUpUseCaseProvider.get(), countriesProvider.get(), nationalitiesProvider.get(), termsAndConditionsUrlProvider.get(), privacyPolicyProvider.get());
    }

}
