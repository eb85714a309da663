/*
 * Supplies PayWithBankAccountUseCase instances built from a CardRepository and an Environment. The
 * two providers are kept separately and queried only in get(), with the repository first.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class PayWithBankAccountUseCase_Factory implements Provider<PayWithBankAccountUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<Environment> environmentProvider;

  public PayWithBankAccountUseCase_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<Environment> environmentProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PayWithBankAccountUseCase get() {
    // Each call resolves both dependencies again and constructs a new use case, so nothing
    // resolved for an earlier instance is carried over to a later one.
    return newInstance(cardRepositoryProvider.get(), environmentProvider.get());
  }

  public static PayWithBankAccountUseCase_Factory create(Provider<CardRepository> cardRepositoryProvider,
      Provider<Environment> environmentProvider) {
    return new PayWithBankAccountUseCase_Factory(cardRepositoryProvider, environmentProvider);
  }

  /**
   * Parameter order mirrors the use case constructor: the repository, then the environment.
   */
  public static PayWithBankAccountUseCase newInstance(CardRepository cardRepository,
      Environment environment) {
    return new PayWithBankAccountUseCase(cardRepository, environment);
  }
}
