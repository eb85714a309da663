/*
 * Builds the card repository from a MafPay data source and a card mapper, and hands callers only
 * the CardRepository interface.
 */
package com.quaritro.mafpay.di.modules

import com.quaritro.mafpay.data.MafPayDataSource
import com.quaritro.mafpay.data.mapper.CardMapper
import com.quaritro.mafpay.data.repository.CardRepositoryImpl
import com.quaritro.mafpay.domain.repository.CardRepository

class AppModule {

    fun provideCardRepository(
        mafPayDataSource: MafPayDataSource,
        mapper: CardMapper
    ): CardRepository = CardRepositoryImpl(mafPayDataSource, mapper)
}
