/*
 * Supplies CardMapper objects. create() returns one shared factory held lazily in InstanceHolder,
 * while get() and newInstance() build a new, dependency-free CardMapper on every call.
 */
package com.quaritro.mafpay.data.mapper;

import javax.inject.Provider;

public final class CardMapper_Factory implements Provider {
  @Override
  public CardMapper get() {
    return newInstance();
  }

  public static CardMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardMapper newInstance() {
    return new CardMapper();
  }

  public static final class InstanceHolder {
    private static final CardMapper_Factory INSTANCE = new CardMapper_Factory();

    private InstanceHolder() {
    }
  }
}
