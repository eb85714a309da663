/*
 * Hands out a new CommonHelper on every get(). The module is used only for a null check, and
 * nothing else is needed to build the helper.
 */
package app.di.component;

import app.common.CommonHelper;
import java.util.Objects;

public final class CommonHelperProvider implements javax.inject.Provider {
    public final AssistedBinder module;

    public CommonHelperProvider(AssistedBinder appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new CommonHelper();
    }
}
