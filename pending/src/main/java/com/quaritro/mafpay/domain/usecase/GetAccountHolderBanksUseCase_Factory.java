package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import m.a.a;

/**
 * Stores just the repository source, so every get call builds a separate
 * GetAccountHolderBanksUseCase.
 */
public final class GetAccountHolderBanksUseCase_Factory implements a<GetAccountHolderBanksUseCase> {
  private final a<CardRepository> cardRepositoryProvider;

  public GetAccountHolderBanksUseCase_Factory(a<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public GetAccountHolderBanksUseCase get() {
    // The repository is requested on each call rather than at construction.
    return newInstance(cardRepositoryProvider.get());
  }

  public static GetAccountHolderBanksUseCase_Factory create(
      a<CardRepository> cardRepositoryProvider) {
    return new GetAccountHolderBanksUseCase_Factory(cardRepositoryProvider);
  }

  public static GetAccountHolderBanksUseCase newInstance(CardRepository cardRepository) {
    return new GetAccountHolderBanksUseCase(cardRepository);
  }
}
