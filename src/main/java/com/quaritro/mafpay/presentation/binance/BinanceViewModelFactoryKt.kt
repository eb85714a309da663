/*
 * Gives Java callers a BinanceViewModelFactoryKt entry point that wires the factory with the
 * Dagger component's repository.
 */
@file:JvmName("BinanceViewModelFactoryKt")

package com.quaritro.mafpay.presentation.binance

import android.app.Application

import com.quaritro.mafpay.di.DaggerInjector

fun getBinanceViewModeFactory(application: Application): BinanceViewModelFactory {
    return BinanceViewModelFactory(application, DaggerInjector.getComponent().repository)
}
