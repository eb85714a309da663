package app.util2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.security.MessageDigest

object AppUtils {

    /** The value (a colour) an attribute of the context's theme resolves to. */
    fun resolveAttrData(context: android.content.Context, attr: Int): Int {
        val value = android.util.TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    /** SHA-256 of the text as lowercase hex. */
    @JvmStatic
    fun hashString(input: String): String =
        MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
            .joinToString("") { "%02x".format(it) }

    /** Opens url in whichever app handles it (a browser, WhatsApp...). */
    @JvmStatic
    fun openLink(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
