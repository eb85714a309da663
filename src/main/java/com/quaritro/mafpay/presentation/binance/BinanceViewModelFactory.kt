/*
 * Builds BinanceViewModel for ViewModelProvider, giving each new instance its own
 * ListPaymentOptionsUseCase over the supplied CardRepository. isAssignableFrom accepts
 * BinanceViewModel or any of its supertypes, so the unchecked cast to T holds; any other class
 * throws IllegalArgumentException.
 */
package com.quaritro.mafpay.presentation.binance

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.domain.usecase.ListPaymentOptionsUseCase

class BinanceViewModelFactory(
    private val application: Application,
    private val repository: CardRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BinanceViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BinanceViewModel(
                application, ListPaymentOptionsUseCase(repository)
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
