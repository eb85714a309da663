package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration;
import com.quaritro.mafpay.domain.repository.CardRepository;

import m.a.a;

/**
 * Pairs a repository with the SDK configuration; nothing is cached, so every get call yields a new
 * TokenizeThreeDsUseCase.
 */
public final class TokenizeThreeDsUseCase_Factory implements a<TokenizeThreeDsUseCase> {
  private final a<CardRepository> cardRepositoryProvider;

  private final a<MafPaySdkConfiguration> configurationProvider;

  public TokenizeThreeDsUseCase_Factory(a<CardRepository> cardRepositoryProvider,
      a<MafPaySdkConfiguration> configurationProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public TokenizeThreeDsUseCase get() {
    // Repository then configuration are fetched per call, matching the constructor order; later
    // configuration reaches only new instances.
    return newInstance(cardRepositoryProvider.get(), configurationProvider.get());
  }

  public static TokenizeThreeDsUseCase_Factory create(a<CardRepository> cardRepositoryProvider,
      a<MafPaySdkConfiguration> configurationProvider) {
    return new TokenizeThreeDsUseCase_Factory(cardRepositoryProvider, configurationProvider);
  }

  /**
   * Accepts ready values so a caller holding both needs no provider.
   */
  public static TokenizeThreeDsUseCase newInstance(CardRepository cardRepository,
      MafPaySdkConfiguration configuration) {
    return new TokenizeThreeDsUseCase(cardRepository, configuration);
  }
}
