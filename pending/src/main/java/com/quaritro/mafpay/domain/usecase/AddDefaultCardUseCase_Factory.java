package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import m.a.a;

/**
 * Holds only the repository source; every get call returns a fresh AddDefaultCardUseCase.
 */
public final class AddDefaultCardUseCase_Factory implements a<AddDefaultCardUseCase> {
  private final a<CardRepository> cardRepositoryProvider;

  public AddDefaultCardUseCase_Factory(a<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public AddDefaultCardUseCase get() {
    // The repository is requested at call time, not when this factory is built.
    return newInstance(cardRepositoryProvider.get());
  }

  public static AddDefaultCardUseCase_Factory create(a<CardRepository> cardRepositoryProvider) {
    return new AddDefaultCardUseCase_Factory(cardRepositoryProvider);
  }

  public static AddDefaultCardUseCase newInstance(CardRepository cardRepository) {
    return new AddDefaultCardUseCase(cardRepository);
  }
}
