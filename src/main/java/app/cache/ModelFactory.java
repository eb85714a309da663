package app.cache;

import java.util.ArrayList;

import app.auth.domain.signup.usecase.SignUpUseCase;
import javax.inject.Provider;
import ui.indexclick.CountryCode;
import ui.indexclick.Nationality;

/**
 * Builds a new SignUpViewModel on every get(); nothing is cached, so each call also pulls fresh
 * values from all five providers.
 */
public final class ModelFactory implements Provider {

    public final Provider<SignUpUseCase> sourceProvider;

    public final Provider<ArrayList<CountryCode>> itemsProvider;

    public final Provider<ArrayList<Nationality>> linksProvider;

    public final Provider<String> titleProvider;

    public final Provider<String> subtitleProvider;

    public ModelFactory(Provider<SignUpUseCase> sourceProvider, Provider<ArrayList<CountryCode>> itemsProvider, Provider<ArrayList<Nationality>> linksProvider, Provider<String> titleProvider, Provider<String> subtitleProvider) {
        this.sourceProvider=sourceProvider;
        this.itemsProvider=itemsProvider;
        this.linksProvider=linksProvider;
        this.titleProvider=titleProvider;
        this.subtitleProvider=subtitleProvider;
    }

    @Override
    public Object get() {
        Provider<SignUpUseCase> sourceProvider = this.sourceProvider;
        Provider<ArrayList<CountryCode>> itemsProvider = this.itemsProvider;
        Provider<ArrayList<Nationality>> linksProvider = this.linksProvider;
        Provider<String> titleProvider = this.titleProvider;
        Provider<String> subtitleProvider = this.subtitleProvider;
        // Argument order must match the SignUpViewModel constructor; swapping the two String
        // providers still compiles but swaps the values.
        return new SignUpViewModel(sourceProvider.get(), itemsProvider.get(), linksProvider.get(), titleProvider.get(), subtitleProvider.get());
    }

}
