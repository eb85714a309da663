/*
 * Defines the dependency container: it exposes the view models, the card repository and a shared
 * language stream. It fills dependencies into three activities, and a Builder takes an Environment
 * and a configuration before build() returns the component.
 */
package com.quaritro.mafpay.di

import com.quaritro.mafpay.domain.model.Environment
import com.quaritro.mafpay.domain.model.MafPayLanguage
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.presentation.MafViewModel
import com.quaritro.mafpay.presentation.PaymentVerificationActivity
import com.quaritro.mafpay.presentation.buynowpaylater.BuyNowPayLaterViewModel
import com.quaritro.mafpay.presentation.spotti.SpottiCheckOutActivity
import com.quaritro.mafpay.presentation.tamara.TamaraCheckOutActivity
import io.reactivex.subjects.BehaviorSubject

interface AppComponent {

    val mafViewModel: MafViewModel

    val buyNowPayLaterViewModel: BuyNowPayLaterViewModel

    val repository: CardRepository

    /**
     * A BehaviorSubject replays its latest value, so a new subscriber gets the current language at
     * once.
     */
    val languageSubject: BehaviorSubject<MafPayLanguage>

    interface Builder {
        fun environment(environment: Environment): Builder

        fun configuration(mafPaySdkConfiguration: MafPaySdkConfiguration): Builder

        fun build(): AppComponent
    }

    /**
     * Which overload runs depends on the argument's static type.
     */
    fun inject(paymentVerificationActivity: PaymentVerificationActivity)

    fun inject(spottiCheckOutActivity: SpottiCheckOutActivity)

    fun inject(tamaraCheckOutActivity: TamaraCheckOutActivity)
}
