/*
 * Typed navigation arguments for the verification screen, built from a Bundle by fromBundle. Both
 * email and comeFrom are required and non-null; a missing key or a null value throws
 * IllegalArgumentException instead of returning partial arguments. Being a data class, instances
 * compare by both values.
 */
package app.verification

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.MiscHelpersKt

data class VerificationFragmentArgs(
    val email: String,
    val comeFrom: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationFragmentArgs {
            // Email is checked first, so a bundle missing both keys reports email; this check goes
            // through MiscHelpersKt.bundleHasKey.
            if (!MiscHelpersKt.bundleHasKey(bundle, "bundle", VerificationFragmentArgs::class.java, "email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            } else {
                val email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                // comeFrom uses a plain containsKey check.
                if (!bundle.containsKey("comeFrom")) {
                    throw IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue")
                } else {
                    val comeFrom = bundle.getString("comeFrom")
                        ?: throw IllegalArgumentException("Argument \"comeFrom\" is marked as non-null but was passed a null value.")
                    return VerificationFragmentArgs(email, comeFrom)
                }
            }
        }
    }
}
