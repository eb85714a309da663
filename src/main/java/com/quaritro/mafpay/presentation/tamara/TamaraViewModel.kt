package com.quaritro.mafpay.presentation.tamara

import androidx.lifecycle.ViewModel
import com.quaritro.mafpay.domain.repository.CardRepository

/** View model of the Tamara checkout page; the checkout itself runs in the page. */
class TamaraViewModel(val cardRepository: CardRepository) : ViewModel()
