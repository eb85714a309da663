/*
 * Each get() checks that the module is non-null and returns a new JwtSubjectParser. Nothing is
 * cached between calls.
 */
package app.auth.di;

import java.util.Objects;

import javax.inject.Provider;

import app.auth.JwtSubjectParser;

public final class JwtHelperProvider implements Provider {
    public final EmptyMarker module;

    public JwtHelperProvider(EmptyMarker module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new JwtSubjectParser();
    }
}
