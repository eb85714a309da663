/*
 * Adapts BehaviorSubjectModule.provideLanguageSubject to a Provider of
 * BehaviorSubject<MafPayLanguage>. Nothing is cached here, so DaggerAppComponent wraps this
 * factory in DoubleCheck to keep one subject per component.
 */
package com.quaritro.mafpay.di.modules;

import com.quaritro.mafpay.domain.model.MafPayLanguage;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;

import javax.inject.Provider;

public final class BehaviorSubjectModule_ProvideLanguageSubjectFactory implements Provider {
  private final BehaviorSubjectModule module;

  public BehaviorSubjectModule_ProvideLanguageSubjectFactory(BehaviorSubjectModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<MafPayLanguage> get() {
    return provideLanguageSubject(module);
  }

  public static BehaviorSubjectModule_ProvideLanguageSubjectFactory create(
      BehaviorSubjectModule module) {
    return new BehaviorSubjectModule_ProvideLanguageSubjectFactory(module);
  }

  public static BehaviorSubject<MafPayLanguage> provideLanguageSubject(BehaviorSubjectModule module) {
    // A null subject from the module is turned into a NullPointerException here rather than
    // failing later in a subscriber.
    return Objects.requireNonNull(module.provideLanguageSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
