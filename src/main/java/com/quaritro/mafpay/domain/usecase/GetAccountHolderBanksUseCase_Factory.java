/*
 * Supplies GetAccountHolderBanksUseCase instances. The CardRepository lookup is deferred until
 * get() is called, and the repository is then passed to newInstance.
 */
package com.quaritro.mafpay.domain.usecase;

import com.quaritro.mafpay.domain.repository.CardRepository;

import javax.inject.Provider;

public final class GetAccountHolderBanksUseCase_Factory implements Provider<GetAccountHolderBanksUseCase> {
  private final Provider<CardRepository> cardRepositoryProvider;

  public GetAccountHolderBanksUseCase_Factory(Provider<CardRepository> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public GetAccountHolderBanksUseCase get() {
    return newInstance(cardRepositoryProvider.get());
  }

  public static GetAccountHolderBanksUseCase_Factory create(
      Provider<CardRepository> cardRepositoryProvider) {
    // Only stores the provider, so the repository is not requested until the first get() call.
    return new GetAccountHolderBanksUseCase_Factory(cardRepositoryProvider);
  }

  public static GetAccountHolderBanksUseCase newInstance(CardRepository cardRepository) {
    return new GetAccountHolderBanksUseCase(cardRepository);
  }
}
