/*
 * Navigation argument holder for the return-order screen. fromBundle reads the single required
 * returnOrderData entry from a Bundle. It fails with an exception when the key is absent, holds
 * null, or the type is neither Parcelable nor Serializable.
 */
package app.payments.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData
import java.io.Serializable

data class ReturnOrderFragmentArgs(val returnOrderData: ReturnOrderData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnOrderFragmentArgs {
            // Sets the bundle's class loader to this app class's loader so that stored app types
            // can be rebuilt when the bundle is read.
            bundle.classLoader = ReturnOrderFragmentArgs::class.java.classLoader
            if (bundle.containsKey("returnOrderData")) {
                // Checks the ReturnOrderData class itself, not the stored value, so this branch
                // gives the same outcome on every call.
                if (Parcelable::class.java.isAssignableFrom(ReturnOrderData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReturnOrderData::class.java)
                ) {
                    // A key that is present but holds null is rejected here; a value of another
                    // type fails the cast with ClassCastException.
                    val returnOrderData = bundle["returnOrderData"] as ReturnOrderData?
                        ?: throw IllegalArgumentException("Argument \"returnOrderData\" is marked as non-null but was passed a null value.")
                    return ReturnOrderFragmentArgs(returnOrderData)
                } else {
                    throw UnsupportedOperationException(ReturnOrderData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Reached when the key is absent; there is no fallback value.
                throw IllegalArgumentException("Required argument \"returnOrderData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
