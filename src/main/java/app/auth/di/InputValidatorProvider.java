/*
 * Each get() checks that the module is non-null and returns a new InputValidator. No state is
 * kept, so every caller gets its own instance.
 */
package app.auth.di;

import java.util.Objects;

import javax.inject.Provider;

import app.validation.InputValidator;

public final class InputValidatorProvider implements Provider {
    public final EmptyMarker module;

    public InputValidatorProvider(EmptyMarker module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new InputValidator();
    }
}
