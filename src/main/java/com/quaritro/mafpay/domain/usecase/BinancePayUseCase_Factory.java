/*
 * Produces BinancePayUseCase objects backed by a CardRepository, which is fetched from the stored
 * provider each time get() is called.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class BinancePayUseCase_Factory implements Provider<BinancePayUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public BinancePayUseCase_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public BinancePayUseCase get() {
    return newInstance(cardRepositoryProvider.get());
  }

  public static BinancePayUseCase_Factory create(Provider<CardRepository> cardRepositoryProvider) {
    return new BinancePayUseCase_Factory(cardRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case directly, skipping the provider
   * step.
   */
  public static BinancePayUseCase newInstance(CardRepository cardRepository) {
    return new BinancePayUseCase(cardRepository);
  }
}
