/*
 * Turns AppModule.provideCardRepository into a Provider. get() draws a data source and a mapper
 * from their providers on each call and passes them, with the module, to the static
 * provideCardRepository. Callers that already hold the arguments, as
 * DaggerAppComponent.getRepository does, call that static method directly.
 */
package com.quaritro.mafpay.di.modules;

import com.quaritro.mafpay.data.MafPayDataSource;
import com.quaritro.mafpay.data.mapper.CardMapper;
import com.quaritro.mafpay.domain.repository.CardRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class AppModule_ProvideCardRepositoryFactory implements Provider {
  private final AppModule module;

  private final Provider<MafPayDataSource> mafPayDataSourceProvider;

  private final Provider<CardMapper> mapperProvider;

  public AppModule_ProvideCardRepositoryFactory(AppModule module,
      Provider<MafPayDataSource> mafPayDataSourceProvider, Provider<CardMapper> mapperProvider) {
    this.module = module;
    this.mafPayDataSourceProvider = mafPayDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CardRepository get() {
    return provideCardRepository(module, mafPayDataSourceProvider.get(), mapperProvider.get());
  }

  public static AppModule_ProvideCardRepositoryFactory create(AppModule module,
      Provider<MafPayDataSource> mafPayDataSourceProvider, Provider<CardMapper> mapperProvider) {
    return new AppModule_ProvideCardRepositoryFactory(module, mafPayDataSourceProvider, mapperProvider);
  }

  public static CardRepository provideCardRepository(AppModule module,
      MafPayDataSource mafPayDataSource, CardMapper mapper) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive a null repository.
    return Objects.requireNonNull(module.provideCardRepository(mafPayDataSource, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
