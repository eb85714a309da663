package app.di.component;

import app.core2.AuthInterceptor;
import com.dranotix.authentication.AuthenticationManager;
import java.util.Objects;

/**
 * Wraps the injected AuthenticationManager in an AuthInterceptor for the HTTP clients.
 */
public final class AuthorizationInterceptorProvider implements m.a.a {
    public final AppModule module;
    public final m.a.a<AuthenticationManager> authenticationManagerProvider;

    public AuthorizationInterceptorProvider(AppModule appModule, m.a.a<AuthenticationManager> authenticationManagerProvider) {
        this.module = appModule;
        this.authenticationManagerProvider = authenticationManagerProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        AuthenticationManager authenticationManager = authenticationManagerProvider.get();
        Objects.requireNonNull(appModule);
        o.t.c.m_2.g(authenticationManager, "authenticationManager");
        // Each get creates a new AuthInterceptor, but all of them share the injected
        // authentication manager.
        return new AuthInterceptor(authenticationManager);
    }
}
