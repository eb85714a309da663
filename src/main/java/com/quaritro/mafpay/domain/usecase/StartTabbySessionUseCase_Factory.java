/*
 * Builds StartTabbySessionUseCase objects on top of a CardRepository. get() asks the stored
 * provider for the repository on each call and returns a new use case.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class StartTabbySessionUseCase_Factory implements Provider<StartTabbySessionUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public StartTabbySessionUseCase_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public StartTabbySessionUseCase get() {
    return newInstance(cardRepositoryProvider.get());
  }

  public static StartTabbySessionUseCase_Factory create(
      Provider<CardRepository> cardRepositoryProvider) {
    // Stores the provider unchanged, and nothing is resolved until get() is called.
    return new StartTabbySessionUseCase_Factory(cardRepositoryProvider);
  }

  public static StartTabbySessionUseCase newInstance(CardRepository cardRepository) {
    return new StartTabbySessionUseCase(cardRepository);
  }
}
