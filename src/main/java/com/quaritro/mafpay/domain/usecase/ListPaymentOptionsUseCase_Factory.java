/*
 * Produces ListPaymentOptionsUseCase objects over a CardRepository, which the held provider
 * supplies each time get() runs. No instance is reused between calls.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class ListPaymentOptionsUseCase_Factory implements Provider<ListPaymentOptionsUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public ListPaymentOptionsUseCase_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public ListPaymentOptionsUseCase get() {
    return newInstance(cardRepositoryProvider.get());
  }

  public static ListPaymentOptionsUseCase_Factory create(
      Provider<CardRepository> cardRepositoryProvider) {
    return new ListPaymentOptionsUseCase_Factory(cardRepositoryProvider);
  }

  /**
   * Construction path shared by get() and by any caller that already has a repository in hand.
   */
  public static ListPaymentOptionsUseCase newInstance(CardRepository cardRepository) {
    return new ListPaymentOptionsUseCase(cardRepository);
  }
}
