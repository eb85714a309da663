/*
 * Supplies the activity held in the presenter's activity field, through a static helper and an
 * instance get that behave the same way. Both read the field at call time and throw
 * NullPointerException with a fixed message if it is null, so a provider created before the field
 * is set still works once the field is filled.
 */
package app.di.modules;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityFactory implements Provider {
    public final ActivityPresenter module;
    public ActivityFactory(ActivityPresenter activityPresenter) {
        this.module = activityPresenter;
    }

    public static AppCompatActivity providesActivity(ActivityPresenter activityPresenter) {
        AppCompatActivity activity = activityPresenter.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    @Override
    public Object get() {
        AppCompatActivity activity = this.module.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
