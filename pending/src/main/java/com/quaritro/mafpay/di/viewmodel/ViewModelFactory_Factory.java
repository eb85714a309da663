package com.quaritro.mafpay.di.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import m.a.a;

/**
 * Nothing is cached here: each get call builds a new ViewModelFactory.
 */
public final class ViewModelFactory_Factory implements a<ViewModelFactory> {
  private final a<Map<Class<? extends ViewModel>, a<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(
      a<Map<Class<? extends ViewModel>, a<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The creators map is requested again on every call and never stored.
    return newInstance(creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(
      a<Map<Class<? extends ViewModel>, a<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, a<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }
}
