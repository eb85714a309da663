// Stand-in for com.braze.receivers.BrazeActionReceiver (Braze Android SDK, not on Maven Central):
// the receiver the SDK's location and geofence updates are sent to; the stand-in only logs them.
package com.braze.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class BrazeActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("BrazeActionReceiver", "received ${intent.action}")
    }
}
