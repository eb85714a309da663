/*
 * Produces ConfirmVerificationUseCase instances over a CardRepository. The class holds only the
 * repository provider, and get() resolves it and then calls newInstance.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class ConfirmVerificationUseCase_Factory implements Provider<ConfirmVerificationUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public ConfirmVerificationUseCase_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public ConfirmVerificationUseCase get() {
    // Because the provider is asked on every call, any exception it throws surfaces here rather
    // than when this factory is created.
    return newInstance(cardRepositoryProvider.get());
  }

  public static ConfirmVerificationUseCase_Factory create(
      Provider<CardRepository> cardRepositoryProvider) {
    return new ConfirmVerificationUseCase_Factory(cardRepositoryProvider);
  }

  public static ConfirmVerificationUseCase newInstance(CardRepository cardRepository) {
    return new ConfirmVerificationUseCase(cardRepository);
  }
}
