package app.di.modules;

import app.rx.mapping2.CalneDexUseCase;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provides a new CalneDexUseCase on each call. The module is only null-checked and is never used
 * to build it.
 */
public final class CalneDexUseCaseFactory implements Provider {
    public final ActivityNavigator module;
    public CalneDexUseCaseFactory(ActivityNavigator activityNavigator) {
        this.module = activityNavigator;
    }

    public static CalneDexUseCase providesCalneDexUseCase(ActivityNavigator activityNavigator) {
        Objects.requireNonNull(activityNavigator);
        return new CalneDexUseCase();
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new CalneDexUseCase();
    }
}
