/*
 * Supplies AddDefaultCardUseCase instances wired to a CardRepository. The repository provider is
 * stored at construction and queried only inside get().
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class AddDefaultCardUseCase_Factory implements Provider<AddDefaultCardUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public AddDefaultCardUseCase_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public AddDefaultCardUseCase get() {
    // Every call constructs a fresh use case around whatever repository the provider yields at
    // that moment.
    return newInstance(cardRepositoryProvider.get());
  }

  public static AddDefaultCardUseCase_Factory create(Provider<CardRepository> cardRepositoryProvider) {
    return new AddDefaultCardUseCase_Factory(cardRepositoryProvider);
  }

  public static AddDefaultCardUseCase newInstance(CardRepository cardRepository) {
    return new AddDefaultCardUseCase(cardRepository);
  }
}
