/*
 * Builds ConfirmTabbyAuth objects from a CardRepository that is resolved through the held provider
 * at each get() call, returning a new object every time.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class ConfirmTabbyAuth_Factory implements Provider<ConfirmTabbyAuth> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public ConfirmTabbyAuth_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public ConfirmTabbyAuth get() {
    return newInstance(cardRepositoryProvider.get());
  }

  public static ConfirmTabbyAuth_Factory create(Provider<CardRepository> cardRepositoryProvider) {
    return new ConfirmTabbyAuth_Factory(cardRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a repository, with no provider involved.
   */
  public static ConfirmTabbyAuth newInstance(CardRepository cardRepository) {
    return new ConfirmTabbyAuth(cardRepository);
  }
}
