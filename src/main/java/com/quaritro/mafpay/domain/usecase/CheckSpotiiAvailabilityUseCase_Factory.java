/*
 * Creates CheckSpotiiAvailabilityUseCase objects. create() and the constructor only keep the
 * repository provider, and the repository itself is requested from it inside get().
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class CheckSpotiiAvailabilityUseCase_Factory implements Provider<CheckSpotiiAvailabilityUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public CheckSpotiiAvailabilityUseCase_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public CheckSpotiiAvailabilityUseCase get() {
    // No instance is cached, so two calls return two distinct use cases, which share one
    // repository only if the provider returns the same object.
    return newInstance(cardRepositoryProvider.get());
  }

  public static CheckSpotiiAvailabilityUseCase_Factory create(
      Provider<CardRepository> cardRepositoryProvider) {
    return new CheckSpotiiAvailabilityUseCase_Factory(cardRepositoryProvider);
  }

  public static CheckSpotiiAvailabilityUseCase newInstance(CardRepository cardRepository) {
    return new CheckSpotiiAvailabilityUseCase(cardRepository);
  }
}
