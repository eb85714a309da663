package com.quaritro.mafpay.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.FragmentManager
import com.quaritro.mafpay.domain.model.AmountBoxControls
import com.quaritro.mafpay.domain.model.SamsungPayRequest
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import sheet.control.AmountBoxControl
import sheet.control.ControlSheet
import java.util.Locale

/**
 * Serializes the given object and reads it back as an object of type [T].
 */
inline fun <reified T> convertToObject(`object`: Any): T {
    val json = getGson().toJson(`object`)
    return getGson().fromJson(json, object : TypeToken<T>() {}.type)
}

fun convertToObject(response: String): HashMap<String, String> {
    val empMapType = object : TypeToken<HashMap<String?, String?>?>() {}.type
    return getGson().fromJson(response, empMapType)
}

/**
 * Collects the query parameters of the given url into a map.
 */
fun convertUrlToHashMap(url: Uri): HashMap<String, String?> {
    val map = HashMap<String, String?>()
    // Parameter names come back as a set and getQueryParameter returns the first value, so for
    // "?a=1&a=2" the map holds a=1.
    for (key in url.queryParameterNames) {
        map[key] = url.getQueryParameter(key)
    }
    return map
}

fun Boolean.convertToYesNo(): String {
    return if (this) "Y" else "N"
}

fun Int.arabiTcToDecimal(): Int {
    return this.toString().arabiTcToDecimal().toIntOrNull() ?: 0
}

fun String?.emptyIfNull(): String {
    return this ?: ""
}

fun getGson(): Gson = Gson()

@JvmField
val gson: Gson = getGson()

fun getFragmentManager(context: Context?): FragmentManager? =
    when (context) {
        is AppCompatActivity -> context.supportFragmentManager
        is ContextThemeWrapper -> getFragmentManager(context.baseContext)
        else -> null
    }

/**
 * Add listener to be notified when the input method's action has been triggered. See
 * `EditorInfo#IME_*`   `EditorInfo.IME_NULL` .
 *
 * @param nextFocusView The View whose request for focus is routed to when the editor's action is
 * triggered.
 */
fun EditText.manualFocusForward(nextFocusView: View?) {
    setOnEditorActionListener(object : TextView.OnEditorActionListener {
        override fun onEditorAction(
            textView: TextView?,
            actionId: Int,
            keyEvent: KeyEvent?
        ): Boolean {
            // triggered on pressing done, next, go or hit enter when qwerty layout is shown.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_GO ||
                keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                nextFocusView?.requestFocus()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the focus move.
            return false
        }
    })
}

/**
 * Convert Arabic-Indic and Extended Arabic-Indic digits of the string to decimal digits.
 * Other characters are kept as they are.
 */
fun String.arabiTcToDecimal(): String {
    // Each character maps to exactly one output character, so the result always has the same
    // length as the input.
    var number: String = emptyIfNull()
    val chars = CharArray(number.length)
    for (i in number.indices) {
        var ch = number[i]
        if ('\u0660' <= ch && ch <= '\u0669') {
            ch = (ch - '\u0660' + '0'.code).toChar()
        } else if ('\u06F0' <= ch && ch <= '\u06F9') {
            ch = (ch - '\u06F0' + '0'.code).toChar()
        }
        chars[i] = ch
    }
    return String(chars)
}

/**
 * Call to display the keyboard.
 */
fun View.showKeyboard() {
    val manager = context
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is requested first because the input method is shown for the focused view.
    this.requestFocus()
    manager.showSoftInput(this, 0)
}

fun Context.getLanguageCode(): String {//FOR GETTING DEFAULT LANGUAGE
    // Index 0 is the first configured locale. Only its language is returned, with no country.
    return ConfigurationCompat.getLocales(resources.configuration).get(0)!!.language
}


fun Activity.setLocale(locale: Locale): Locale? {
    // Sets the process-wide default as well, which affects formatting outside this activity.
    Locale.setDefault(locale)
    val res: Resources = this.resources
    val conf = res.configuration
    conf.setLocale(locale)
    applicationContext.createConfigurationContext(conf)
    createConfigurationContext(conf)
    res.updateConfiguration(conf, res.displayMetrics)
    return locale
}

fun Activity.restoreLocale(): Locale? {
    val language = getLanguageCode()
    // The locale is rebuilt from the language alone, so any region from the current configuration
    // is dropped.
    val locale = Locale(language)
    Locale.setDefault(locale)
    val res: Resources = this.resources
    val conf = res.configuration
    conf.setLocale(locale)
    applicationContext.createConfigurationContext(conf)
    createConfigurationContext(conf)
    res.updateConfiguration(conf, res.displayMetrics)
    return locale
}

/**
 * Applies the given font resource to the text view. Returns null if no font resource is given.
 */
fun TextView.setFontFamily(fontFamily: Int): Unit? {
    // Resource ids are never 0, so a non-positive value means no font was given. A failed load
    // still returns Unit, not null.
    return if (fontFamily > 0) {
        try {
            setTypeface(ResourcesCompat.getFont(context, fontFamily))
        } catch (e: Exception) {
            // keep the current typeface if the font can't be loaded
        }
    } else {
        null
    }
}


fun String?.zeroIfNull(): String {
    // Blank strings become "0" too, not just null.
    return if (this.isNullOrBlank()) "0" else this
}

/**
 * Update current amount control item's data to existing custom sheet
 *
 * @param customSheet: custom sheet object which contains the sheet controls.
 * @param payRequest: SamsungPayRequest object which contains amount box, billing and shipping
 * address details.
 *
 */
fun updateAmoutSheet(
    customSheet: ControlSheet?,
    payRequest: SamsungPayRequest,
    paymentManager: app.payment.ipc.PaymentManager
) {
    // The cast is to non-null b, so it throws if customSheet is null or has no control under this
    // id.
    val amountControl: AmountBoxControl =
        customSheet?.getSheetControl("amountControlId") as AmountBoxControl
    // The !! throws when the request has no amount control or total amount.
    amountControl.setAmountTotal(payRequest.amountControl?.totalAmount?.toDouble()!!, "_price_only_")
    amountControl.setCurrencyCode(
        payRequest.amountControl?.currency
    )

    customSheet!!.let {
        //if list of control sheet is not null
        if (customSheet.controls != null) {
            for (i in 0 until customSheet.controls.size) {
                // Only the first entry equal to amountControl is replaced.
                if (amountControl.equals(customSheet.controls[i])) {
                    customSheet.controls[i] = amountControl
                    break
                }
            }
        }
    }
    // Only these two exceptions are swallowed; any other propagates to the caller.
    try {
        paymentManager.updateSheet(customSheet)
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
}

/**
 *  Map AmountBoxControls (domain model) to AmountBoxControl (sdk model) object.
 */
fun mapAmountBoxControl(amountBoxControl: AmountBoxControls): AmountBoxControl {
    val currencyCode = amountBoxControl.currency
    // This id must match the one updateAmoutSheet looks up.
    val amountControl =
        AmountBoxControl("amountControlId", currencyCode)
    val items = amountBoxControl.items
    for (item in items) {
        val itemCode = item.id
        val itemName = item.title
        val itemPrice = item.price.toDouble()
        val optionalPriceText = item.optionalPriceText
        if (amountControl.hasAmountTotal()) {
            amountControl.addItem(
                amountControl.items.size - 1,
                itemCode,
                itemName,
                itemPrice,
                optionalPriceText
            )
        } else {
            amountControl.addItem(
                amountControl.items.size,
                itemCode,
                itemName,
                itemPrice,
                optionalPriceText
            )
        }
    }
    amountControl.setAmountTotal(amountBoxControl.totalAmount.toDouble(), currencyCode)
    return amountControl
}


/**
 * Trims the string and removes all whitespace and hyphens.
 */
fun String.normalize(): String {
    // Characters up to ' ' are trimmed, then inner whitespace and hyphens are removed: " 4111-1111
    // 1111 " becomes "411111111111".
    return this.trim { it <= ' ' }.replace("\\s+|-".toRegex(), "")
}

fun String?.nullIfEmpty(): String? {
    // Blank strings also become null, not only empty ones.
    return if (this.isNullOrBlank()) null else this
}
