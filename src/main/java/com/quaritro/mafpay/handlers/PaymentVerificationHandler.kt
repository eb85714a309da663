/*
 * Runs the verification web flow and delivers its result either as a raw map or as a Token.
 * execute opens PaymentVerificationActivity with the url and isFromPayment, and the inherited
 * receiver passes the result broadcast to onResultReceived. When the SUCCESS flag is set, the
 * KEY_VALUES map goes to hashmapCallback if isFromPayment is true. Otherwise the map is turned
 * into a Token. A FAILURE error goes to both callbacks.
 */
package com.quaritro.mafpay.handlers

import android.content.Context
import android.content.Intent
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.Token
import com.quaritro.mafpay.network.Callback
import com.quaritro.mafpay.presentation.PaymentVerificationActivity
import com.quaritro.mafpay.utils.extensions.getGson

class PaymentVerificationHandler(val context: Context?,var url:String, var callback: Callback<Token>? = null, var isFromPayment: Boolean = false, var hashmapCallback: Callback<HashMap<String,String>>? = null) : PaymentHandler(context) {


    override fun execute() {
        PaymentVerificationActivity.start(context, url,isFromPayment)
    }

    override fun onResultReceived(context: Context, intent: Intent) {

        if (intent.action == VERIFICATION_INTENT_FILTER){
            if(intent.getBooleanExtra("SUCCESS",false)) {
                val mapValues = intent.getExtras()?.get("KEY_VALUES") as HashMap<String, String>
                if(isFromPayment) {
                   hashmapCallback?.onSuccess(mapValues)
                }else{
                    // Serialising the map to JSON and parsing it back lets Gson fill Token's
                    // fields from entries whose keys match its property names; for example, a map
                    // entry "x" to "1" becomes the JSON property "x".
                    val gson = getGson()
                    val jsonData = gson.toJson(mapValues)
                    val token = gson.fromJson(jsonData, Token::class.java) as Token
                    callback?.onSuccess(token)
                }

            }
        }

        // This check runs separately from the success branch, so an intent carrying both SUCCESS
        // and FAILURE reaches a success callback and the error callbacks.
        if (intent.action == VERIFICATION_INTENT_FILTER){
             if(intent.getSerializableExtra("FAILURE") !=null) {
                  val error =  intent.getSerializableExtra("FAILURE") as MafPayError
                 // The error is sent to both callbacks whatever isFromPayment is, and a null
                 // callback is skipped.
                 callback?.onError(error)
                 hashmapCallback?.onError(error)

             }
        }

    }

    override val INTENT_FILTER: String
        get() = VERIFICATION_INTENT_FILTER

    companion object {
        const val VERIFICATION_INTENT_FILTER = "com.quaritro.mafpay.webview.verification"

    }
}
