/*
 * Adapts ServiceModule.provideAlternativeApi to a Provider of APIEndpoints. get() reads the
 * environment, Gson and language subject from their providers each time and hands them to the
 * static provideAlternativeApi, which rejects a null result. DaggerAppComponent calls that static
 * method directly with its stored environment, a new Gson and its cached language subject.
 */
package com.quaritro.mafpay.di.modules;

import com.quaritro.mafpay.data.APIEndpoints;
import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.model.MafPayLanguage;

import com.google.gson.Gson;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceModule_ProvideAlternativeApiFactory implements Provider {
  private final ServiceModule module;

  private final Provider<Environment> environmentProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies a BehaviorSubject of MafPayLanguage, the type the component passes as its shared
   * language subject.
   */
  private final Provider<BehaviorSubject<MafPayLanguage>> authSubjectProvider;

  public ServiceModule_ProvideAlternativeApiFactory(ServiceModule module,
      Provider<Environment> environmentProvider, Provider<Gson> gsonProvider,
      Provider<BehaviorSubject<MafPayLanguage>> authSubjectProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.gsonProvider = gsonProvider;
    this.authSubjectProvider = authSubjectProvider;
  }

  @Override
  public APIEndpoints get() {
    return provideAlternativeApi(module, environmentProvider.get(), gsonProvider.get(), authSubjectProvider.get());
  }

  public static ServiceModule_ProvideAlternativeApiFactory create(ServiceModule module,
      Provider<Environment> environmentProvider, Provider<Gson> gsonProvider,
      Provider<BehaviorSubject<MafPayLanguage>> authSubjectProvider) {
    return new ServiceModule_ProvideAlternativeApiFactory(module, environmentProvider, gsonProvider, authSubjectProvider);
  }

  public static APIEndpoints provideAlternativeApi(ServiceModule module, Environment environment,
      Gson gson, BehaviorSubject<MafPayLanguage> authSubject) {
    // The environment is forwarded without a check and is null when the component's builder never
    // set one.
    return Objects.requireNonNull(module.provideAlternativeApi(environment, gson, authSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
