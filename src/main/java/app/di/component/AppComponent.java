/*
 * Builds and holds the application-wide object graph. A ComponentBuilder carries the modules, and
 * the private constructor chains each factory to the providers it needs. Most providers are
 * wrapped in DoubleCheck, so each object is made on its first get() and reused after that. The
 * static get and provide methods turn the cached Retrofit and analytics providers into API
 * services, an AnalyticsManager and a MallConfig, and build a new result on every call.
 * ActivityComponentImpl is a per-activity child that reads the parent's providers and builds
 * repositories, dialogs and fragment fields from them.
 */
package app.di.component;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.dranotix.authentication.AuthenticationManager;
import com.dranotix.core.sharedpreferences.AppPreferencesManager;
import com.squareup.moshi.Moshi;
import com.landerel.maf.data.db.AppDataBase;

import java.util.Objects;

import javax.inject.Provider;

import analytics.events.AnalyticsManager;
import analytics.events.EcommerceAnalytics;
import analytics.events.FirebaseAnalyticsHolder;
import analytics.events.TealiumHolder;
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
import app.auth.JwtSubjectParser;
import app.auth.callback.AuthFlowBuilder;
import app.auth.di.Auth0Provider;
import app.auth.di.AuthApiClientProvider;
import app.auth.di.AuthFlowProvider;
import app.auth.di.TokenAuthInterceptorProvider;
import app.auth.di.AuthRepositoryProvider;
import app.auth.di.CredentialsManagerProvider;
import app.auth.di.EmptyHolder;
import app.auth.di.EmptyMarker;
import app.auth.di.InputValidatorProvider;
import app.auth.di.JwtHelperProvider;
import app.auth.di.TokenOkHttpClientProvider;
import app.auth.di.TokenRetrofitProvider;
import app.validation.InputValidator;
import app.location.indoor.BaseLocationProvider;
import app.common.CommonHelper;
import app.mall.config.MallConfig;
import app.mall.config.remote.FirebaseRemoteConfigFactory;
import app.mall.config.remote.RemoteConfigKeys;
import app.mall.config.remote.RemoteConfigManagerFactory;
import di.module.ApplicationFactory;
import di.module.ApplicationModule;
import di.module.PreferencesManagerFactory;
import di.module.PreferencesModule;
import app.common2.SchedulersProvider;
import app.core.di.component.ApplicationComponent;
import app.data.network.api.ConfigApi;
import app.data.network.api.MallApi;
import app.data.network.api.MallUserApi;
import app.data.network.api.PmsApi;
import app.data.network.api.TpsApi;
import app.data.network.auth.AuthInterceptor;
import app.data.favorites.FavoriteRepository;
import app.data.giftcards.GiftCardRepository;
import app.apigee.auth.ApiHolder;
import app.data.payment.mapping.CardsRepository;
import app.data.vms.mapping.TpsVmsRepository;
import app.data.list.mapping.MovieRepository;
import app.data.parking.consumers.ParkingSummaryLoader;
import app.data.stores.mapping.StoreRepository;
import app.di.modules.ActivityCallback;
import app.di.modules.ActivityFactory;
import app.di.modules.ActivityNavigator;
import app.di.modules.ActivityPresenter;
import app.di.modules.ActivityProviderFactory;
import app.di.modules.ActivityRouter;
import app.di.modules.GiftCardRepositoryFactory;
import app.di.modules.AppServiceFactory;
import app.di.modules.CalneDexUseCaseFactory;
import app.di.modules.DialogStyleHelper;
import app.di.modules.NotificationRepositoryFactory;
import app.di.modules.PreferencesRepositoryFactory;
import app.di.modules.AnnouncementRepositoryFactory;
import app.di.modules.CampaignRepositoryFactory;
import app.di.modules.FavoriteRepositoryFactory;
import app.di.modules.ApiHolderFactory;
import app.di.modules.ReservationRepositoryFactory;
import app.di.modules.StoreRepositoryFactory;
import app.di.modules.StoreProductRepositoryFactory;
import app.midaren.navigation.DialogHelper;
import app.midaren.navigation.DialogsManager;
import app.home.fragment.HomeFragment;
import app.campaign.details.CampaignDetailsFragment;

import dagger.internal.DoubleCheck;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Implements both AssistedCreator and ApplicationComponent. All state lives in public fields that
 * ActivityComponentImpl and the static helpers read directly, so reassigning a field changes what
 * every later call receives.
 */
public final class AppComponent implements AssistedCreator, ApplicationComponent {
    /**
     * This is the root provider. Almost every platform-dependent factory below takes it, and
     * getMallConfig and getAnalyticsManager call get() on it directly.
     */
    public Provider<Application> application;
    public Provider<com.auth0.android.Auth0> auth0;
    public Provider<com.auth0.android.authentication.AuthenticationAPIClient> authenticationApiClient;
    public Provider<JwtSubjectParser> jwtSubjectParser;
    public Provider<com.auth0.android.authentication.storage.CredentialsManager> credentialsManager;
    public FirebaseAnalyticsFactory firebaseAnalyticsFactory;
    public Provider<FirebaseAnalyticsHolder> firebaseAnalyticsHolder;
    public BrazeFactory brazeFactory;
    public BrazeManagerFactory brazeManagerFactory;
    public SettingsFactory settingsFactory;
    public Provider<com.tealium.core.TealiumConfig> tealiumConfig;
    public Provider<com.tealium.core.Tealium> tealium;
    public Provider<TealiumHolder> tealiumHolder;
    public AnalyticsHubFactory analyticsHubFactory;
    public Provider<InputValidator> inputValidator;
    public Provider<AuthenticationManager> authenticationManager;
    public Provider<AuthInterceptor> authInterceptor;
    /**
     * Kept so getAnalyticsManager can pass the module to the static provide calls; the constructor
     * itself reads the builder's copy.
     */
    public AnalyticsModule analyticsModule;
    /**
     * Kept because resolveClassFromRequest null-checks it on every service request made through
     * getApi, getConfigurationsApi, getMallApi and getStoreRepository.
     */
    public AssistedBinder networkModule;
    public Provider<app.core2.AuthInterceptor> sessionInterceptor;
    public Provider<CommonHelper> commonHelper;
    public Provider<OkHttpClient> sharedOkHttpClient;
    public Provider<Retrofit> apiRetrofit;
    /**
     * The serializer handed to mallRetrofit.
     */
    public Provider<Moshi> moshi;
    public Provider<Retrofit> mallRetrofit;
    /**
     * Kept so getTpsVmsRepository can null-check it before creating TpsApi.
     */
    public AssistedRegistry tpsModule;
    public Provider<HttpLoggingInterceptor> httpLoggingInterceptor;
    public Provider<Interceptor> loggingInterceptor;
    public Provider<Interceptor> correlationIdInterceptor;
    public Provider<Interceptor> headerInterceptor;
    public Provider<OkHttpClient> tpsVmsOkHttpClient;
    public Provider<Retrofit> tpsVmsRetrofit;
    public Provider<AppPreferencesManager> preferencesManager;
    /**
     * getMallConfig reads this module and passes it to both static provide calls.
     */
    public RemoteConfigKeys remoteConfigModule;
    /**
     * Caches the EcommerceAnalytics built by FirebaseTrackerFactory. Both fragment injectors hand
     * out this same instance.
     */
    public Provider<EcommerceAnalytics> cacheProvider;
    public Provider<Gson> gson;
    public Provider<Retrofit> configurationsRetrofit;
    public Provider<Gson> snakeCaseGson;
    public Provider<Retrofit> mallRetrofitCore;
    public Provider<AppDataBase> database;
    public Provider<BaseLocationProvider> dbRepository;
    /**
     * Kept so getPmsPaymentRepository can null-check it before creating PmsApi.
     */
    public AssistedFactoryHolder pmsModule;
    public Provider<OkHttpClient> authenticatedClient;
    public Provider<Retrofit> pmsRetrofit;
    public Provider<AuthFlowBuilder> authFlowBuilder;
    public EmptyHolder tokenModule;
    public Provider<Interceptor> tokenAuthInterceptor;
    public Provider<OkHttpClient> authOkHttpClient;
    public Provider<Retrofit> authRetrofit;
    /**
     * From here down the API providers are stored without DoubleCheck, so this component adds no
     * caching around them.
     */
    public ApiProvider apiProvider;
    public MallApiProvider mallApiProvider;
    public Provider<ParkingSummaryLoader> parkingSummaryLoader;
    public Provider<SchedulersProvider> schedulersProvider;
    public ConfigurationsApiProvider configurationsApiProvider;
    public FirebaseRemoteConfigFactory firebaseRemoteConfigFactory;
    public RemoteConfigManagerFactory remoteConfigManagerFactory;
    public ReservationApiProvider reservationApiProvider;
    public MallApiFactory mallApiFactory;
    public TpsVmsApiProvider tpsVmsApiProvider;

    /**
     * Assignment order matters. Every provider passed as an argument is read at that moment, so it
     * must be assigned on an earlier line. For example, moving the application line below the
     * auth0 line would hand Auth0Provider a null provider. No object is built yet:
     * DoubleCheck defers each creation to its first get().
     */
    private AppComponent(ComponentBuilder componentBuilder) {
        // Each DoubleCheck wrapper keeps the first object its factory returns. application and
        // every wrapped provider below therefore yield one shared instance for the life of the
        // component.
        this.application = DoubleCheck.provider(new ApplicationFactory(componentBuilder.applicationModule));
        this.auth0 = DoubleCheck.provider(new Auth0Provider(componentBuilder.authModule, this.application));
        // authenticationApiClient needs auth0, and credentialsManager in turn needs
        // authenticationApiClient, so these three lines must stay in this relative order.
        this.authenticationApiClient = DoubleCheck.provider(new AuthApiClientProvider(componentBuilder.authModule, this.auth0));
        this.jwtSubjectParser = DoubleCheck.provider(new JwtHelperProvider(componentBuilder.authModule));
        this.credentialsManager = DoubleCheck.provider(new CredentialsManagerProvider(componentBuilder.authModule, this.authenticationApiClient, this.application));
        // The Firebase factory is kept unwrapped in firebaseAnalyticsFactory because two consumers take it:
        // FirebaseAnalyticsManagerFactory here and FirebaseTrackerFactory behind cacheProvider.
        FirebaseAnalyticsFactory firebaseAnalyticsFactory = new FirebaseAnalyticsFactory(componentBuilder.analyticsModule, this.application);
        this.firebaseAnalyticsFactory = firebaseAnalyticsFactory;
        this.firebaseAnalyticsHolder = DoubleCheck.provider(new FirebaseAnalyticsManagerFactory(componentBuilder.analyticsModule, firebaseAnalyticsFactory));
        BrazeFactory brazeFactory = new BrazeFactory(componentBuilder.analyticsModule, this.application);
        this.brazeFactory = brazeFactory;
        // brazeManagerFactory and settingsFactory are left unwrapped. Whatever caching they have
        // is their own, because none is added here.
        this.brazeManagerFactory = new BrazeManagerFactory(componentBuilder.analyticsModule, brazeFactory);
        this.settingsFactory = new SettingsFactory(componentBuilder.analyticsModule);
        this.tealiumConfig = DoubleCheck.provider(new TealiumConfigFactory(componentBuilder.analyticsModule, this.application));
        // The Tealium chain runs config, then instance from config, then holder from instance.
        // Each step is cached once and reads the provider assigned on the line above.
        this.tealium = DoubleCheck.provider(new TealiumInstanceFactory(componentBuilder.analyticsModule, this.tealiumConfig));
        this.tealiumHolder = DoubleCheck.provider(new TealiumManagerFactory(componentBuilder.analyticsModule, this.tealium));
        // analyticsHubFactory is not wrapped in DoubleCheck. AuthRepositoryProvider and
        // LocationManagerProvider are given this factory itself, not a cached hub.
        this.analyticsHubFactory = new AnalyticsHubFactory(componentBuilder.analyticsModule, this.firebaseAnalyticsHolder, this.brazeManagerFactory, this.settingsFactory, this.tealiumHolder);
        this.inputValidator = DoubleCheck.provider(new InputValidatorProvider(componentBuilder.authModule));
        // authenticationManager draws on seven providers assigned above: auth0,
        // authenticationApiClient, application, jwtSubjectParser, credentialsManager,
        // analyticsHubFactory and inputValidator. It must come after all of them and before
        // authInterceptor, sessionInterceptor and tokenAuthInterceptor, which all take it.
        this.authenticationManager = DoubleCheck.provider(AuthRepositoryProvider.create(componentBuilder.authModule, this.auth0, this.authenticationApiClient, this.application, this.jwtSubjectParser, this.credentialsManager, this.analyticsHubFactory, this.inputValidator));
        this.authInterceptor = DoubleCheck.provider(new AuthInterceptorProvider(componentBuilder.networkModule, this.authenticationManager));
        // These module references are stored for the static getters. The constructor keeps reading
        // componentBuilder's copies.
        this.analyticsModule = componentBuilder.analyticsModule;
        this.networkModule = componentBuilder.networkModule;
        // One cached sessionInterceptor is passed to the shared client, the TPS/VMS client and the
        // PMS client, so all three attach the same interceptor object.
        this.sessionInterceptor = DoubleCheck.provider(new SessionInterceptorProvider(componentBuilder.networkModule, this.authenticationManager));
        this.commonHelper = DoubleCheck.provider(new CommonHelperProvider(componentBuilder.networkModule));
        // sharedOkHttpClient backs four Retrofit instances: apiRetrofit, mallRetrofit,
        // configurationsRetrofit and mallRetrofitCore.
        this.sharedOkHttpClient = DoubleCheck.provider(new OkHttpClientProvider(componentBuilder.networkModule, this.sessionInterceptor, this.commonHelper, this.application));
        // No serializer provider is passed for apiRetrofit. getApi and apiProvider both read it.
        this.apiRetrofit = DoubleCheck.provider(new RetrofitProvider(componentBuilder.networkModule, this.sharedOkHttpClient));
        this.moshi = DoubleCheck.provider(new MoshiProvider(componentBuilder.networkModule));
        // mallRetrofit is configured with the Moshi instance. mallRetrofitCore below is configured
        // with the Gson from snakeCaseGson. Both use the same client but different serializers, so
        // keep track of which one a MallApi is created from.
        this.mallRetrofit = DoubleCheck.provider(new ApiRetrofitProvider(componentBuilder.networkModule, this.sharedOkHttpClient, this.moshi));
        this.tpsModule = componentBuilder.tpsModule;
        // httpLoggingInterceptor and loggingInterceptor use the same factory class but separate
        // DoubleCheck wrappers. Each caches its own result, so the two fields may hold distinct
        // objects, and both are passed to the TPS/VMS and PMS clients.
        this.httpLoggingInterceptor = DoubleCheck.provider(new LoggingInterceptorProvider(componentBuilder.networkModule));
        this.loggingInterceptor = DoubleCheck.provider(new LoggingInterceptorProvider(componentBuilder.networkModule));
        // correlationIdInterceptor comes from tpsModule and is passed only to tpsVmsOkHttpClient.
        this.correlationIdInterceptor = DoubleCheck.provider(new CorrelationIdInterceptorProvider(componentBuilder.tpsModule));
        this.headerInterceptor = DoubleCheck.provider(new HeaderInterceptorProvider(componentBuilder.networkModule));
        // The TPS/VMS client is built by tpsModule. It combines httpLoggingInterceptor, the
        // loggingInterceptor and correlationIdInterceptor interceptors, headerInterceptor and the same
        // SessionInterceptor as the shared client.
        this.tpsVmsOkHttpClient = DoubleCheck.provider(new VmsHttpClientProvider(componentBuilder.tpsModule, this.httpLoggingInterceptor, this.loggingInterceptor, this.correlationIdInterceptor, this.headerInterceptor, this.sessionInterceptor));
        this.tpsVmsRetrofit = DoubleCheck.provider(new VmsRetrofitProvider(componentBuilder.tpsModule, this.tpsVmsOkHttpClient));
        // preferencesManager needs only application. Both fragment injectors hand out this cached
        // instance.
        this.preferencesManager = DoubleCheck.provider(new PreferencesManagerFactory(componentBuilder.preferencesModule, this.application));
        this.remoteConfigModule = componentBuilder.remoteConfigModule;
        this.cacheProvider = DoubleCheck.provider(new FirebaseTrackerFactory(componentBuilder.analyticsModule, this.firebaseAnalyticsFactory));
        this.gson = DoubleCheck.provider(new GsonProvider(componentBuilder.networkModule));
        // configurationsRetrofit and mallRetrofitCore come from the same MallApiRetrofitProvider
        // class. They differ only in the Gson they receive: gson here and snakeCaseGson two lines
        // below.
        this.configurationsRetrofit = DoubleCheck.provider(new MallApiRetrofitProvider(componentBuilder.networkModule, this.sharedOkHttpClient, this.gson));
        this.snakeCaseGson = DoubleCheck.provider(new SnakeCaseGsonProvider(componentBuilder.networkModule));
        this.mallRetrofitCore = DoubleCheck.provider(new MallApiRetrofitProvider(componentBuilder.networkModule, this.sharedOkHttpClient, this.snakeCaseGson));
        // databaseModule is not kept on the component. It feeds only database, dbRepository and
        // parkingSummaryLoader.
        this.database = DoubleCheck.provider(new DatabaseProvider(componentBuilder.databaseModule, this.application));
        this.dbRepository = DoubleCheck.provider(new LocationManagerProvider(componentBuilder.databaseModule, this.application, this.analyticsHubFactory));
        this.pmsModule = componentBuilder.pmsModule;
        // The PMS client reuses sessionInterceptor, loggingInterceptor, headerInterceptor and
        // httpLoggingInterceptor, but not the tpsModule correlationIdInterceptor.
        this.authenticatedClient = DoubleCheck.provider(new AuthenticatedHttpClientProvider(componentBuilder.pmsModule, this.sessionInterceptor, this.loggingInterceptor, this.headerInterceptor, this.httpLoggingInterceptor));
        // pmsRetrofit is built on authenticatedClient, so PmsApi calls go through that client's
        // interceptors rather than the shared client.
        this.pmsRetrofit = DoubleCheck.provider(new PmsRetrofitProvider(componentBuilder.pmsModule, this.authenticatedClient));
        // authFlowBuilder depends only on auth0 and application, which are both assigned at the
        // top.
        this.authFlowBuilder = DoubleCheck.provider(new AuthFlowProvider(componentBuilder.authModule, this.auth0, this.application));
        this.tokenModule = componentBuilder.tokenModule;
        // The token chain runs interceptor from authenticationManager, then client from
        // interceptor, then Retrofit from client. Moving any of these three lines above its input
        // would pass a null provider forward.
        this.tokenAuthInterceptor = DoubleCheck.provider(new TokenAuthInterceptorProvider(componentBuilder.tokenModule, this.authenticationManager));
        this.authOkHttpClient = DoubleCheck.provider(new TokenOkHttpClientProvider(componentBuilder.tokenModule, this.tokenAuthInterceptor));
        this.authRetrofit = DoubleCheck.provider(new TokenRetrofitProvider(componentBuilder.tokenModule, this.authOkHttpClient));
        // apiProvider and mallApiProvider must be assigned before parkingSummaryLoader, which
        // takes both. They also feed most repository factories in ActivityComponentImpl.
        this.apiProvider = new ApiProvider(componentBuilder.networkModule, this.apiRetrofit);
        this.mallApiProvider = new MallApiProvider(componentBuilder.networkModule, this.mallRetrofitCore);
        this.parkingSummaryLoader = DoubleCheck.provider(new ParkingSummaryLoaderProvider(componentBuilder.databaseModule, this.apiProvider, this.mallApiProvider));
        this.schedulersProvider = DoubleCheck.provider(new SchedulersProviderFactory(componentBuilder.networkModule));
        // configurationsApiProvider wraps configurationsRetrofit, which uses gson rather than
        // snakeCaseGson.
        this.configurationsApiProvider = new ConfigurationsApiProvider(componentBuilder.networkModule, this.configurationsRetrofit);
        this.firebaseRemoteConfigFactory = new FirebaseRemoteConfigFactory(componentBuilder.remoteConfigModule);
        // remoteConfigManagerFactory takes firebaseRemoteConfigFactory, so it must follow the line
        // that assigns it.
        this.remoteConfigManagerFactory = new RemoteConfigManagerFactory(componentBuilder.remoteConfigModule, this.firebaseRemoteConfigFactory, this.application);
        // reservationApiProvider and mallApiFactory both wrap mallRetrofit (Moshi), not
        // mallRetrofitCore.
        this.reservationApiProvider = new ReservationApiProvider(componentBuilder.networkModule, this.mallRetrofit);
        this.mallApiFactory = new MallApiFactory(componentBuilder.networkModule, this.mallRetrofit);
        // ActivityComponentImpl reads apiProvider, configurationsApiProvider, mallApiProvider,
        // reservationApiProvider, mallApiFactory and tpsVmsApiProvider from this component. A
        // child can only be made from a finished component, so these are set by then.
        this.tpsVmsApiProvider = new TpsVmsApiProvider(componentBuilder.tpsModule, this.tpsVmsRetrofit);
    }

    /**
     * Builds the graph for the application with every module filled in; called once from
     * CustomApplication.onCreate.
     */
    public static AppComponent create(Application application) {
        // Every one of the ten builder fields is filled before the constructor runs, because the
        // constructor passes each module into its factories without checking it.
        ComponentBuilder builder = new ComponentBuilder();
        builder.applicationModule = new ApplicationModule(application);
        builder.authModule = new EmptyMarker();
        builder.analyticsModule = new AnalyticsModule();
        builder.networkModule = new AssistedBinder();
        builder.tpsModule = new AssistedRegistry();
        builder.preferencesModule = new PreferencesModule();
        builder.remoteConfigModule = new RemoteConfigKeys();
        builder.databaseModule = new AssistedViewModelModule();
        builder.pmsModule = new AssistedFactoryHolder();
        builder.tokenModule = new EmptyHolder();
        return new AppComponent(builder);
    }

    // Checks the module and the Retrofit instance, then creates the given API service.
    private static Object resolveClassFromRequest(Object module, Retrofit retrofit, String parameterName, Class<?> serviceClass, String expression) {
        // A null module fails here with NullPointerException before Retrofit is touched. The
        // module is not otherwise used by this method.
        Objects.requireNonNull(module);
        // parameterName only labels the exception message if retrofit is null, and every caller
        // passes "retrofit".
        Intrinsics.checkNotNullParameter(retrofit, parameterName);
        // Nothing here caches the service, so each call goes through retrofit.create again for
        // serviceClass.
        Object service = retrofit.create(serviceClass);
        // expression is only the message text if create returned null. The caller casts the
        // returned Object to the matching interface.
        Intrinsics.checkNotNullExpressionValue(service, expression);
        return service;
    }

    /**
     * Creates a MallApi from apiRetrofit, so each call returns a new service object over the
     * shared client. provideApi, the repository getters and mallRepoProvider all go through here.
     */
    public static MallApi getApi(AppComponent appComponent) {
        return (MallApi) resolveClassFromRequest(appComponent.networkModule, appComponent.apiRetrofit.get(), "retrofit", MallApi.class, "retrofit.create(Api::class.java)");
    }

    /**
     * Reads remoteConfigModule once and passes that same module to both static provide steps. The
     * application comes from its cached provider.
     */
    public static MallConfig getMallConfig(AppComponent appComponent) {
        RemoteConfigKeys remoteConfigKeys = appComponent.remoteConfigModule;
        // Builds the config through the static provide calls rather than the remoteConfigManagerFactory field.
        // Nothing here caches the MallConfig, so both provide steps run again on every call.
        return RemoteConfigManagerFactory.createManager(remoteConfigKeys, FirebaseRemoteConfigFactory.createRemoteConfig(remoteConfigKeys), appComponent.application.get());
    }

    /**
     * Assembles a new AnalyticsManager on each call from four parts: the Firebase holder, a Braze
     * manager, the settings and the Tealium holder.
     */
    public static AnalyticsManager getAnalyticsManager(AppComponent appComponent) {
        AnalyticsModule analyticsModule = appComponent.analyticsModule;
        FirebaseAnalyticsHolder firebaseAnalyticsHolder = appComponent.firebaseAnalyticsHolder.get();
        // This reads the same field again, so analyticsModule and analyticsModule2 refer to one
        // module.
        AnalyticsModule analyticsModule2 = appComponent.analyticsModule;
        // The Firebase and Tealium holders come from cached providers and are shared. The Braze
        // manager and the settings are produced by static provide calls on every invocation,
        // bypassing the brazeManagerFactory and settingsFactory fields.
        return AnalyticsHubFactory.provideAnalyticsHub(analyticsModule, firebaseAnalyticsHolder, BrazeManagerFactory.provideBrazeManager(analyticsModule2, BrazeFactory.provideBrazeInstance(analyticsModule2, appComponent.application.get())), SettingsFactory.provideSettings(appComponent.analyticsModule), appComponent.tealiumHolder.get());
    }

    /**
     * Creates ConfigApi from configurationsRetrofit, the Gson-based instance built with gson
     * rather than snakeCaseGson.
     */
    public static ConfigApi getConfigurationsApi(AppComponent appComponent) {
        return (ConfigApi) resolveClassFromRequest(appComponent.networkModule, appComponent.configurationsRetrofit.get(), "retrofit", ConfigApi.class, "retrofit.create(ConfigurationsApi::class.java)");
    }

    public static MallUserApi getMallApi(AppComponent appComponent) {
        // Uses mallRetrofitCore (Gson from snakeCaseGson). getStoreRepository instead builds its
        // MallApi from mallRetrofit.
        return (MallUserApi) resolveClassFromRequest(appComponent.networkModule, appComponent.mallRetrofitCore.get(), "retrofit", MallUserApi.class, "retrofit.create(MallApi::class.java)");
    }

    /**
     * The five provide methods below forward to the matching get method, so they share its
     * behaviour. For example, calling provideApi twice yields two separate service objects.
     */
    public static MallApi provideApi(AppComponent appComponent) {
        return getApi(appComponent);
    }

    public static MallUserApi provideMallApi(AppComponent appComponent) {
        return getMallApi(appComponent);
    }

    public static ConfigApi provideConfigurationApi(AppComponent appComponent) {
        return getConfigurationsApi(appComponent);
    }

    public static AnalyticsManager provideAnalyticsManager(AppComponent appComponent) {
        return getAnalyticsManager(appComponent);
    }

    public static MallConfig provideRemoteConfigManager(AppComponent appComponent) {
        return getMallConfig(appComponent);
    }

    /**
     * Each call makes a new ActivityComponentImpl, so factories and helpers are never shared
     * between children. A null presenter throws NullPointerException from the child's constructor.
     */
    public ActivityCallback activityComponent(ActivityPresenter activityPresenter) {
        return new ActivityComponentImpl(activityPresenter);
    }

    /**
     * This activity-scoped child reads the parent's providers through AppComponent.this. Its
     * factories are built once in its constructor, while its getter methods build new repositories
     * and managers on every call.
     */
    public final class ActivityComponentImpl implements ActivityCallback {
        /**
         * Holds the same reference as AppComponent.this, exposed as a field.
         */
        public final AppComponent appComponent = AppComponent.this;
        /**
         * activityNavigator, activityRouter and dialogStyleHelper are made by field initializers,
         * one per child, before the constructor body runs.
         */
        public ActivityNavigator activityNavigator = new ActivityNavigator();
        public ActivityRouter activityRouter = new ActivityRouter();
        public DialogStyleHelper dialogStyleHelper = new DialogStyleHelper();
        /**
         * Set only by the constructor. getActivity and getDialogManager read it directly.
         */
        public ActivityPresenter activityPresenter;
        public ApiHolderFactory apiHolderFactory;
        public CalneDexUseCaseFactory calneDexUseCaseFactory;
        public CampaignRepositoryFactory campaignRepositoryFactory;
        public ActivityFactory activityFactory;
        public ActivityProviderFactory activityProviderFactory;
        public ReservationRepositoryFactory reservationRepositoryFactory;
        public FavoriteRepositoryFactory favoriteRepositoryFactory;
        public StoreProductRepositoryFactory storeProductRepositoryFactory;
        public NotificationRepositoryFactory notificationRepositoryFactory;
        public AnnouncementRepositoryFactory announcementRepositoryFactory;
        public GiftCardRepositoryFactory giftCardRepositoryFactory;
        public StoreRepositoryFactory storeRepositoryFactory;
        public AppServiceFactory dateFormatterFactory;
        public PreferencesRepositoryFactory preferencesRepositoryFactory;
        /**
         * Builds a new app.data.repository.ApiHolder on every get(). It combines the MallApi from
         * apiRetrofit, reservationApiProvider's result cast to ParkingApi, and a MallUserApi from
         * mallRetrofitCore. The cast is checked only when get() runs.
         */
        public final javax.inject.Provider<app.data.repository.ApiHolder> mallRepoProvider = () -> new app.data.repository.ApiHolder(AppComponent.getApi(AppComponent.this), (app.data.network.api.ParkingApi) AppComponent.this.reservationApiProvider.get(), AppComponent.getMallApi(AppComponent.this));

        private ActivityComponentImpl(ActivityPresenter activityPresenter) {
            // A null presenter throws NullPointerException before any field is set. The field
            // initializers have already run, so activityRouter and dialogStyleHelper are non-null at this
            // point.
            if (activityPresenter != null) {
                this.activityPresenter = activityPresenter;
                // The single ActivityNavigator created for this child is passed to every
                // navigator-based factory below.
                ActivityNavigator activityNavigator = this.activityNavigator;
                ApiProvider apiProvider = AppComponent.this.apiProvider;
                ConfigurationsApiProvider configurationsApiProvider = AppComponent.this.configurationsApiProvider;
                MallApiProvider mallApiProvider = AppComponent.this.mallApiProvider;
                // apiHolderFactory takes three API providers: the plain API, the configurations
                // API and the mall API.
                this.apiHolderFactory = new ApiHolderFactory(activityNavigator, apiProvider, configurationsApiProvider, mallApiProvider);
                this.calneDexUseCaseFactory = new CalneDexUseCaseFactory(activityNavigator);
                this.campaignRepositoryFactory = new CampaignRepositoryFactory(activityNavigator, apiProvider);
                // The ActivityFactory is stored in activityFactory and also handed to
                // ActivityProviderFactory on the next line, so activityProviderFactory depends on it.
                ActivityFactory activityFactory = this.activityFactory = new ActivityFactory(activityPresenter);
                this.activityProviderFactory = new ActivityProviderFactory(activityPresenter, activityFactory);
                ReservationApiProvider reservationApiProvider = AppComponent.this.reservationApiProvider;
                // reservationRepositoryFactory combines the plain API, the reservation API over
                // mallRetrofit, and the mall API over mallRetrofitCore.
                this.reservationRepositoryFactory = new ReservationRepositoryFactory(activityNavigator, apiProvider, reservationApiProvider, mallApiProvider);
                this.favoriteRepositoryFactory = new FavoriteRepositoryFactory(activityNavigator, apiProvider);
                MallApiFactory mallApiFactory = AppComponent.this.mallApiFactory;
                // storeProductRepositoryFactory, notificationRepositoryFactory and
                // preferencesRepositoryFactory all take mallApiFactory, which wraps mallRetrofit.
                this.storeProductRepositoryFactory = new StoreProductRepositoryFactory(activityNavigator, mallApiFactory, apiProvider);
                this.notificationRepositoryFactory = new NotificationRepositoryFactory(activityNavigator, mallApiFactory);
                this.announcementRepositoryFactory = new AnnouncementRepositoryFactory(activityNavigator, apiProvider);
                this.giftCardRepositoryFactory = new GiftCardRepositoryFactory(activityNavigator, apiProvider);
                TpsVmsApiProvider tpsVmsApiProvider = AppComponent.this.tpsVmsApiProvider;
                this.storeRepositoryFactory = new StoreRepositoryFactory(activityNavigator, apiProvider, mallApiProvider);
                DialogStyleHelper dialogStyleHelper = this.dialogStyleHelper;
                // dateFormatterFactory is given only dialogStyleHelper, not the navigator.
                this.dateFormatterFactory = new AppServiceFactory(dialogStyleHelper);
                this.preferencesRepositoryFactory = new PreferencesRepositoryFactory(activityNavigator, mallApiFactory);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Returns the presenter's AppCompatActivity, obtained through
         * ActivityFactory.providesActivity, typed as a Context. The Intrinsics check throws
         * NullPointerException labelled "activity" if that call yields null.
         */
        public final Context getActivity() {
            ActivityPresenter activityPresenter = this.activityPresenter;
            AppCompatActivity activity = ActivityFactory.providesActivity(activityPresenter);
            Objects.requireNonNull(activityPresenter);
            Intrinsics.checkNotNullParameter(activity, "activity");
            return activity;
        }

        /**
         * Each call wraps the activity's current support FragmentManager in a new DialogHelper and
         * DialogsManager, so managers are not shared across calls.
         */
        public final DialogsManager getDialogManager() {
            DialogStyleHelper dialogStyleHelper = this.dialogStyleHelper;
            // Reads activity straight from the presenter field and fetches the FragmentManager
            // again on every call.
            FragmentManager supportFragmentManager = this.activityPresenter.activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
            // dialogStyleHelper is set by its field initializer, so these checks fail only if the public
            // field has been reassigned to null. throw null raises NullPointerException.
            if (dialogStyleHelper != null) {
                Intrinsics.checkNotNullParameter(supportFragmentManager, "fragmentManager");
                DialogHelper dialogHelper = new DialogHelper(supportFragmentManager);
                if (dialogStyleHelper != null) {
                    Intrinsics.checkNotNullParameter(dialogHelper, "dialogHelper");
                    return new DialogsManager(dialogHelper);
                }
                throw null;
            }
            throw null;
        }

        /**
         * Each call gets a new MallApi from getApi and wraps it in a new FavoriteRepository.
         * activityRouter is only null-checked and is not passed on.
         */
        public final FavoriteRepository getFavoriteRepository() {
            ActivityRouter activityRouter = this.activityRouter;
            MallApi api = AppComponent.getApi(AppComponent.this);
            Objects.requireNonNull(activityRouter);
            Intrinsics.checkNotNullParameter(api, "api");
            return new FavoriteRepository(api);
        }

        /**
         * Same pattern as getFavoriteRepository: a new MallApi and a new GiftCardRepository on
         * every call.
         */
        public final GiftCardRepository getGiftCardRepository() {
            ActivityRouter activityRouter = this.activityRouter;
            MallApi api = AppComponent.getApi(AppComponent.this);
            Objects.requireNonNull(activityRouter);
            Intrinsics.checkNotNullParameter(api, "api");
            return new GiftCardRepository(api);
        }

        /**
         * Returns app.apigee.auth.ApiHolder, a different type from the
         * app.data.repository.ApiHolder that mallRepoProvider builds. This one takes the config
         * API where the other takes the parking API.
         */
        public final ApiHolder getApiHolder() {
            ActivityRouter activityRouter = this.activityRouter;
            MallApi api = AppComponent.getApi(AppComponent.this);
            ConfigApi configurationsApi = AppComponent.getConfigurationsApi(AppComponent.this);
            MallUserApi mallApi = AppComponent.getMallApi(AppComponent.this);
            Objects.requireNonNull(activityRouter);
            Intrinsics.checkNotNullParameter(api, "api");
            Intrinsics.checkNotNullParameter(configurationsApi, "configurationsApi");
            Intrinsics.checkNotNullParameter(mallApi, "mallApi");
            return new ApiHolder(api, configurationsApi, mallApi);
        }

        /**
         * Same pattern again: each call yields a new MovieRepository over a new MallApi.
         */
        public final MovieRepository getMovieRepository() {
            ActivityRouter activityRouter = this.activityRouter;
            MallApi api = AppComponent.getApi(AppComponent.this);
            Objects.requireNonNull(activityRouter);
            Intrinsics.checkNotNullParameter(api, "api");
            return new MovieRepository(api);
        }

        /**
         * Creates PmsApi inline from pmsRetrofit, whose client is authenticatedClient, and wraps
         * it in a new CardsRepository. The steps mirror resolveClassFromRequest, with pmsModule as
         * the checked module.
         */
        public final CardsRepository getPmsPaymentRepository() {
            ActivityRouter activityRouter = this.activityRouter;
            AppComponent appComponent = AppComponent.this;
            AssistedFactoryHolder pmsModule = appComponent.pmsModule;
            Retrofit retrofit = appComponent.pmsRetrofit.get();
            Objects.requireNonNull(pmsModule);
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(PmsApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(PmsApi::class.java)");
            PmsApi pmsApi = (PmsApi) service;
            Objects.requireNonNull(activityRouter);
            Intrinsics.checkNotNullParameter(pmsApi, "pmsApi");
            return new CardsRepository(pmsApi);
        }

        /**
         * Needs two services: a MallApi from apiRetrofit and a MallUserApi. Both are created anew
         * on each call.
         */
        public final StoreRepository getStoreRepository() {
            ActivityRouter activityRouter = this.activityRouter;
            MallApi api = AppComponent.getApi(AppComponent.this);
            AppComponent appComponent = AppComponent.this;
            // MallApi is created from mallRetrofit (Moshi) here, unlike getMallApi and
            // getApiHolder, which use mallRetrofitCore (Gson). Switching the source changes
            // which serializer handles mall responses.
            MallUserApi mallApi = (MallUserApi) resolveClassFromRequest(appComponent.networkModule, appComponent.mallRetrofit.get(), "retrofit", MallUserApi.class, "retrofit.create(MallApi::class.java)");
            Objects.requireNonNull(activityRouter);
            Intrinsics.checkNotNullParameter(api, "api");
            Intrinsics.checkNotNullParameter(mallApi, "mallApi");
            return new StoreRepository(api, mallApi);
        }

        /**
         * Follows the same inline pattern against tpsVmsRetrofit, so TpsApi requests go through
         * the TPS/VMS client, the only client carrying correlationIdInterceptor.
         */
        public final TpsVmsRepository getTpsVmsRepository() {
            ActivityRouter activityRouter = this.activityRouter;
            AppComponent appComponent = AppComponent.this;
            AssistedRegistry tpsModule = appComponent.tpsModule;
            Retrofit retrofit = appComponent.tpsVmsRetrofit.get();
            Objects.requireNonNull(tpsModule);
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            Object service = retrofit.create(TpsApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(TpsApi::class.java)");
            TpsApi tpsVmsApi = (TpsApi) service;
            Objects.requireNonNull(activityRouter);
            Intrinsics.checkNotNullParameter(tpsVmsApi, "tpsVmsApi");
            return new TpsVmsRepository(tpsVmsApi);
        }

        /**
         * homeUseCase, dialogsManager and context forward to getApiHolder, getDialogManager and
         * getActivity. The first two return a new object per call.
         */
        public final ApiHolder homeUseCase() {
            return getApiHolder();
        }

        public final DialogsManager dialogsManager() {
            return getDialogManager();
        }

        public final Context context() {
            return getActivity();
        }

        /**
         * A new MembersInjector is built for each target and given both this child and the parent
         * component.
         */
        @Override
        public void inject(Object target) {
            new MembersInjector(this, AppComponent.this).inject(target);
        }

        /**
         * analyticsManager and mallConfig are assembled anew for each injection.
         * appPreferencesManager and ecommerceAnalyticsManager come from cached providers and are
         * shared by every injected fragment.
         */
        public void injectFragment(HomeFragment homeFragment) {
            homeFragment.analyticsManager = AppComponent.getAnalyticsManager(AppComponent.this);
            homeFragment.mallConfig = AppComponent.getMallConfig(AppComponent.this);
            homeFragment.appPreferencesManager = AppComponent.this.preferencesManager.get();
            homeFragment.ecommerceAnalyticsManager = AppComponent.this.cacheProvider.get();
        }

        /**
         * Performs the same four assignments as injectFragment, on a CampaignDetailsFragment, with
         * the same split between new and cached values.
         */
        public void injectDialog(CampaignDetailsFragment campaignDetailsFragment) {
            campaignDetailsFragment.analyticsManager = AppComponent.getAnalyticsManager(AppComponent.this);
            campaignDetailsFragment.mallConfig = AppComponent.getMallConfig(AppComponent.this);
            campaignDetailsFragment.appPreferencesManager = AppComponent.this.preferencesManager.get();
            campaignDetailsFragment.ecommerceAnalyticsManager = AppComponent.this.cacheProvider.get();
        }
    }

    /**
     * Holds the modules read by the AppComponent constructor. Every field must be set before the
     * component is built, since the constructor does not check them and passes each module
     * straight into its factories. networkModule and tpsModule are also kept in the component's
     * fields of the same name and read again from there.
     */
    public static final class ComponentBuilder {
        public ApplicationModule applicationModule;
        /**
         * authModule is not kept on the component. It feeds every auth provider, from auth0
         * through authFlowBuilder.
         */
        public EmptyMarker authModule;
        public AnalyticsModule analyticsModule;
        public AssistedBinder networkModule;
        public AssistedRegistry tpsModule;
        /**
         * preferencesModule is used only by the preferencesManager factory.
         */
        public PreferencesModule preferencesModule;
        public RemoteConfigKeys remoteConfigModule;
        public AssistedViewModelModule databaseModule;
        public AssistedFactoryHolder pmsModule;
        public EmptyHolder tokenModule;

        /**
         * The constructor is private, and in the shown code only create makes a builder, so only a
         * fully filled builder reaches the AppComponent constructor.
         */
        private ComponentBuilder() {
        }
    }
}
