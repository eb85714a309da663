/*
 * Produces TokenizeThreeDsUseCase objects from a CardRepository and a MafPaySdkConfiguration. Each
 * is kept as a provider, and both are resolved inside get() before being passed to newInstance.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration;
import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class TokenizeThreeDsUseCase_Factory implements Provider<TokenizeThreeDsUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<MafPaySdkConfiguration> configurationProvider;

  public TokenizeThreeDsUseCase_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<MafPaySdkConfiguration> configurationProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public TokenizeThreeDsUseCase get() {
    // Java evaluates arguments left to right, so the repository is requested before the
    // configuration, and a new use case is returned on every call.
    return newInstance(cardRepositoryProvider.get(), configurationProvider.get());
  }

  public static TokenizeThreeDsUseCase_Factory create(Provider<CardRepository> cardRepositoryProvider,
      Provider<MafPaySdkConfiguration> configurationProvider) {
    return new TokenizeThreeDsUseCase_Factory(cardRepositoryProvider, configurationProvider);
  }

  public static TokenizeThreeDsUseCase newInstance(CardRepository cardRepository,
      MafPaySdkConfiguration configuration) {
    // Argument order follows the constructor: the repository, then the configuration.
    return new TokenizeThreeDsUseCase(cardRepository, configuration);
  }
}
