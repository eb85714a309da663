/*
 * Adapts BehaviorSubjectModule.provideAuthSubject to a Provider. Each get() asks the module again,
 * so sharing one subject needs a caching wrapper such as the DoubleCheck in DaggerAppComponent.
 */
package com.quaritro.mafpay.di.modules;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;

import javax.inject.Provider;

public final class BehaviorSubjectModule_ProvideAuthSubjectFactory implements Provider {
  private final BehaviorSubjectModule module;

  public BehaviorSubjectModule_ProvideAuthSubjectFactory(BehaviorSubjectModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<String> get() {
    return provideAuthSubject(module);
  }

  public static BehaviorSubjectModule_ProvideAuthSubjectFactory create(
      BehaviorSubjectModule module) {
    return new BehaviorSubjectModule_ProvideAuthSubjectFactory(module);
  }

  public static BehaviorSubject<String> provideAuthSubject(BehaviorSubjectModule module) {
    // Throws NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(module.provideAuthSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
