/*
 * Builds the factory from the global MafPay configuration and the Dagger component. It throws
 * NullPointerException when the configuration or its environment is null, so MafPay must be
 * configured first.
 */
@file:JvmName("GooglePayViewModelFactoryKt")

package com.quaritro.mafpay.presentation.google_pay

import android.app.Application

import com.quaritro.mafpay.MafPay
import com.quaritro.mafpay.di.DaggerInjector

internal fun getViewModeFactory(
    application: Application
): GooglePayViewModelFactory {
    return GooglePayViewModelFactory(
        application = application,
        environment = MafPay.configuration?.environment!!,
        repository = DaggerInjector.getComponent().repository
    )
}
