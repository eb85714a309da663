/*
 * Supplies a new DateFormatter on every call, through either the static method or get. The module
 * is checked for null and plays no other part in building it.
 */
package app.di.modules;

import app.core2.DateFormatter;

import java.util.Objects;

import javax.inject.Provider;

public final class AppServiceFactory implements Provider {
    public final DialogStyleHelper module;
    public AppServiceFactory(DialogStyleHelper dialogStyleHelper) {
        this.module = dialogStyleHelper;
    }

    public static DateFormatter providesDateFormatter(DialogStyleHelper dialogStyleHelper) {
        Objects.requireNonNull(dialogStyleHelper);
        return new DateFormatter();
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new DateFormatter();
    }
}
