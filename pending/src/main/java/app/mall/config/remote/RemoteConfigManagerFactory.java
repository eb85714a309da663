package app.mall.config.remote;

import android.app.Application;

import app.core.MallApplication;
import app.mall.config.MallConfig;
import app.mall.config.RemoteConfigFetchLogger;

import i.n.c.x.g_2;

import java.util.Objects;

public final class RemoteConfigManagerFactory implements m.a.a {
    public final m.a.a<Application> applicationProvider;
    public final RemoteConfigKeys module;
    public final m.a.a<g_2> remoteConfigProvider;

    public RemoteConfigManagerFactory(RemoteConfigKeys module, m.a.a<g_2> remoteConfig, m.a.a<Application> application) {
        this.module = module;
        this.remoteConfigProvider = remoteConfig;
        this.applicationProvider = application;
    }

    @Override
    public Object get() {
        return RemoteConfigManagerFactory.createManager(this.module, this.remoteConfigProvider.get(), this.applicationProvider.get());
    }

    /**
     * application must be a MallApplication, or the cast throws ClassCastException. module is only
     * null-checked.
     */
    public static MallConfig createManager(RemoteConfigKeys module, g_2 remoteConfig, Application application) {
        Objects.requireNonNull(module);
        MallConfig manager = new MallConfig(remoteConfig, ((MallApplication) application).getMallCode());
        // The fetch logger is attached before the manager is handed out.
        manager.remoteConfig.a().b(RemoteConfigFetchLogger.INSTANCE);
        return manager;
    }
}
