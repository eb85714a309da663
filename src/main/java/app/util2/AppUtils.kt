package app.util2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.security.MessageDigest
import com.dranotix.core.observe
import com.dranotix.core.extensions.rx.toErrorModel

object AppUtils {

    /** The value (a colour) an attribute of the context's theme resolves to. */
    fun resolveAttrData(context: android.content.Context, attr: Int): Int {
        val value = android.util.TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    /** The date moved by amount of the Calendar field (Calendar.MONTH, Calendar.DAY_OF_MONTH...). */
    @JvmStatic
    fun addToDate(date: java.util.Date, field: Int, amount: Int): java.util.Date =
        java.util.Calendar.getInstance().apply { time = date; add(field, amount) }.time

    /** The date written with the pattern (English names), e.g. "dd/MM/yyyy". */
    @JvmStatic
    fun formatDate(date: java.util.Date, pattern: String): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH).format(date)

    /** The text an error shows: the details of its app error model (empty when it has none). */
    @JvmStatic
    fun toErrorMessage(error: Throwable): String = error.toErrorModel().details.orEmpty()

    /** The single as it is (MiscHelpersKt.observeOnMainThread hands on the one it set to observe on the main thread). */
    @JvmStatic
    fun <T> wrap(single: io.reactivex.Single<T>): io.reactivex.Single<T> = single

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

    /** Observes the live data for the owner's lifecycle (com.dranotix.core.observeLiveData). */
    fun <T> observeLiveData(owner: androidx.lifecycle.LifecycleOwner, liveData: androidx.lifecycle.LiveData<T>, consumer: (T) -> Unit) =
        owner.observe(liveData, consumer)

    fun <T> observeMutableLiveData(owner: androidx.lifecycle.LifecycleOwner, liveData: androidx.lifecycle.MutableLiveData<T>, consumer: (T) -> Unit) =
        owner.observe(liveData, consumer)

    /** A two-button confirmation dialog with a title. */
    fun showConfirmDialog(
        activity: Activity, title: String, message: String,
        confirmText: String, deniedText: String,
        onConfirm: android.content.DialogInterface.OnClickListener,
        onDenied: android.content.DialogInterface.OnClickListener
    ) {
        androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(confirmText, onConfirm)
            .setNegativeButton(deniedText, onDenied).show()
    }

    /** A two-button confirmation dialog with the message and no title. */
    fun showConfirmDialog(
        activity: Activity, message: String,
        positiveText: String, positiveListener: android.content.DialogInterface.OnClickListener,
        negativeText: String, negativeListener: android.content.DialogInterface.OnClickListener
    ) {
        androidx.appcompat.app.AlertDialog.Builder(activity).setMessage(message)
            .setPositiveButton(positiveText, positiveListener)
            .setNegativeButton(negativeText, negativeListener).show()
    }
}
