/*
 * Navigation directions for the sign-up to verification action, carrying email and comeFrom as
 * string arguments and comparing by those two values.
 */
package app.signup.listener

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

internal class SignUpToVerificationDirections(val email: String, val comeFrom: String) : NavDirections {
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, keyed "email" and "comeFrom".
            val bundle = Bundle()
            bundle.putString("email", email)
            bundle.putString("comeFrom", comeFrom)
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_signUpFragment_to_verificationFragment

    /**
     * Two directions are equal when both email and comeFrom match; the action id is fixed, so it
     * needs no check.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpToVerificationDirections) return false
        if (email != other.email) return false
        if (comeFrom != other.comeFrom) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the two hashes as 31 times the email hash plus the comeFrom hash, so directions
        // that are equal under equals hash alike.
        var result = email.hashCode()
        result = 31 * result + comeFrom.hashCode()
        return result
    }

    override fun toString(): String {
        return "" +
                "ActionSignUpFragmentToVerificationFragment" +
                "(email=$email, " +
                "comeFrom=$comeFrom" +
                ")"
    }
}
