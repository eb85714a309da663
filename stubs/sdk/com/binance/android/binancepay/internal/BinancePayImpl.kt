// Stand-in for the Binance Pay SDK's client implementation (not served): holds the context that starts the pay screen
// and the listener that screen answers. Members as MafPay's BinancePayUseCase uses them.
package com.binance.android.binancepay.internal

import android.content.Context
import app.pay.core.PayCallback
import app.pay.core.PayResultListener

class BinancePayImpl(val context: Context) : PayCallback {
    var listener: PayResultListener? = null
}
