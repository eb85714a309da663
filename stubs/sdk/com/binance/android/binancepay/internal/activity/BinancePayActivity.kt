// Stand-in for the Binance Pay SDK's pay screen (not served; the real one hands the order to the Binance app). It has no
// Binance app to talk to: it tells the waiting listener the payment was cancelled and closes.
package com.binance.android.binancepay.internal.activity

import android.app.Activity
import android.os.Bundle
import app.pay.core.PayRegistry
import com.binance.android.binancepay.internal.BinancePayImpl

class BinancePayActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (PayRegistry.listener as? BinancePayImpl)?.listener?.onCancel()
        finish()
    }
}
