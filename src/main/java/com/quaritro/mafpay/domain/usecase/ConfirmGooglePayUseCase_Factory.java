/*
 * Hands out ConfirmGooglePayUseCase objects built on a CardRepository. get() resolves the
 * repository from its provider and delegates construction to newInstance.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class ConfirmGooglePayUseCase_Factory implements Provider<ConfirmGooglePayUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public ConfirmGooglePayUseCase_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public ConfirmGooglePayUseCase get() {
    return newInstance(cardRepositoryProvider.get());
  }

  public static ConfirmGooglePayUseCase_Factory create(Provider<CardRepository> cardRepositoryProvider) {
    return new ConfirmGooglePayUseCase_Factory(cardRepositoryProvider);
  }

  /**
   * This is the single construction path used by get(), so a change to the use case constructor
   * needs mirroring only here.
   */
  public static ConfirmGooglePayUseCase newInstance(CardRepository cardRepository) {
    return new ConfirmGooglePayUseCase(cardRepository);
  }
}
