package com.quaritro.mafpay.presentation.tamara;

/** Dagger-style members injector: sets the activity's @Inject view model. */
public final class TamaraCheckOutActivity_MembersInjector {

  public static void injectViewModel(TamaraCheckOutActivity instance, TamaraViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
