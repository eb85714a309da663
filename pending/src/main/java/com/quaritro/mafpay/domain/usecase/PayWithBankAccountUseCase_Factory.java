package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.repository.CardRepository;

import m.a.a;

/**
 * Combines a repository and an Environment; nothing is cached, so every get call builds a new
 * PayWithBankAccountUseCase.
 */
public final class PayWithBankAccountUseCase_Factory implements a<PayWithBankAccountUseCase> {
  private final a<CardRepository> cardRepositoryProvider;

  private final a<Environment> environmentProvider;

  public PayWithBankAccountUseCase_Factory(a<CardRepository> cardRepositoryProvider,
      a<Environment> environmentProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PayWithBankAccountUseCase get() {
    // Both dependencies are requested per call, repository first, in the order the constructor
    // expects them.
    return newInstance(cardRepositoryProvider.get(), environmentProvider.get());
  }

  public static PayWithBankAccountUseCase_Factory create(a<CardRepository> cardRepositoryProvider,
      a<Environment> environmentProvider) {
    return new PayWithBankAccountUseCase_Factory(cardRepositoryProvider, environmentProvider);
  }

  /**
   * Lets a caller that already has both values build the use case directly.
   */
  public static PayWithBankAccountUseCase newInstance(CardRepository cardRepository,
      Environment environment) {
    return new PayWithBankAccountUseCase(cardRepository, environment);
  }
}
