package app.util2

import java.security.MessageDigest

object AppUtils {

    /** SHA-256 of the text as lowercase hex. */
    @JvmStatic
    fun hashString(input: String): String =
        MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
