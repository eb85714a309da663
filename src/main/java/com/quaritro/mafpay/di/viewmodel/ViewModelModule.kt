/*
 * Registers each ViewModel in the Dagger map that ViewModelFactory reads, keyed by the class given
 * to ViewModelKey, and binds that factory as the ViewModelProvider.Factory. Adding a ViewModel
 * takes one more @Binds @IntoMap method with its own key. Each bound type must itself be
 * obtainable from the Dagger graph, and a repeated key makes Dagger reject the map.
 */
package com.quaritro.mafpay.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quaritro.mafpay.presentation.MafViewModel
import com.quaritro.mafpay.presentation.PaymentVerificationViewModel
import com.quaritro.mafpay.presentation.buynowpaylater.BuyNowPayLaterViewModel
import com.quaritro.mafpay.presentation.spotti.SpotiiViewModel
import com.quaritro.mafpay.presentation.tamara.TamaraViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(TamaraViewModel::class)
    internal abstract fun bindBTamaraViewModel(viewModel: TamaraViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SpotiiViewModel::class)
    internal abstract fun bindSpotiiViewModel(viewModel: SpotiiViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentVerificationViewModel::class)
    internal abstract fun bindPaymentVerificationViewModel(viewModel: PaymentVerificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BuyNowPayLaterViewModel::class)
    internal abstract fun bindBuyNowPayLaterViewModel(viewModel: BuyNowPayLaterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MafViewModel::class)
    internal abstract fun bindMafViewModel(userViewModel: MafViewModel): ViewModel

}
