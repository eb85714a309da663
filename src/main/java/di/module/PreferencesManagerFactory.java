/*
 * Creates a new AppPreferencesManager from the provided Application on every get. AppComponent
 * wraps it in DoubleCheck, so the app shares one manager.
 */
package di.module;

import android.app.Application;

import com.dranotix.core.sharedpreferences.AppPreferencesManager;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesManagerFactory implements Provider {
   public final Provider<Application> applicationProvider;
   public final PreferencesModule module;

   public PreferencesManagerFactory(PreferencesModule module, Provider<Application> applicationProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public Object get() {
      PreferencesModule preferencesModule = this.module;
      Application application = this.applicationProvider.get();
      // A missing module or a null application fails here on the first get, not when the component
      // is built.
      Objects.requireNonNull(preferencesModule);
      Intrinsics.checkNotNullParameter(application, "application");
      return new AppPreferencesManager(application);
   }
}
