// Stand-in for com.quaritro.mafpay.cardinal.CardinalClient, the wrapper around the Cardinal Mobile 3-D Secure SDK (not
// served; the original, which copies the SDK's internals, stays in pending/). Without Cardinal there is no device
// collection: initialize goes straight on, and a step-up lookup answers "ERROR" (Cardinal's action code name).
package com.quaritro.mafpay.cardinal

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.quaritro.mafpay.domain.model.Environment

class CardinalClient {

    fun initialize(context: Context, threeDsAccessToken: String, environment: Environment, callback: () -> Unit) = callback()

    fun continueLookup(context: FragmentActivity?, threeDsPAReq: String, threeDsAuthId: String, callback: (String) -> Unit) =
        callback("ERROR")
}
