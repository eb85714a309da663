package com.quaritro.mafpay.presentation.spotti;

/** Dagger-style members injector: sets the activity's @Inject view model. */
public final class SpottiCheckOutActivity_MembersInjector {

  public static void injectViewModel(SpottiCheckOutActivity instance, SpotiiViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
