/*
 * Starts 3-D Secure processing for an existing auth id. It builds a Processor from the repository,
 * context, configured environment, "payment" and true, then calls startPoint with the HashMap
 * callback, so results arrive as string maps.
 */
package com.quaritro.mafpay.domain.usecase

import android.content.Context
import com.quaritro.mafpay.domain.factory.Processor
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration
import com.quaritro.mafpay.domain.repository.CardRepository
import com.quaritro.mafpay.network.Callback
import com.quaritro.mafpay.utils.Logger
import java.util.HashMap
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal class ProcessThreeDsUseCase(
    private val cardRepository: CardRepository,
    private val configuration: MafPaySdkConfiguration
) {

    private val compositeDisposable = CompositeDisposable()

    fun getDisposables(): Disposable {
        return compositeDisposable
    }

    fun execute(context: Context, threeDsAuthId: String, callback: Callback<HashMap<String, String>>) {
        Logger.d("MafPay", " Starting Process ThreeDS Auth")
        // configuration.environment must be set, because the !! throws NullPointerException when
        // it is null.
        Processor(cardRepository, context, configuration.environment!!, "payment", true)
            .startPoint(threeDsAuthId, hashmapCallback = callback)
    }
}
