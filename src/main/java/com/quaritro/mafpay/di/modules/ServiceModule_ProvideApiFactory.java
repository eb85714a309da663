/*
 * Adapts ServiceModule.provideApi to a Provider of APIEndpoints, mirroring the alternative-API
 * factory with the same three inputs. get() draws environment, Gson and the MafPayLanguage subject
 * on every call, so nothing is cached here. The static provideApi does the work and is also what
 * DaggerAppComponent calls for its primary endpoints.
 */
package com.quaritro.mafpay.di.modules;

import com.quaritro.mafpay.data.APIEndpoints;
import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.model.MafPayLanguage;

import com.google.gson.Gson;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceModule_ProvideApiFactory implements Provider {
  private final ServiceModule module;

  private final Provider<Environment> environmentProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Carries a BehaviorSubject of MafPayLanguage. In the component it is the same cached instance
   * that the alternative endpoints receive.
   */
  private final Provider<BehaviorSubject<MafPayLanguage>> authSubjectProvider;

  public ServiceModule_ProvideApiFactory(ServiceModule module,
      Provider<Environment> environmentProvider, Provider<Gson> gsonProvider,
      Provider<BehaviorSubject<MafPayLanguage>> authSubjectProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.gsonProvider = gsonProvider;
    this.authSubjectProvider = authSubjectProvider;
  }

  @Override
  public APIEndpoints get() {
    return provideApi(module, environmentProvider.get(), gsonProvider.get(), authSubjectProvider.get());
  }

  public static ServiceModule_ProvideApiFactory create(ServiceModule module,
      Provider<Environment> environmentProvider, Provider<Gson> gsonProvider,
      Provider<BehaviorSubject<MafPayLanguage>> authSubjectProvider) {
    return new ServiceModule_ProvideApiFactory(module, environmentProvider, gsonProvider, authSubjectProvider);
  }

  public static APIEndpoints provideApi(ServiceModule module, Environment environment, Gson gson,
      BehaviorSubject<MafPayLanguage> authSubject) {
    // Throws NullPointerException with this message when the module returns null endpoints.
    return Objects.requireNonNull(module.provideApi(environment, gson, authSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
