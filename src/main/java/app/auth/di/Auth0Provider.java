package app.auth.di;

import android.app.Application;

import com.auth0.android.Auth0;
import com.belongi.citycenter.R;

import java.util.Objects;

import javax.inject.Provider;

/**
 * The Auth0 account, read from the com_auth0_client_id and com_auth0_domain string resources. The domain can be
 * replaced through the system property "citycenter.auth0.domain" (as app.di.component.ApiUrls does for the APIs).
 */
public final class Auth0Provider implements Provider {
    public final EmptyMarker module;
    public final Provider<Application> applicationProvider;

    public Auth0Provider(EmptyMarker module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        Application app = applicationProvider.get();
        Auth0 auth0 = new Auth0(app.getString(R.string.com_auth0_client_id),
                System.getProperty("citycenter.auth0.domain", app.getString(R.string.com_auth0_domain)));
        auth0.setOIDCConformant(true);
        return auth0;
    }
}
