/*
 * Hands out a new SchedulersProvider on each get(), whose methods return RxAndroid's main-thread
 * scheduler and RxJava's IO scheduler.
 */
package app.di.component;

import java.util.Objects;

import javax.inject.Provider;

import app.common2.SchedulersProvider;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Provides the main-thread and IO schedulers.
 */
public final class SchedulersProviderFactory implements Provider {
    public final AssistedBinder module;

    public SchedulersProviderFactory(AssistedBinder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        // Schedulers are looked up on every call rather than stored, so hooks installed later
        // through RxJavaPlugins or RxAndroidPlugins still take effect.
        return new SchedulersProvider() {
            @Override
            public Scheduler mainThread() {
                return AndroidSchedulers.mainThread();
            }

            @Override
            public Scheduler io() {
                return Schedulers.io();
            }
        };
    }
}
