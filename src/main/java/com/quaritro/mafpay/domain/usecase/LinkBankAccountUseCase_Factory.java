/*
 * Builds LinkBankAccountUseCase objects that need two dependencies, a CardRepository and an
 * Environment. Each is held as its own provider and resolved only inside get().
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class LinkBankAccountUseCase_Factory implements Provider<LinkBankAccountUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<Environment> environmentProvider;

  public LinkBankAccountUseCase_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<Environment> environmentProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public LinkBankAccountUseCase get() {
    // The repository provider is queried before the environment provider, and both results go to a
    // fresh use case on each call.
    return newInstance(cardRepositoryProvider.get(), environmentProvider.get());
  }

  public static LinkBankAccountUseCase_Factory create(Provider<CardRepository> cardRepositoryProvider,
      Provider<Environment> environmentProvider) {
    return new LinkBankAccountUseCase_Factory(cardRepositoryProvider, environmentProvider);
  }

  /**
   * Argument order must match the use case constructor, with the repository first and the
   * environment second.
   */
  public static LinkBankAccountUseCase newInstance(CardRepository cardRepository,
      Environment environment) {
    return new LinkBankAccountUseCase(cardRepository, environment);
  }
}
