/*
 * Hand-wired dependency graph for the app. initialize builds one provider per dependency from the
 * builder's modules, and each provider is created after everything it depends on. The providers
 * are stored in fields that the accessor methods read. Most are wrapped in DoubleCheck, but the
 * Firebase analytics, Braze, Braze manager, settings and analytics hub factories are kept bare.
 * Two chains end in Retrofit: client() builds on the networkModule OkHttp client and
 * publicClient() on the pmsModule one, and both clients share the authorization interceptor built
 * on the authentication repository.
 */
package di.module;

import android.app.Application;

import com.dranotix.authentication.AuthenticationManager;
import com.dranotix.core.sharedpreferences.AppPreferencesManager;

import app.analytics.internal.AnalyticsHubFactory;
import app.analytics.internal.AnalyticsModule;
import app.analytics.internal.BrazeFactory;
import app.analytics.internal.BrazeManagerFactory;
import app.analytics.internal.FirebaseAnalyticsFactory;
import app.analytics.internal.FirebaseAnalyticsManagerFactory;
import app.analytics.internal.FirebaseTrackerFactory;
import app.analytics.internal.SettingsFactory;
import app.analytics.internal.TealiumConfigFactory;
import app.analytics.internal.TealiumInstanceFactory;
import app.analytics.internal.TealiumManagerFactory;
import analytics.events.AnalyticsManager;
import analytics.events.EcommerceAnalytics;
import analytics.events.FirebaseAnalyticsHolder;
import analytics.events.TealiumHolder;
import app.auth.JwtSubjectParser;
import app.auth.di.Auth0Provider;
import app.auth.di.AuthApiClientProvider;
import app.auth.di.AuthRepositoryProvider;
import app.auth.di.EmptyMarker;
import app.auth.di.CredentialsManagerProvider;
import app.auth.di.InputValidatorProvider;
import app.auth.di.JwtHelperProvider;
import app.validation.InputValidator;
import app.common.CommonHelper;
import app.core2.AuthInterceptor;
import app.di.component.ApiRetrofitProvider;
import app.di.component.AssistedBinder;
import app.di.component.AssistedFactoryHolder;
import app.di.component.AuthenticatedHttpClientProvider;
import app.di.component.AuthorizationInterceptorProvider;
import app.di.component.HeaderInterceptorProvider;
import app.di.component.HttpClientBuilderFactory;
import app.di.component.LoggingInterceptorProvider;
import app.di.component.MoshiProvider;
import app.di.component.PmsRetrofitProvider;
import app.di.component.CommonHelperProvider;

import dagger.internal.DoubleCheck;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.squareup.moshi.Moshi;
import com.tealium.core.Tealium;
import com.tealium.core.TealiumConfig;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class AppComponent implements BaseComponent {
   /**
    * Fields stay null until initialize assigns them. Later steps read earlier fields, so the order
    * inside initialize is part of the contract.
    */
   public Provider<Application> applicationProvider;
   public Provider<InputValidator> inputValidatorProvider;
   public Provider<Auth0> auth0Provider;
   public Provider<Interceptor> merchantHeaderInterceptorProvider;
   public Provider<TealiumHolder> tealiumManagerProvider;
   /**
    * Kept unwrapped because both the Firebase analytics manager and the tracker factory build on
    * this same factory.
    */
   public FirebaseAnalyticsFactory firebaseAnalyticsFactory;
   public Provider<CredentialsManager> credentialsManagerProvider;
   public BrazeManagerFactory brazeManagerFactory;
   public Provider<AuthenticationManager> authenticationProvider;
   public Provider<Retrofit> publicClientProvider;
   public Provider<Tealium> tealiumProvider;
   public Provider<FirebaseAnalyticsHolder> firebaseAnalyticsManagerProvider;
   public Provider<AppPreferencesManager> preferencesProvider;
   public Provider<JwtSubjectParser> jwtSubjectParserProvider;
   public SettingsFactory settingsFactory;
   public AnalyticsHubFactory analyticsHubFactory;
   public Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
   public Provider<OkHttpClient> okHttpProvider;
   public Provider<TealiumConfig> tealiumConfigProvider;
   public Provider<Moshi> moshiProvider;
   public AnalyticsModule analyticsModule;
   public Provider<EcommerceAnalytics> firebaseTrackerProvider;
   public Provider<AuthenticationAPIClient> authApiClientProvider;
   public BrazeFactory brazeFactory;
   public Provider<CommonHelper> commonHelperProvider;
   public Provider<Retrofit> clientProvider;
   public Provider<OkHttpClient> pinnedOkHttpClientProvider;
   public Provider<AuthInterceptor> authInterceptorProvider;

   /**
    * The access argument is ignored, and all wiring happens in initialize.
    */
   public AppComponent(AppComponent.AppComponentBuilder builder, AppComponentAccess access) {
      this.initialize(builder);
   }

   // Every scoped provider is wrapped once in a DoubleCheck so that it yields a single instance.
   private void initialize(AppComponent.AppComponentBuilder builder) {
      ApplicationModule applicationModule = builder.applicationModule;
      Provider applicationFactory = new ApplicationFactory(applicationModule);
      // A newly built factory is never a DoubleCheck, so this guard always wraps it. The same
      // guard follows every scoped provider below.
      if (!(applicationFactory instanceof DoubleCheck)) {
         applicationFactory = DoubleCheck.provider(applicationFactory);
      }

      this.applicationProvider = applicationFactory;
      EmptyMarker authModule = builder.authModule;
      // Takes the already wrapped application provider, so Auth0 and every later consumer resolve
      // the same Application.
      Provider auth0Provider = new Auth0Provider(authModule, applicationFactory);
      if (!(auth0Provider instanceof DoubleCheck)) {
         auth0Provider = DoubleCheck.provider(auth0Provider);
      }

      this.auth0Provider = auth0Provider;
      // Built on the local wrapped auth0Provider. The authentication repository later reads
      // this.auth0Provider, which is the same DoubleCheck, so both share one Auth0 object.
      Provider authApiClientProvider = new AuthApiClientProvider(builder.authModule, auth0Provider);
      if (!(authApiClientProvider instanceof DoubleCheck)) {
         authApiClientProvider = DoubleCheck.provider(authApiClientProvider);
      }

      this.authApiClientProvider = authApiClientProvider;
      // Needs only the module. Its result is stored as jwtSubjectParserProvider and later passed
      // to the authentication repository.
      Provider jwtHelperProvider = new JwtHelperProvider(builder.authModule);
      if (!(jwtHelperProvider instanceof DoubleCheck)) {
         jwtHelperProvider = DoubleCheck.provider(jwtHelperProvider);
      }

      this.jwtSubjectParserProvider = jwtHelperProvider;
      // Reads this.authApiClientProvider and this.applicationProvider, so both fields must be
      // assigned above. Moving this line earlier would pass null providers.
      Provider credentialsManagerProvider = new CredentialsManagerProvider(builder.authModule, this.authApiClientProvider, this.applicationProvider);
      if (!(credentialsManagerProvider instanceof DoubleCheck)) {
         credentialsManagerProvider = DoubleCheck.provider(credentialsManagerProvider);
      }

      this.credentialsManagerProvider = credentialsManagerProvider;
      AnalyticsModule analyticsModule = builder.analyticsModule;
      // Not wrapped, so nothing here caches its value. The Firebase manager and the tracker at the
      // end both take this same factory.
      FirebaseAnalyticsFactory firebaseAnalyticsFactory = new FirebaseAnalyticsFactory(analyticsModule, this.applicationProvider);
      this.firebaseAnalyticsFactory = firebaseAnalyticsFactory;
      // Scoped, so the analytics hub factory and analyticsHub() share one Firebase manager.
      Provider firebaseAnalyticsManagerFactory = new FirebaseAnalyticsManagerFactory(analyticsModule, firebaseAnalyticsFactory);
      if (!(firebaseAnalyticsManagerFactory instanceof DoubleCheck)) {
         firebaseAnalyticsManagerFactory = DoubleCheck.provider(firebaseAnalyticsManagerFactory);
      }

      this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerFactory;
      // Braze, its manager and the settings stay unscoped. analyticsHub() below calls their static
      // provide methods directly rather than these fields.
      BrazeFactory brazeFactory = new BrazeFactory(builder.analyticsModule, this.applicationProvider);
      this.brazeFactory = brazeFactory;
      this.brazeManagerFactory = new BrazeManagerFactory(builder.analyticsModule, brazeFactory);
      this.settingsFactory = new SettingsFactory(builder.analyticsModule);
      Provider tealiumConfigFactory = new TealiumConfigFactory(builder.analyticsModule, this.applicationProvider);
      if (!(tealiumConfigFactory instanceof DoubleCheck)) {
         tealiumConfigFactory = DoubleCheck.provider(tealiumConfigFactory);
      }

      this.tealiumConfigProvider = tealiumConfigFactory;
      // Tealium is built as a scoped chain: the config feeds the instance, which feeds the
      // manager. Each link is wrapped, so each is created once.
      Provider tealiumInstanceFactory = new TealiumInstanceFactory(builder.analyticsModule, tealiumConfigFactory);
      if (!(tealiumInstanceFactory instanceof DoubleCheck)) {
         tealiumInstanceFactory = DoubleCheck.provider(tealiumInstanceFactory);
      }

      this.tealiumProvider = tealiumInstanceFactory;
      Provider tealiumManagerFactory = new TealiumManagerFactory(builder.analyticsModule, tealiumInstanceFactory);
      if (!(tealiumManagerFactory instanceof DoubleCheck)) {
         tealiumManagerFactory = DoubleCheck.provider(tealiumManagerFactory);
      }

      this.tealiumManagerProvider = tealiumManagerFactory;
      // The hub factory is unscoped and is handed only to the authentication repository;
      // analyticsHub() assembles its own hub.
      this.analyticsHubFactory = new AnalyticsHubFactory(builder.analyticsModule, this.firebaseAnalyticsManagerProvider, this.brazeManagerFactory, this.settingsFactory, tealiumManagerFactory);
      Provider inputValidatorProvider = new InputValidatorProvider(builder.authModule);
      if (!(inputValidatorProvider instanceof DoubleCheck)) {
         inputValidatorProvider = DoubleCheck.provider(inputValidatorProvider);
      }

      this.inputValidatorProvider = inputValidatorProvider;
      // Unlike the others, this provider comes from a static create call. If that call already
      // returned a DoubleCheck, the guard leaves it as is, so it is never wrapped twice. All of
      // its provider arguments must be assigned above.
      Provider authRepositoryProvider = AuthRepositoryProvider.create(builder.authModule, this.auth0Provider, this.authApiClientProvider, this.applicationProvider, this.jwtSubjectParserProvider, this.credentialsManagerProvider, this.analyticsHubFactory, inputValidatorProvider);
      if (!(authRepositoryProvider instanceof DoubleCheck)) {
         authRepositoryProvider = DoubleCheck.provider(authRepositoryProvider);
      }

      this.authenticationProvider = authRepositoryProvider;
      // The authorization interceptor depends on the authentication repository. Both OkHttp
      // clients below take this interceptor, so both depend transitively on the auth and analytics
      // providers.
      Provider authorizationInterceptorFactory = new AuthorizationInterceptorProvider(builder.networkModule, authRepositoryProvider);
      if (!(authorizationInterceptorFactory instanceof DoubleCheck)) {
         authorizationInterceptorFactory = DoubleCheck.provider(authorizationInterceptorFactory);
      }

      this.authInterceptorProvider = authorizationInterceptorFactory;
      // Scoped, so every consumer of this provider gets the same logging interceptor.
      Provider httpLoggingInterceptorFactory = new LoggingInterceptorProvider(builder.networkModule);
      if (!(httpLoggingInterceptorFactory instanceof DoubleCheck)) {
         httpLoggingInterceptorFactory = DoubleCheck.provider(httpLoggingInterceptorFactory);
      }

      this.httpLoggingInterceptorProvider = httpLoggingInterceptorFactory;
      Provider librariesHelperFactory = new CommonHelperProvider(builder.networkModule);
      if (!(librariesHelperFactory instanceof DoubleCheck)) {
         librariesHelperFactory = DoubleCheck.provider(librariesHelperFactory);
      }

      this.commonHelperProvider = librariesHelperFactory;
      // The client adds its own logging and Crashlytics (error-mapping) interceptors.
      Provider okHttpClientFactory = new HttpClientBuilderFactory(builder.networkModule, this.authInterceptorProvider, librariesHelperFactory, this.applicationProvider);
      if (!(okHttpClientFactory instanceof DoubleCheck)) {
         okHttpClientFactory = DoubleCheck.provider(okHttpClientFactory);
      }

      // This client feeds ApiRetrofitProvider, whose Retrofit is returned by client().
      this.okHttpProvider = okHttpClientFactory;
      Provider moshiFactory = new MoshiProvider(builder.networkModule);
      if (!(moshiFactory instanceof DoubleCheck)) {
         moshiFactory = DoubleCheck.provider(moshiFactory);
      }

      // Moshi is scoped, so the API Retrofit uses one shared instance.
      this.moshiProvider = moshiFactory;
      Provider retrofitFactory = new ApiRetrofitProvider(builder.networkModule, this.okHttpProvider, moshiFactory);
      if (!(retrofitFactory instanceof DoubleCheck)) {
         retrofitFactory = DoubleCheck.provider(retrofitFactory);
      }

      this.clientProvider = retrofitFactory;
      Provider merchantHeaderInterceptorFactory = new HeaderInterceptorProvider(builder.networkModule);
      if (!(merchantHeaderInterceptorFactory instanceof DoubleCheck)) {
         merchantHeaderInterceptorFactory = DoubleCheck.provider(merchantHeaderInterceptorFactory);
      }

      // In initialize, only the pinned pmsModule client below takes this header interceptor.
      this.merchantHeaderInterceptorProvider = merchantHeaderInterceptorFactory;
      // The pinned client, built from pmsModule, reuses the authorization and logging interceptors
      // and adds the merchant header interceptor.
      Provider pinnedOkHttpClientFactory = new AuthenticatedHttpClientProvider(builder.pmsModule, this.authInterceptorProvider, httpLoggingInterceptorFactory, merchantHeaderInterceptorFactory, this.httpLoggingInterceptorProvider);
      if (!(pinnedOkHttpClientFactory instanceof DoubleCheck)) {
         pinnedOkHttpClientFactory = DoubleCheck.provider(pinnedOkHttpClientFactory);
      }

      // Only PmsRetrofitProvider consumes this client.
      this.pinnedOkHttpClientProvider = pinnedOkHttpClientFactory;
      Provider merchantRetrofitFactory = new PmsRetrofitProvider(builder.pmsModule, pinnedOkHttpClientFactory);
      if (!(merchantRetrofitFactory instanceof DoubleCheck)) {
         merchantRetrofitFactory = DoubleCheck.provider(merchantRetrofitFactory);
      }

      // Stored as publicClientProvider, so publicClient() returns the Retrofit built on the
      // pmsModule client, not the networkModule one.
      this.publicClientProvider = merchantRetrofitFactory;
      // Kept because analyticsHub() passes the module straight to the static provide methods.
      this.analyticsModule = builder.analyticsModule;
      // PreferencesManagerFactory creates a new AppPreferencesManager on each get. The wrapper
      // makes appPreferencesManager() return one shared instance.
      Provider preferencesManagerFactory = new PreferencesManagerFactory(builder.preferencesModule, this.applicationProvider);
      if (!(preferencesManagerFactory instanceof DoubleCheck)) {
         preferencesManagerFactory = DoubleCheck.provider(preferencesManagerFactory);
      }

      this.preferencesProvider = preferencesManagerFactory;
      // Reuses the unscoped Firebase analytics factory from above, while the tracker itself is
      // scoped.
      Provider firebaseTrackerFactory = new FirebaseTrackerFactory(builder.analyticsModule, this.firebaseAnalyticsFactory);
      if (!(firebaseTrackerFactory instanceof DoubleCheck)) {
         firebaseTrackerFactory = DoubleCheck.provider(firebaseTrackerFactory);
      }

      this.firebaseTrackerProvider = firebaseTrackerFactory;
   }

   /**
    * The accessors below just call get. For DoubleCheck-wrapped providers, repeated calls return
    * the same object.
    */
   @Override
   public EcommerceAnalytics firebaseTracker() {
      return this.firebaseTrackerProvider.get();
   }

   @Override
   public Application application() {
      return this.applicationProvider.get();
   }

   @Override
   public Retrofit client() {
      return this.clientProvider.get();
   }

   @Override
   public Retrofit publicClient() {
      return this.publicClientProvider.get();
   }

   @Override
   public AnalyticsManager analyticsHub() {
      // Does not use analyticsHubFactory. The Firebase and Tealium managers come from scoped
      // providers and are shared. The Braze instance, Braze manager, settings and the hub itself
      // come from static provide calls made on every call, with no caching here.
      return AnalyticsHubFactory.provideAnalyticsHub(this.analyticsModule, this.firebaseAnalyticsManagerProvider.get(), BrazeManagerFactory.provideBrazeManager(this.analyticsModule, BrazeFactory.provideBrazeInstance(this.analyticsModule, this.applicationProvider.get())), SettingsFactory.provideSettings(this.analyticsModule), this.tealiumManagerProvider.get());
   }

   @Override
   public AppPreferencesManager appPreferencesManager() {
      return this.preferencesProvider.get();
   }

   @Override
   public AuthenticationManager authenticationManager() {
      return this.authenticationProvider.get();
   }

   /**
    * Every module must be set before the component is built, because initialize reads each one.
    */
   public static final class AppComponentBuilder {
      public ApplicationModule applicationModule;
      public PreferencesModule preferencesModule;
      public EmptyMarker authModule;
      public AnalyticsModule analyticsModule;
      public AssistedBinder networkModule;
      public AssistedFactoryHolder pmsModule;

      /**
       * Sets none of the module fields. A module left null is not caught when the component is
       * built; it fails when a provider first reads it. For example, ApplicationFactory.get
       * dereferences its module and throws NullPointerException.
       */
      public AppComponentBuilder(AppComponentAccess access) {
      }
   }
}
