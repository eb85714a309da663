/*
 * Hands out ListCardUseCase instances. get() pulls a CardRepository from the stored provider and
 * wraps it in a newly constructed use case.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class ListCardUseCase_Factory implements Provider<ListCardUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public ListCardUseCase_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public ListCardUseCase get() {
    return newInstance(cardRepositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor that leaves the provider unresolved until get().
   */
  public static ListCardUseCase_Factory create(Provider<CardRepository> cardRepositoryProvider) {
    return new ListCardUseCase_Factory(cardRepositoryProvider);
  }

  public static ListCardUseCase newInstance(CardRepository cardRepository) {
    return new ListCardUseCase(cardRepository);
  }
}
