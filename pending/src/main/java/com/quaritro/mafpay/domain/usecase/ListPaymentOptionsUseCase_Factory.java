package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import m.a.a;

/**
 * Holds only the repository source, so repeated get calls give distinct ListPaymentOptionsUseCase
 * objects.
 */
public final class ListPaymentOptionsUseCase_Factory implements a<ListPaymentOptionsUseCase> {
  private final a<CardRepository> cardRepositoryProvider;

  public ListPaymentOptionsUseCase_Factory(a<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public ListPaymentOptionsUseCase get() {
    // The repository is fetched anew on every call.
    return newInstance(cardRepositoryProvider.get());
  }

  public static ListPaymentOptionsUseCase_Factory create(
      a<CardRepository> cardRepositoryProvider) {
    return new ListPaymentOptionsUseCase_Factory(cardRepositoryProvider);
  }

  public static ListPaymentOptionsUseCase newInstance(CardRepository cardRepository) {
    return new ListPaymentOptionsUseCase(cardRepository);
  }
}
