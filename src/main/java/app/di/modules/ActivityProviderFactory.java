/*
 * Returns the activity from another provider unchanged. The module is null-checked after that
 * provider runs and has no other role, so the result is exactly what activityProvider returns.
 */
package app.di.modules;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityProviderFactory implements Provider {
    public final ActivityPresenter module;
    public final Provider<AppCompatActivity> activityProvider;
    public ActivityProviderFactory(ActivityPresenter activityPresenter, Provider<AppCompatActivity> activityProvider) {
        this.module = activityPresenter;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        AppCompatActivity activity = this.activityProvider.get();
        Objects.requireNonNull(this.module);
        return activity;
    }
}
