/*
 * Reads the required emailAddress string argument of the return requested dialog from a Bundle.
 */
package app.payments.handlers.mapping

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReturnRequestedDialogArgs(
  val emailAddress: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReturnRequestedDialogArgs {
      bundle.setClassLoader(ReturnRequestedDialogArgs::class.java.classLoader)
      val __emailAddress : String?
      if (bundle.containsKey("emailAddress")) {
        __emailAddress = bundle.getString("emailAddress")
        // A key that holds null throws here. A missing key throws below, so there is no default.
        if (__emailAddress == null) {
          throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
      }
      return ReturnRequestedDialogArgs(__emailAddress)
    }
  }
}
