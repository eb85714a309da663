/*
 * Parses the return policy screen's two required string arguments from a Bundle. fromBundle checks
 * storeId, then storeName, and throws IllegalArgumentException when either key is missing or holds
 * null, so both fields are non-null on return.
 */
package app.payments.handlers.consumers

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoreReturnPolicyArgs constructor(
    val storeId: String,
    val storeName: String
) : NavArgs {

    /**
     * The label names ReturnPolicyFragmentArgs, not this class.
     */
    override fun toString(): String = "ReturnPolicyFragmentArgs(storeId=$storeId, storeName=$storeName)"

    companion object {
        /**
         * @return A new instance of [StoreReturnPolicyArgs] created from the [Bundle]
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreReturnPolicyArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = StoreReturnPolicyArgs::class.java.classLoader
            val __storeId : String?
            if (bundle.containsKey("storeId")) {
                __storeId = bundle.getString("storeId")
                // A present key with a null value gets its own message, apart from a missing key.
                if (__storeId == null) {
                    throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            // Read only after storeId passes, so a bundle lacking both keys reports storeId.
            val __storeName : String?
            if (bundle.containsKey("storeName")) {
                __storeName = bundle.getString("storeName")
                if (__storeName == null) {
                    throw IllegalArgumentException("Argument \"storeName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue")
            }
            return StoreReturnPolicyArgs(__storeId, __storeName)
        }
    }

}
