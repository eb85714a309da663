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
import app.core.analytics.common.tracking.service.AnalyticsHub;
import app.core.analytics.common.tracking.service.FirebaseAnalyticsManager;
import app.core.analytics.common.tracking.service.FirebaseTracker;
import app.core.analytics.common.tracking.service.TealiumManager;
import app.auth.JwtSubjectParser;
import app.auth.di.Auth0Provider;
import app.auth.di.AuthApiClientProvider;
import app.auth.di.AuthRepositoryProvider;
import app.core.auth.di.AuthenticationModule;
import app.auth.di.CredentialsManagerProvider;
import app.auth.di.InputValidatorProvider;
import app.auth.di.JwtHelperProvider;
import app.validation.InputValidator;
import app.di.network2.AuthorizationInterceptorFactory;
import app.di.network2.HttpLoggingInterceptorFactory;
import app.di.network2.LibrariesHelperFactory;
import app.di.network2.MerchantHeaderInterceptorFactory;
import app.core.network.di.MerchantNetworkModule;
import app.core.network.di.MerchantRetrofitFactory;
import app.di.network2.MoshiFactory;
import app.core.network.di.NetworkModule;
import app.di.network2.OkHttpClientFactory;
import app.di.network2.PinnedOkHttpClientFactory;
import app.di.network2.RetrofitFactory;
import app.core.network.interceptor.AuthorizationInterceptor;
import app.core.network.interceptor.ExceptionMapper;
import app.core.network.interceptor.ResponseLogger;

import dagger.internal.DoubleCheck;

import i.w.a.d0;
import app.json2.o_2;
import app.json2.r_2;

import javax.inject.Provider;

import r.b0;
import r.e0;

import u.a0;

/**
 * Field names do not match their contents. gsonProvider holds the Tealium instance,
 * sessionProvider the authorization interceptor, and cookieJarProvider the HTTP logging
 * interceptor. Go by the factory assigned to each field in initialize.
 */
public final class AppComponent implements BaseComponent {
   public Provider<Application> applicationProvider;
   public Provider<InputValidator> errorMapperProvider;
   public Provider<i.e.a.a> sessionCacheProvider;
   public Provider<b0> hostProvider;
   public Provider<TealiumManager> apiProvider;
   public FirebaseAnalyticsFactory serviceModule;
   public Provider<i.e.a.b.e.e_2> repositoryProvider;
   public BrazeManagerFactory interceptorFactory;
   public Provider<AuthenticationManager> authenticationProvider;
   public Provider<a0> publicClientProvider;
   public Provider<o_2> gsonProvider;
   public Provider<FirebaseAnalyticsManager> serviceProvider;
   public Provider<AppPreferencesManager> preferencesProvider;
   public Provider<JwtSubjectParser> schedulerProvider;
   public SettingsFactory tokenStore;
   public AnalyticsHubFactory cacheModule;
   public Provider<r.r0.a> cookieJarProvider;
   public Provider<e0> okHttpProvider;
   public Provider<r_2> retrofitProvider;
   public Provider<d0> headerProvider;
   public AnalyticsModule authModule;
   public Provider<FirebaseTracker> ssoProvider;
   public Provider<i.e.a.b.b> dispatcherProvider;
   public BrazeFactory networkModule;
   public Provider<i.s.a.a.a> loggerProvider;
   public Provider<a0> clientProvider;
   public Provider<e0> retrofitClientProvider;
   public Provider<AuthorizationInterceptor> sessionProvider;

   /**
    * Only wires providers here. Each DoubleCheck delays building its object until the first get
    * call.
    */
   public AppComponent(AppComponent.AppComponentBuilder builder, AppComponentAccess access) {
      this.initialize(builder);
   }

   // Every scoped provider is wrapped once in a DoubleCheck so that it yields a single instance.
   private void initialize(AppComponent.AppComponentBuilder builder) {
      ApplicationModule applicationModule = builder.component;
      Provider applicationFactory = new ApplicationFactory(applicationModule);
      // The instanceof test stops a provider that is already wrapped from being wrapped twice.
      if (!(applicationFactory instanceof DoubleCheck)) {
         applicationFactory = new DoubleCheck(applicationFactory);
      }

      this.applicationProvider = applicationFactory;
      AuthenticationModule authenticationModule = builder.network;
      // The order matters. Each provider is created after the providers passed into it, because
      // they are captured as references at this point.
      Provider auth0Provider = new Auth0Provider(authenticationModule, applicationFactory);
      if (!(auth0Provider instanceof DoubleCheck)) {
         auth0Provider = new DoubleCheck(auth0Provider);
      }

      this.sessionCacheProvider = auth0Provider;
      // The Auth0 provider is shared by the API client, the credentials manager and the
      // authentication repository.
      Provider authApiClientProvider = new AuthApiClientProvider(builder.network, auth0Provider);
      if (!(authApiClientProvider instanceof DoubleCheck)) {
         authApiClientProvider = new DoubleCheck(authApiClientProvider);
      }

      this.dispatcherProvider = authApiClientProvider;
      Provider jwtHelperProvider = new JwtHelperProvider(builder.network);
      if (!(jwtHelperProvider instanceof DoubleCheck)) {
         jwtHelperProvider = new DoubleCheck(jwtHelperProvider);
      }

      this.schedulerProvider = jwtHelperProvider;
      // Depends on the auth API client and the application, so both are wired above.
      Provider credentialsManagerProvider = new CredentialsManagerProvider(builder.network, this.dispatcherProvider, this.applicationProvider);
      if (!(credentialsManagerProvider instanceof DoubleCheck)) {
         credentialsManagerProvider = new DoubleCheck(credentialsManagerProvider);
      }

      this.repositoryProvider = credentialsManagerProvider;
      AnalyticsModule analyticsModule = builder.authModule;
      // Left unwrapped, so this provider is not scoped here. Only the manager built on top of it
      // is held once.
      FirebaseAnalyticsFactory firebaseAnalyticsFactory = new FirebaseAnalyticsFactory(analyticsModule, this.applicationProvider);
      this.serviceModule = firebaseAnalyticsFactory;
      Provider firebaseAnalyticsManagerFactory = new FirebaseAnalyticsManagerFactory(analyticsModule, firebaseAnalyticsFactory);
      if (!(firebaseAnalyticsManagerFactory instanceof DoubleCheck)) {
         firebaseAnalyticsManagerFactory = new DoubleCheck(firebaseAnalyticsManagerFactory);
      }

      this.serviceProvider = firebaseAnalyticsManagerFactory;
      BrazeFactory brazeFactory = new BrazeFactory(builder.authModule, this.applicationProvider);
      this.networkModule = brazeFactory;
      // The Braze, Braze manager and settings factories stay unwrapped and unscoped, and so does
      // the hub factory built from them below.
      this.interceptorFactory = new BrazeManagerFactory(builder.authModule, brazeFactory);
      this.tokenStore = new SettingsFactory(builder.authModule);
      Provider tealiumConfigFactory = new TealiumConfigFactory(builder.authModule, this.applicationProvider);
      if (!(tealiumConfigFactory instanceof DoubleCheck)) {
         tealiumConfigFactory = new DoubleCheck(tealiumConfigFactory);
      }

      this.retrofitProvider = tealiumConfigFactory;
      Provider tealiumInstanceFactory = new TealiumInstanceFactory(builder.authModule, tealiumConfigFactory);
      if (!(tealiumInstanceFactory instanceof DoubleCheck)) {
         tealiumInstanceFactory = new DoubleCheck(tealiumInstanceFactory);
      }

      this.gsonProvider = tealiumInstanceFactory;
      Provider tealiumManagerFactory = new TealiumManagerFactory(builder.authModule, tealiumInstanceFactory);
      if (!(tealiumManagerFactory instanceof DoubleCheck)) {
         tealiumManagerFactory = new DoubleCheck(tealiumManagerFactory);
      }

      this.apiProvider = tealiumManagerFactory;
      this.cacheModule = new AnalyticsHubFactory(builder.authModule, this.serviceProvider, this.interceptorFactory, this.tokenStore, tealiumManagerFactory);
      Provider inputValidatorProvider = new InputValidatorProvider(builder.network);
      if (!(inputValidatorProvider instanceof DoubleCheck)) {
         inputValidatorProvider = new DoubleCheck(inputValidatorProvider);
      }

      this.errorMapperProvider = inputValidatorProvider;
      // The authentication manager takes eight providers, among them the unscoped hub factory.
      // Because the manager is wrapped, it is built once per component.
      Provider authRepositoryProvider = AuthRepositoryProvider.create(builder.network, this.sessionCacheProvider, this.dispatcherProvider, this.applicationProvider, this.schedulerProvider, this.repositoryProvider, this.cacheModule, inputValidatorProvider);
      if (!(authRepositoryProvider instanceof DoubleCheck)) {
         authRepositoryProvider = new DoubleCheck(authRepositoryProvider);
      }

      this.authenticationProvider = authRepositoryProvider;
      // The same interceptor instance goes to both the main HTTP client and the pinned HTTP
      // client.
      Provider authorizationInterceptorFactory = new AuthorizationInterceptorFactory(builder.preferencesModule, authRepositoryProvider);
      if (!(authorizationInterceptorFactory instanceof DoubleCheck)) {
         authorizationInterceptorFactory = new DoubleCheck(authorizationInterceptorFactory);
      }

      this.sessionProvider = authorizationInterceptorFactory;
      Provider httpLoggingInterceptorFactory = new HttpLoggingInterceptorFactory(builder.preferencesModule);
      if (!(httpLoggingInterceptorFactory instanceof DoubleCheck)) {
         httpLoggingInterceptorFactory = new DoubleCheck(httpLoggingInterceptorFactory);
      }

      this.cookieJarProvider = httpLoggingInterceptorFactory;
      Provider librariesHelperFactory = new LibrariesHelperFactory(builder.preferencesModule);
      if (!(librariesHelperFactory instanceof DoubleCheck)) {
         librariesHelperFactory = new DoubleCheck(librariesHelperFactory);
      }

      this.loggerProvider = librariesHelperFactory;
      // ExceptionMapper and ResponseLogger are passed as single objects rather than as providers.
      Provider okHttpClientFactory = new OkHttpClientFactory(builder.preferencesModule, this.sessionProvider, ExceptionMapper.INSTANCE, ResponseLogger.INSTANCE, this.cookieJarProvider, librariesHelperFactory, this.applicationProvider);
      if (!(okHttpClientFactory instanceof DoubleCheck)) {
         okHttpClientFactory = new DoubleCheck(okHttpClientFactory);
      }

      this.okHttpProvider = okHttpClientFactory;
      Provider moshiFactory = new MoshiFactory(builder.preferencesModule);
      if (!(moshiFactory instanceof DoubleCheck)) {
         moshiFactory = new DoubleCheck(moshiFactory);
      }

      this.headerProvider = moshiFactory;
      // The main Retrofit chain: OkHttpClientFactory and MoshiFactory feed RetrofitFactory, which
      // client() returns.
      Provider retrofitFactory = new RetrofitFactory(builder.preferencesModule, this.okHttpProvider, moshiFactory);
      if (!(retrofitFactory instanceof DoubleCheck)) {
         retrofitFactory = new DoubleCheck(retrofitFactory);
      }

      this.clientProvider = retrofitFactory;
      Provider merchantHeaderInterceptorFactory = new MerchantHeaderInterceptorFactory(builder.sessionModule);
      if (!(merchantHeaderInterceptorFactory instanceof DoubleCheck)) {
         merchantHeaderInterceptorFactory = new DoubleCheck(merchantHeaderInterceptorFactory);
      }

      this.hostProvider = merchantHeaderInterceptorFactory;
      // The pinned client reuses the authorization and logging interceptors but adds the merchant
      // header interceptor from sessionModule.
      Provider pinnedOkHttpClientFactory = new PinnedOkHttpClientFactory(builder.sessionModule, this.sessionProvider, merchantHeaderInterceptorFactory, this.cookieJarProvider);
      if (!(pinnedOkHttpClientFactory instanceof DoubleCheck)) {
         pinnedOkHttpClientFactory = new DoubleCheck(pinnedOkHttpClientFactory);
      }

      this.retrofitClientProvider = pinnedOkHttpClientFactory;
      // publicClient() returns this Retrofit, built from a separate factory, so it is a different
      // instance from client().
      Provider merchantRetrofitFactory = new MerchantRetrofitFactory(builder.sessionModule, pinnedOkHttpClientFactory);
      if (!(merchantRetrofitFactory instanceof DoubleCheck)) {
         merchantRetrofitFactory = new DoubleCheck(merchantRetrofitFactory);
      }

      this.publicClientProvider = merchantRetrofitFactory;
      // Kept so analyticsHub() can call the static provide methods with the same module.
      this.authModule = builder.authModule;
      Provider preferencesManagerFactory = new PreferencesManagerFactory(builder.preferencesManagerModule, this.applicationProvider);
      if (!(preferencesManagerFactory instanceof DoubleCheck)) {
         preferencesManagerFactory = new DoubleCheck(preferencesManagerFactory);
      }

      this.preferencesProvider = preferencesManagerFactory;
      Provider firebaseTrackerFactory = new FirebaseTrackerFactory(builder.authModule, this.serviceModule);
      if (!(firebaseTrackerFactory instanceof DoubleCheck)) {
         firebaseTrackerFactory = new DoubleCheck(firebaseTrackerFactory);
      }

      this.ssoProvider = firebaseTrackerFactory;
   }

   @Override
   public FirebaseTracker firebaseTracker() {
      // Scoped, so every call returns the same tracker once it has been created.
      return this.ssoProvider.get();
   }

   @Override
   public Application application() {
      return this.applicationProvider.get();
   }

   @Override
   public a0 client() {
      return this.clientProvider.get();
   }

   @Override
   public a0 publicClient() {
      return this.publicClientProvider.get();
   }

   @Override
   public AnalyticsHub analyticsHub() {
      AnalyticsModule analyticsModule = this.authModule;
      // Not scoped. Each call runs the Braze, Braze manager and settings provide methods again and
      // builds a new hub, while the Firebase and Tealium managers are shared.
      return AnalyticsHubFactory.provideAnalyticsHub(analyticsModule, this.serviceProvider.get(), BrazeManagerFactory.provideBrazeManager(analyticsModule, BrazeFactory.provideBrazeInstance(analyticsModule, this.applicationProvider.get())), SettingsFactory.provideSettings(this.authModule), this.apiProvider.get());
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
    * The field names do not say which module a field holds; for example, network holds the
    * AuthenticationModule.
    */
   public static final class AppComponentBuilder {
      public ApplicationModule component;
      public PreferencesModule preferencesManagerModule;
      public AuthenticationModule network;
      public AnalyticsModule authModule;
      public NetworkModule preferencesModule;
      public MerchantNetworkModule sessionModule;

      public AppComponentBuilder(AppComponentAccess access) {
      }
   }
}
