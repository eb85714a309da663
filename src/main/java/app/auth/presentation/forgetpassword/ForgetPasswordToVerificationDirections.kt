/*
 * Navigation action from the password-reset screen to verification that carries the email and an
 * origin label as Bundle arguments. Equality and hashing cover both fields, so two navigations
 * with the same values compare equal.
 */
package app.auth.presentation.forgetpassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

class ForgetPasswordToVerificationDirections(
    val email: String,
    val comeFrom: String
) : NavDirections {
    /**
     * A fresh Bundle is built on every read, so changing one returned Bundle doesn't affect later
     * navigations.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
            putString("comeFrom", comeFrom)
        }

    override val actionId: Int = R.id.action_forgetPasswordAuthFragment_to_verificationFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForgetPasswordToVerificationDirections) return false

        if (email != other.email) return false
        if (comeFrom != other.comeFrom) return false

        return true
    }

    /**
     * Combines the two hashes with the usual multiplier: email's hash times 31, plus comeFrom's
     * hash, covering the same fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + comeFrom.hashCode()
        return result
    }

    override fun toString(): String =
        buildString {
            append("ActionForgetPasswordAuthFragmentToVerificationFragment")
            append('(')
            append("email=")
            append(email)
            append(", ")
            append("comeFrom=")
            append(comeFrom)
            append(')')
        }
}
