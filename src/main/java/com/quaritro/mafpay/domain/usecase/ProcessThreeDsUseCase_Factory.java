/*
 * Creates ProcessThreeDsUseCase objects that combine a CardRepository with a
 * MafPaySdkConfiguration. Both arrive as providers at construction and are resolved in get(), with
 * the repository first.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration;
import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class ProcessThreeDsUseCase_Factory implements Provider<ProcessThreeDsUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  /**
   * Held unresolved so that the configuration is read when a use case is built rather than when
   * this factory is created.
   */
  private final Provider<MafPaySdkConfiguration> configurationProvider;

  public ProcessThreeDsUseCase_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<MafPaySdkConfiguration> configurationProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ProcessThreeDsUseCase get() {
    return newInstance(cardRepositoryProvider.get(), configurationProvider.get());
  }

  public static ProcessThreeDsUseCase_Factory create(Provider<CardRepository> cardRepositoryProvider,
      Provider<MafPaySdkConfiguration> configurationProvider) {
    return new ProcessThreeDsUseCase_Factory(cardRepositoryProvider, configurationProvider);
  }

  /**
   * Expects the repository before the configuration, matching the use case constructor.
   */
  public static ProcessThreeDsUseCase newInstance(CardRepository cardRepository,
      MafPaySdkConfiguration configuration) {
    return new ProcessThreeDsUseCase(cardRepository, configuration);
  }
}
