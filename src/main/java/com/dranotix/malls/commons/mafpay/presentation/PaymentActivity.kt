package com.dranotix.malls.commons.mafpay.presentation

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belongi.citycenter.R
import com.quaritro.mafpay.MafPay
import com.quaritro.mafpay.domain.model.Environment
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration

/**
 * This only inflates activity_payement. Launch extras stay on this activity's intent for its
 * fragment to read.
 */
class PaymentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The payment SDK is set up here, where its card screen needs it (the gateway's URL is the citycenter.mafpay.url setting).
        initMafPay()
        setContentView(R.layout.activity_payement)
    }
}

/** Sets the payment SDK up with the app's merchant id and API key; each screen that calls the SDK first does it. */
fun Context.initMafPay() = MafPay.init(MafPaySdkConfiguration.Builder().withEnvironment(Environment.PRODUCTION)
    .withMerchantId(getString(R.string.mafpay_merchant_id)).withApiKey(getString(R.string.mafpay_api_key)).build())
