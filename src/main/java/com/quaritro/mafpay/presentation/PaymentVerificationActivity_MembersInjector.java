package com.quaritro.mafpay.presentation;

/** Dagger-style members injector: sets the activity's @Inject view model. */
public final class PaymentVerificationActivity_MembersInjector {

  public static void injectViewModel(PaymentVerificationActivity instance, PaymentVerificationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
