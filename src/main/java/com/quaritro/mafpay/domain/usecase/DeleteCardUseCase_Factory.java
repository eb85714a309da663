/*
 * Creates DeleteCardUseCase objects around a CardRepository that get() obtains from the stored
 * provider, constructing a new use case on each call.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class DeleteCardUseCase_Factory implements Provider<DeleteCardUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public DeleteCardUseCase_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public DeleteCardUseCase get() {
    return newInstance(cardRepositoryProvider.get());
  }

  public static DeleteCardUseCase_Factory create(Provider<CardRepository> cardRepositoryProvider) {
    return new DeleteCardUseCase_Factory(cardRepositoryProvider);
  }

  /**
   * Skips the provider entirely. get() uses it, and so can any caller already holding a
   * repository.
   */
  public static DeleteCardUseCase newInstance(CardRepository cardRepository) {
    return new DeleteCardUseCase(cardRepository);
  }
}
