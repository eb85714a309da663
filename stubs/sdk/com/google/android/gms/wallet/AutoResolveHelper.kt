// Stand-in for com.google.android.gms.wallet.AutoResolveHelper (play-services-wallet, not served): opens the Google Pay
// sheet for the payment-data task, for result under the caller's request code. The sheet is Google Play services' own
// screen (absent here): its answer reaches the activity's onActivityResult (RESULT_OK with the PaymentData parcel in
// "com.google.android.gms.wallet.PaymentData", RESULT_CANCELED, or RESULT_ERROR with the status).
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task

object AutoResolveHelper {
    const val RESULT_ERROR = 1
    const val ACTION_LOAD_PAYMENT_DATA = "com.google.android.gms.wallet.ACTION_LOAD_PAYMENT_DATA"

    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(ACTION_LOAD_PAYMENT_DATA).setPackage("com.google.android.gms"), requestCode)
    }
}
