/*
 * Adapts ServiceModule.provideGson to a Provider. Neither get() nor provideGson caches, so every
 * call asks the module again, and a null result becomes a NullPointerException.
 */
package com.quaritro.mafpay.di.modules;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceModule_ProvideGsonFactory implements Provider {
  private final ServiceModule module;

  public ServiceModule_ProvideGsonFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ServiceModule_ProvideGsonFactory create(ServiceModule module) {
    return new ServiceModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ServiceModule module) {
    return Objects.requireNonNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
