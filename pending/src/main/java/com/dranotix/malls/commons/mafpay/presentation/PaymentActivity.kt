package com.dranotix.malls.commons.mafpay.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belongi.citycenter.R

/**
 * This only inflates activity_payement. Launch extras stay on this activity's intent for its
 * fragment to read.
 */
class PaymentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payement)
    }
}
