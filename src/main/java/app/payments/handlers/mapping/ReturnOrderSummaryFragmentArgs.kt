/*
 * Reads the required returnOrderData argument from a Bundle and wraps it as typed arguments for
 * the return order summary screen.
 */
package app.payments.handlers.mapping

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData
import java.io.Serializable

data class ReturnOrderSummaryFragmentArgs(
  val returnOrderData: ReturnOrderData
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReturnOrderSummaryFragmentArgs {
      // Sets the class loader so the stored Parcelable or Serializable value can be unmarshalled
      // with the app's classes.
      bundle.setClassLoader(ReturnOrderSummaryFragmentArgs::class.java.classLoader)
      val __returnOrderData : ReturnOrderData?
      if (bundle.containsKey("returnOrderData")) {
        // This checks the class, not the value. If ReturnOrderData is neither Parcelable nor
        // Serializable, reading throws UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(ReturnOrderData::class.java) ||
            Serializable::class.java.isAssignableFrom(ReturnOrderData::class.java)) {
          __returnOrderData = bundle.get("returnOrderData") as ReturnOrderData?
        } else {
          throw UnsupportedOperationException(ReturnOrderData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that holds null and a missing key both throw IllegalArgumentException, so the
        // argument has no default.
        if (__returnOrderData == null) {
          throw IllegalArgumentException("Argument \"returnOrderData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"returnOrderData\" is missing and does not have an android:defaultValue")
      }
      return ReturnOrderSummaryFragmentArgs(__returnOrderData)
    }
  }
}
