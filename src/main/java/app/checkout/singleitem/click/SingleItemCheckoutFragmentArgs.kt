/*
 * Reads the required product argument for the single-item checkout screen out of a navigation
 * Bundle.
 */
package app.checkout.singleitem.click

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct
import java.io.Serializable

data class SingleItemCheckoutFragmentArgs(
    val item: ObleVioProduct
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleItemCheckoutFragmentArgs {
            // The class loader lets the bundle restore the product class when it unpacks the
            // value.
            bundle.setClassLoader(SingleItemCheckoutFragmentArgs::class.java.classLoader)
            val __item : ObleVioProduct?
            if (bundle.containsKey("item")) {
                // The type check throws UnsupportedOperationException when the product class is
                // neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(ObleVioProduct::class.java) ||
                        Serializable::class.java.isAssignableFrom(ObleVioProduct::class.java)) {
                    __item = bundle.get("item") as ObleVioProduct?
                } else {
                    throw UnsupportedOperationException(ObleVioProduct::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null item is rejected just like a missing key below, so fromBundle only ever
                // returns a non-null item.
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return SingleItemCheckoutFragmentArgs(__item)
        }
    }
}
