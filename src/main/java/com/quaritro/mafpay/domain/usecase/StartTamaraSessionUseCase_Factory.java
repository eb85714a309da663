/*
 * Supplies StartTamaraSessionUseCase instances from a CardRepository, which is resolved through
 * the held provider whenever get() is invoked. The resulting use case is never cached.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class StartTamaraSessionUseCase_Factory implements Provider<StartTamaraSessionUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public StartTamaraSessionUseCase_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public StartTamaraSessionUseCase get() {
    return newInstance(cardRepositoryProvider.get());
  }

  public static StartTamaraSessionUseCase_Factory create(
      Provider<CardRepository> cardRepositoryProvider) {
    return new StartTamaraSessionUseCase_Factory(cardRepositoryProvider);
  }

  public static StartTamaraSessionUseCase newInstance(CardRepository cardRepository) {
    // This is the one place that calls the use case constructor, so get() and outside callers
    // build it the same way.
    return new StartTamaraSessionUseCase(cardRepository);
  }
}
