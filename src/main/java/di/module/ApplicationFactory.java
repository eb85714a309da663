/*
 * Provider that returns the Application held by ApplicationModule. AppComponent wraps it in
 * DoubleCheck.
 */
package di.module;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationFactory implements Provider {
   public final ApplicationModule module;

   public ApplicationFactory(ApplicationModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      Application application = this.module.application;
      // A null application throws NullPointerException with this message on get, not when the
      // factory is constructed.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      return application;
   }
}
