/*
 * Supplies ConfirmSpotiiUseCase instances. The stored repository provider is not touched until
 * get(), which resolves it and passes the result to newInstance.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class ConfirmSpotiiUseCase_Factory implements Provider<ConfirmSpotiiUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public ConfirmSpotiiUseCase_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public ConfirmSpotiiUseCase get() {
    return newInstance(cardRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same provider.
   */
  public static ConfirmSpotiiUseCase_Factory create(Provider<CardRepository> cardRepositoryProvider) {
    return new ConfirmSpotiiUseCase_Factory(cardRepositoryProvider);
  }

  public static ConfirmSpotiiUseCase newInstance(CardRepository cardRepository) {
    return new ConfirmSpotiiUseCase(cardRepository);
  }
}
