/*
 * Wires the payment object graph by hand. Builder collects the required configuration and an
 * optional environment, and build() creates fresh modules. The constructor stores these and sets
 * up two DoubleCheck providers, so the language and auth BehaviorSubjects are created once per
 * component and shared. Every other getter builds its object anew: each getRepository call
 * assembles a new data source with two fresh APIEndpoints and new Gson instances, all reusing the
 * same two subjects. The inject methods set each activity's view model through its
 * MembersInjector.
 */
package com.quaritro.mafpay.di;

import com.quaritro.mafpay.data.APIEndpoints;
import com.quaritro.mafpay.data.MafPayDataSource;
import com.quaritro.mafpay.data.mapper.CardMapper;
import com.quaritro.mafpay.di.modules.AppModule;
import com.quaritro.mafpay.di.modules.AppModule_ProvideCardRepositoryFactory;
import com.quaritro.mafpay.di.modules.BehaviorSubjectModule;
import com.quaritro.mafpay.di.modules.BehaviorSubjectModule_ProvideAuthSubjectFactory;
import com.quaritro.mafpay.di.modules.BehaviorSubjectModule_ProvideLanguageSubjectFactory;
import com.quaritro.mafpay.di.modules.ServiceModule;
import com.quaritro.mafpay.di.modules.ServiceModule_ProvideAlternativeApiFactory;
import com.quaritro.mafpay.di.modules.ServiceModule_ProvideApiFactory;
import com.quaritro.mafpay.di.modules.ServiceModule_ProvideGsonFactory;
import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.model.MafPayLanguage;
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration;
import com.quaritro.mafpay.domain.repository.CardRepository;
import com.quaritro.mafpay.domain.usecase.ResumeThreeDs2UseCase;
import com.quaritro.mafpay.presentation.MafViewModel;
import com.quaritro.mafpay.presentation.PaymentVerificationActivity;
import com.quaritro.mafpay.presentation.PaymentVerificationActivity_MembersInjector;
import com.quaritro.mafpay.presentation.PaymentVerificationViewModel;
import com.quaritro.mafpay.presentation.buynowpaylater.BuyNowPayLaterViewModel;
import com.quaritro.mafpay.presentation.spotti.SpotiiViewModel;
import com.quaritro.mafpay.presentation.spotti.SpottiCheckOutActivity;
import com.quaritro.mafpay.presentation.spotti.SpottiCheckOutActivity_MembersInjector;
import com.quaritro.mafpay.presentation.tamara.TamaraCheckOutActivity;
import com.quaritro.mafpay.presentation.tamara.TamaraCheckOutActivity_MembersInjector;
import com.quaritro.mafpay.presentation.tamara.TamaraViewModel;

import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;
import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;

  private final MafPaySdkConfiguration configuration;

  private final ServiceModule serviceModule;

  /**
   * May be null, because Builder never requires environment before build().
   */
  private final Environment environment;

  /**
   * Filled by initialize(), which runs last in the constructor. Getters called before that would
   * read null.
   */
  private Provider<BehaviorSubject<MafPayLanguage>> provideLanguageSubjectProvider;

  private Provider<BehaviorSubject<String>> provideAuthSubjectProvider;

  private DaggerAppComponent(AppModule appModuleParam,
      ServiceModule serviceModuleParam, BehaviorSubjectModule behaviorSubjectModuleParam,
      Environment environmentParam, MafPaySdkConfiguration configurationParam) {
    this.configuration = configurationParam;
    this.environment = environmentParam;
    this.serviceModule = serviceModuleParam;
    this.appModule = appModuleParam;
    initialize(appModuleParam, serviceModuleParam, behaviorSubjectModuleParam, environmentParam, configurationParam);
  }

  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final ServiceModule serviceModuleParam,
      final BehaviorSubjectModule behaviorSubjectModuleParam, final Environment environmentParam,
      final MafPaySdkConfiguration configurationParam) {
    // DoubleCheck keeps the first subject the module returns, so every endpoint set built by this
    // component sees the same language stream. Without it, each get() would call the module again.
    this.provideLanguageSubjectProvider = DoubleCheck.provider(BehaviorSubjectModule_ProvideLanguageSubjectFactory.create(behaviorSubjectModuleParam));
    // Same caching for the auth subject, which getMafViewModel and every data source share.
    this.provideAuthSubjectProvider = DoubleCheck.provider(BehaviorSubjectModule_ProvideAuthSubjectFactory.create(behaviorSubjectModuleParam));
  }

  @Override
  public void inject(TamaraCheckOutActivity activity) {
    injectTamaraCheckOutActivity(activity);
  }

  @Override
  public void inject(PaymentVerificationActivity activity) {
    injectPaymentVerificationActivity(activity);
  }

  @Override
  public void inject(SpottiCheckOutActivity activity) {
    injectSpottiCheckOutActivity(activity);
  }

  @Override
  public CardRepository getRepository() {
    // Builds a whole new chain on each call: data source, both endpoint sets, Gson and a new
    // CardMapper. A null repository from the module surfaces here as a NullPointerException.
    return AppModule_ProvideCardRepositoryFactory.provideCardRepository(appModule, getMafPayDataSource(), new CardMapper());
  }

  @Override
  public MafViewModel getMafViewModel() {
    // The view model receives the same cached auth subject that the repository's data source got,
    // so both observe one auth value stream.
    return new MafViewModel(getRepository(), configuration, provideAuthSubjectProvider.get());
  }

  @Override
  public BehaviorSubject<MafPayLanguage> getLanguageSubject() {
    return provideLanguageSubjectProvider.get();
  }

  @Override
  public BuyNowPayLaterViewModel getBuyNowPayLaterViewModel() {
    return new BuyNowPayLaterViewModel(configuration, getRepository());
  }

  private ResumeThreeDs2UseCase getResumeThreeDs2UseCase() {
    return new ResumeThreeDs2UseCase(getRepository());
  }

  private APIEndpoints getNamedAPIEndpoints() {
    ServiceModule serviceModule = this.serviceModule;
    // Gson is requested afresh for each endpoint set. The language subject is the shared cached
    // one, so both sets react to the same language updates.
    return ServiceModule_ProvideApiFactory.provideApi(serviceModule, environment, ServiceModule_ProvideGsonFactory.provideGson(serviceModule), provideLanguageSubjectProvider.get());
  }

  private APIEndpoints getNamedAPIEndpoints2() {
    ServiceModule serviceModule = this.serviceModule;
    return ServiceModule_ProvideAlternativeApiFactory.provideAlternativeApi(serviceModule, environment, ServiceModule_ProvideGsonFactory.provideGson(serviceModule), provideLanguageSubjectProvider.get());
  }

  private MafPayDataSource getMafPayDataSource() {
    MafPaySdkConfiguration configuration = this.configuration;
    // Primary endpoints go before the alternative ones. Both have type APIEndpoints, so a swap
    // would still compile.
    return new MafPayDataSource(configuration, getNamedAPIEndpoints(), getNamedAPIEndpoints2(), provideAuthSubjectProvider.get());
  }

  private PaymentVerificationViewModel getPaymentVerificationViewModel() {
    return new PaymentVerificationViewModel(getResumeThreeDs2UseCase());
  }

  private SpotiiViewModel getSpotiiViewModel() {
    return new SpotiiViewModel(getRepository());
  }

  private TamaraViewModel getTamaraViewModel() {
    return new TamaraViewModel(getRepository());
  }

  private PaymentVerificationActivity injectPaymentVerificationActivity(
      PaymentVerificationActivity activity) {
    // Each injection creates a new view model and repository, so two activities injected by one
    // component never share a view model.
    PaymentVerificationActivity_MembersInjector.injectViewModel(activity, getPaymentVerificationViewModel());
    return activity;
  }

  private SpottiCheckOutActivity injectSpottiCheckOutActivity(SpottiCheckOutActivity activity) {
    SpottiCheckOutActivity_MembersInjector.injectViewModel(activity, getSpotiiViewModel());
    return activity;
  }

  private TamaraCheckOutActivity injectTamaraCheckOutActivity(TamaraCheckOutActivity activity) {
    TamaraCheckOutActivity_MembersInjector.injectViewModel(activity, getTamaraViewModel());
    return activity;
  }

  public static final class Builder implements AppComponent.Builder {
    private MafPaySdkConfiguration configuration;

    private Environment environment;

    private Builder() {
    }

    @Override
    public AppComponent build() {
      // Fails build() with IllegalStateException when configuration was never set. Environment has
      // no such check.
      Preconditions.checkBuilderRequirement(configuration, MafPaySdkConfiguration.class);
      // New module instances on every build, so two components share neither modules nor subjects.
      return new DaggerAppComponent(new AppModule(), new ServiceModule(), new BehaviorSubjectModule(), environment, configuration);
    }

    @Override
    public DaggerAppComponent.Builder configuration(MafPaySdkConfiguration value) {
      // Rejects null at once with NullPointerException instead of waiting for build().
      this.configuration = Objects.requireNonNull(value);
      return this;
    }

    @Override
    public DaggerAppComponent.Builder environment(Environment value) {
      // Accepts null, and the value is forwarded unchecked to both endpoint factories.
      this.environment = value;
      return this;
    }
  }
}
