/*
 * Wires the login, sign-up and forgotten-password objects by hand from a CoreComponent, an
 * ApplicationModule and four module objects. The Builder collects these and fills in missing
 * modules. The private constructor then builds a chain of providers and factories once, in
 * dependency order. The public methods hand out a ViewModelFactory keyed by ViewModel class, a
 * freshly assembled ForgetPasswordViewModel, an ApiService, and three services passed through from
 * CoreComponent. The ApiService, repository and use-case providers cache nothing, so each get()
 * along a chain builds new objects and reads Retrofit and AuthenticationManager from CoreComponent
 * again, failing with NullPointerException if either is null.
 */
package app.auth.di2;

import android.app.Application;

import analytics.events.AnalyticsManager;
import analytics.events.EcommerceAnalytics;

import com.dranotix.authentication.AuthenticationManager;
import com.dranotix.core.sharedpreferences.AppPreferencesManager;

import app.auth.data.ApiService;
import app.auth.data.email.EmailRepositoryImpl;
import app.auth.domain.forgetpassword.ForgetPasswordUseCase;
import app.auth.presentation.forgetpassword.ForgetPasswordViewModel;
import app.auth.presentation.forgetpassword.ForgetPasswordViewModelFactory;
import app.cache.ModelFactory;
import app.cache.SignUpViewModel;
import app.login.viewmodel.LoginViewModel;
import app.login.viewmodel.LoginViewModelFactory;
import app.mall.config.remote.FirebaseRemoteConfigFactory;
import app.mall.config.remote.RemoteConfigKeys;
import app.mall.config.remote.RemoteConfigManagerFactory;
import di.module.CoreComponent;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Retrofit;

public final class AuthComponent implements ModuleMarker {
    public ApplicationProvider applicationProvider;
    public AuthenticationManagerProvider authenticationManagerProvider;
    public CartItemsProvider cartItemsProvider;
    public ChangePasswordRepositoryProvider changePasswordRepositoryProvider;
    /**
     * Receives the Builder's apiModule, a RepositoryModule, and is handed to the login, profile
     * and sign-up use-case providers.
     */
    public RepositoryModule appModule;
    public ApiServiceProvider apiServiceProvider;
    /**
     * Receives the Builder's appModule, a ModuleStub, used only as a null check when an ApiService
     * is created.
     */
    public ModuleStub apiModule;
    public LoginUseCaseProvider provideLoginUseCaseProvider;
    public LoginViewModelFactory loginViewModelFactory;
    public ProfileUseCaseProvider provideProfileUseCaseProvider;
    public ResetRepositoryProvider resetRepositoryProvider;
    public SignUpUseCaseProvider signUpUseCaseProvider;
    public ModelFactory modelFactory;
    public ProviderBindings networkModule;
    public ProductListProvider productListProvider;
    public VerificationRepositoryProvider verificationRepositoryProvider;
    public RetrofitProvider retrofitProvider;
    public ForgetPasswordRepositoryProvider forgetPasswordRepositoryProvider;
    public ForgetPasswordUseCaseProvider forgetPasswordUseCaseProvider;
    public ForgetPasswordViewModelFactory forgetPasswordViewModelFactory;
    public FirebaseRemoteConfigFactory firebaseRemoteConfigFactory;
    public RemoteConfigKeys remoteConfigKeys;
    public RemoteConfigManagerFactory remoteConfigManagerFactory;
    public FirstStringProvider firstStringProvider;
    public SecondStringProvider secondStringProvider;
    public ApplicationModule activityDeps;
    public CoreComponent commonDeps;
    /**
     * Statement order matters: each provider is created after every provider it takes, so moving a
     * line such as apiServiceProvider above retrofitProvider would hand it a null field. Nothing
     * is read from commonDeps here; the providers built on it only store it and read from it on
     * get().
     */
    private AuthComponent(AuthComponent.Builder builder) {
        this.appModule = builder.apiModule;
        this.networkModule = builder.networkModule;
        this.apiModule = builder.appModule;
        this.commonDeps = builder.commonDeps;
        this.remoteConfigKeys = builder.commonModule;
        this.retrofitProvider = new RetrofitProvider(this.commonDeps);
        this.apiServiceProvider = new ApiServiceProvider(this.apiModule, this.retrofitProvider);
        this.authenticationManagerProvider = new AuthenticationManagerProvider(this.commonDeps);
        this.changePasswordRepositoryProvider = new ChangePasswordRepositoryProvider(this.networkModule, this.apiServiceProvider, this.authenticationManagerProvider);
        this.provideLoginUseCaseProvider = new LoginUseCaseProvider(this.appModule, this.changePasswordRepositoryProvider);
        this.verificationRepositoryProvider = new VerificationRepositoryProvider(this.networkModule, this.apiServiceProvider, this.authenticationManagerProvider);
        this.provideProfileUseCaseProvider = new ProfileUseCaseProvider(this.appModule, this.verificationRepositoryProvider);
        this.firebaseRemoteConfigFactory = new FirebaseRemoteConfigFactory(this.remoteConfigKeys);
        this.applicationProvider = new ApplicationProvider(this.commonDeps);
        this.remoteConfigManagerFactory = new RemoteConfigManagerFactory(this.remoteConfigKeys, this.firebaseRemoteConfigFactory, this.applicationProvider);
        this.loginViewModelFactory = new LoginViewModelFactory(this.provideLoginUseCaseProvider, this.provideProfileUseCaseProvider, this.remoteConfigManagerFactory);
        this.resetRepositoryProvider = new ResetRepositoryProvider(this.networkModule, this.apiServiceProvider, this.authenticationManagerProvider);
        this.signUpUseCaseProvider = new SignUpUseCaseProvider(this.appModule, this.resetRepositoryProvider);
        // Must stay before the four providers below that are built from activityDeps, which is
        // null until this line.
        this.activityDeps = builder.activityDeps;
        this.cartItemsProvider = new CartItemsProvider(this.activityDeps);
        this.productListProvider = new ProductListProvider(this.activityDeps);
        this.secondStringProvider = new SecondStringProvider(this.activityDeps);
        this.firstStringProvider = new FirstStringProvider(this.activityDeps);
        this.modelFactory = new ModelFactory(this.signUpUseCaseProvider, this.cartItemsProvider, this.productListProvider, this.secondStringProvider, this.firstStringProvider);
        // Reads builder.networkModule and builder.apiModule directly; after build() these are the
        // same objects stored in networkModule and appModule, so this repository chain shares
        // modules with the others.
        this.forgetPasswordRepositoryProvider = new ForgetPasswordRepositoryProvider(builder.networkModule, this.apiServiceProvider, this.authenticationManagerProvider);
        this.forgetPasswordUseCaseProvider = new ForgetPasswordUseCaseProvider(builder.apiModule, this.forgetPasswordRepositoryProvider);
        this.forgetPasswordViewModelFactory = new ForgetPasswordViewModelFactory(forgetPasswordUseCaseProvider);

    }

    /**
     * Call commonDeps(...) and activityDeps(...), optionally commonModule(...), then build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Repeats ApiServiceProvider's steps without going through it: read Retrofit from commonDeps,
     * reject null, check apiModule, then ask Retrofit for an ApiService, on every call.
     */
    public final ApiService apiService() {
        ModuleStub module = apiModule;
        Retrofit retrofit = commonDeps.getRetrofit();
        Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable component method");
        // getClass() serves as a null check: a null apiModule throws NullPointerException; build()
        // never leaves it null, but the field is public.
        module.getClass();
        // Retrofit creates the ApiService implementation
        return (ApiService) retrofit.create(ApiService.class);
    }

    /**
     * Builds a new ViewModel on each call outside the provider chain: ApiService and
     * AuthenticationManager go into an EmailRepositoryImpl, that into a ForgetPasswordUseCase, and
     * that into the ViewModel.
     */
    public final ForgetPasswordViewModel forgetPasswordViewModel() {
        RepositoryModule useCaseModule = appModule;
        ProviderBindings repositoryModule = networkModule;
        ApiService apiService = apiService();
        AuthenticationManager manager = commonDeps.getAuthenticationManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        // Null checks on the two modules, placed where each module's provider would run its own
        // check.
        repositoryModule.getClass();
        EmailRepositoryImpl repository = new EmailRepositoryImpl(apiService, manager);
        useCaseModule.getClass();
        ForgetPasswordUseCase useCase = new ForgetPasswordUseCase(repository);
        return new ForgetPasswordViewModel(useCase);
    }

    /**
     * Each call returns a new ViewModelFactory over a new map with three entries, but the
     * factories in it are the single instances made in the constructor, shared by every map
     * returned.
     */
    public final ViewModelFactory viewModelFactory() {
        LoginViewModelFactory loginFactory = loginViewModelFactory;
        ModelFactory signUpFactory = modelFactory;
        ForgetPasswordViewModelFactory forgetPasswordFactory = forgetPasswordViewModelFactory;
        // Raw types: keys are ViewModel classes and values the matching factory; requireNonNull
        // only matters if a public factory field was cleared after construction.
        Map factories = new HashMap();
        factories.put(LoginViewModel.class, Objects.requireNonNull(loginFactory));
        factories.put(SignUpViewModel.class, Objects.requireNonNull(signUpFactory));
        factories.put(ForgetPasswordViewModel.class, Objects.requireNonNull(forgetPasswordFactory));
        return new ViewModelFactory(factories);
    }

    /**
     * These three accessors pass CoreComponent's objects straight through, turning a null into a
     * NullPointerException with this message instead of returning it.
     */
    public final AnalyticsManager analyticsManager() {
        return Objects.requireNonNull(commonDeps.getAnalyticsManager(), "Cannot return null from a non-@Nullable component method");
    }

    public final EcommerceAnalytics ecommerceAnalytics() {
        return Objects.requireNonNull(commonDeps.getEcommerceAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    public final AppPreferencesManager appPreferencesManager() {
        return Objects.requireNonNull(commonDeps.getAppPreferences(), "Cannot return null from a non-@Nullable component method");
    }


    /**
     * Only commonDeps, commonModule and activityDeps have fluent setters; appModule, networkModule
     * and apiModule can be set only as public fields, and otherwise build() creates them.
     */
    public static final class Builder {
        public ModuleStub appModule;
        public ProviderBindings networkModule;
        public RepositoryModule apiModule;
        public RemoteConfigKeys commonModule;
        public ApplicationModule activityDeps;
        public CoreComponent commonDeps;

        private Builder() {
        }

        public Builder commonDeps(CoreComponent commonDeps) {
            this.commonDeps = commonDeps;
            return this;
        }

        public Builder commonModule(RemoteConfigKeys commonModule) {
            this.commonModule = commonModule;
            return this;
        }

        public Builder activityDeps(ApplicationModule activityDeps) {
            this.activityDeps = activityDeps;
            return this;
        }

        /**
         * Example: builder().commonDeps(core).activityDeps(deps).build() leaves four module fields
         * null, so build() creates all four. Leaving out both activityDeps and commonDeps throws
         * IllegalStateException naming ApplicationModule, because that check runs first. Defaults
         * are written back into the Builder, so a second build() reuses them.
         */
        public AuthComponent build() {
            if (appModule == null) {
                appModule = new ModuleStub();
            }
            if (networkModule == null) {
                networkModule = new ProviderBindings();
            }
            if (apiModule == null) {
                this.apiModule = new RepositoryModule();
            }
            if (commonModule == null) {
                this.commonModule = new RemoteConfigKeys();
            }
            if (activityDeps == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (commonDeps == null) {
                throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
            }
            return new AuthComponent(this);
        }
    }

    /**
     * Reads the Application from commonDeps on each get(), not at construction, and throws
     * NullPointerException if it is null; RemoteConfigManagerFactory receives this provider.
     */
    public static class ApplicationProvider implements javax.inject.Provider {
        public final CoreComponent commonDeps;

        public ApplicationProvider(CoreComponent commonDeps) {
            this.commonDeps = commonDeps;
        }

        @Override
        public Object get() {
            Application application = commonDeps.getApplication();
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    /**
     * Shared by all four repository providers; each get() re-reads the AuthenticationManager from
     * commonDeps and rejects null.
     */
    public static class AuthenticationManagerProvider implements javax.inject.Provider {
        public final CoreComponent commonDeps;

        public AuthenticationManagerProvider(CoreComponent commonDeps) {
            this.commonDeps = commonDeps;
        }

        @Override
        public Object get() {
            AuthenticationManager manager = commonDeps.getAuthenticationManager();
            Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    /**
     * Backs ApiServiceProvider; each get() reads Retrofit from commonDeps again and rejects null,
     * so no Retrofit reference is held here.
     */
    public static class RetrofitProvider implements javax.inject.Provider {
        public final CoreComponent commonDeps;

        public RetrofitProvider(CoreComponent commonDeps) {
            this.commonDeps = commonDeps;
        }

        @Override
        public Object get() {
            Retrofit retrofit = commonDeps.getRetrofit();
            Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable component method");
            return retrofit;
        }
    }
}
