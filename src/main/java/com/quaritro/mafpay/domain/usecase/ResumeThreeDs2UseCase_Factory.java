/*
 * Provides ResumeThreeDs2UseCase instances. The CardRepository provider kept at construction is
 * queried inside get(), and its result is passed to newInstance to produce a new use case.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class ResumeThreeDs2UseCase_Factory implements Provider<ResumeThreeDs2UseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public ResumeThreeDs2UseCase_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public ResumeThreeDs2UseCase get() {
    return newInstance(cardRepositoryProvider.get());
  }

  public static ResumeThreeDs2UseCase_Factory create(Provider<CardRepository> cardRepositoryProvider) {
    return new ResumeThreeDs2UseCase_Factory(cardRepositoryProvider);
  }

  /**
   * Usable without any provider when a repository is already available.
   */
  public static ResumeThreeDs2UseCase newInstance(CardRepository cardRepository) {
    return new ResumeThreeDs2UseCase(cardRepository);
  }
}
