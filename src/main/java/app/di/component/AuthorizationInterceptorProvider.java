/*
 * Produces an AuthInterceptor, the type the HTTP client providers here take for authorization.
 * get() pulls the AuthenticationManager from its provider, checks it and the module for null, and
 * wraps the manager in a new interceptor.
 */
package app.di.component;

import app.core2.AuthInterceptor;
import com.dranotix.authentication.AuthenticationManager;
import java.util.Objects;

public final class AuthorizationInterceptorProvider implements javax.inject.Provider {
    public final AssistedBinder module;
    public final javax.inject.Provider<AuthenticationManager> authenticationManagerProvider;

    public AuthorizationInterceptorProvider(AssistedBinder appModule, javax.inject.Provider<AuthenticationManager> authenticationManagerProvider) {
        this.module = appModule;
        this.authenticationManagerProvider = authenticationManagerProvider;
    }

    @Override
    public Object get() {
        AssistedBinder appModule = this.module;
        AuthenticationManager authenticationManager = authenticationManagerProvider.get();
        Objects.requireNonNull(appModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authenticationManager, "authenticationManager");
        // A new interceptor is made per call, but all of them share whatever state the injected
        // manager holds.
        return new AuthInterceptor(authenticationManager);
    }
}
