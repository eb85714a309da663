/*
 * Tells whether the device manufacturer is Amazon, read once when the object initializes.
 */
package app.braze.endpoint

import android.os.Build

object AmazonDeviceCheck {
  val isAmazon = Build.MANUFACTURER == "Amazon"
}
