/*
 * Creates the two Google Pay ViewModels from one application, environment and repository.
 * GooglePayViewModel gets a new ConfirmGooglePayUseCase built around the repository, while
 * GooglePayButtonViewModel takes the repository directly. Asking for any other class throws
 * IllegalArgumentException.
 */
package com.quaritro.mafpay.presentation.google_pay

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quaritro.mafpay.domain.model.Environment
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.domain.usecase.ConfirmGooglePayUseCase

class GooglePayViewModelFactory(
    private val application: Application,
    private val environment: Environment,
    private val repository: CardRepository
) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * The casts to T are safe only because each branch first checks isAssignableFrom for that
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(GooglePayViewModel::class.java) ->
                GooglePayViewModel(
                    application,
                    confirmGooglePayUseCase = ConfirmGooglePayUseCase(repository),
                    environment
                ) as T
            modelClass.isAssignableFrom(GooglePayButtonViewModel::class.java) ->
                GooglePayButtonViewModel(application, environment, repository) as T
            else ->
                throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
