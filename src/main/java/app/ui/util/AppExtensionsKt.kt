/*
 * Gathers stand-alone top-level helpers: view, text and keyboard tweaks, intent launchers,
 * JSON-to-map conversion, reflection type comparison, RxJava request counting and subscription
 * helpers, camera size selectors, date formatting and small file I/O. Most functions act only on
 * their receiver and arguments. The preference helpers (resetPreferences, applyPreferences,
 * isPreferencesRequired, saveAfterLogin) share state through AppState.preferences and
 * AppPreferencesManager flags, and buildMapUri reads AppState.activeMall. Some helpers build on
 * others: permitsRequestBody extends requiresRequestBody, the createTransformation functions wrap
 * selectorWithFilter, getCollectionElementType goes through resolveSupertype, addRequested uses
 * saturatedAdd and tryScalarSubscribe uses throwIfFatal. The JvmName annotation fixes the Java
 * class name that holds these top-level functions.
 */
@file:JvmName("AppExtensionsKt")

package app.ui.util

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.UiModeManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewpager2.widget.ViewPager2
import app.auth.model.IdentityInfo
import app.injection.AppState
import app.core2.FlatMapFunction as CompletableRetryHandler
import app.core2.DialogStyler2 as DialogOnShowListener
import app.core2.DialogStylingListener
import app.core2.ErrorHandler
import app.core2.LinkClickableSpan
import app.core2.RetryOnErrorFunction as ObservableRetryHandler
import app.core2.RetryOnErrorFallbackFunction as SingleRetryHandler
import app.ui.pager.PagerAnimatorListener
import app.mall.client.data.remote.api.MallsApi
import i.a0.a.g.f.widget.ClickableSpanTouchListener
import i.a0.a.g.f.widget.GlideRequests
import i.a0.a.g.f.widget.OnSnapPositionChangeListener
import i.a0.a.g.f.widget.SafeClickListener
import i.a0.a.g.f.widget.SnapHelperCallbacks
import app.mall.client.screens.main.EventTracker
import app.mall.client.screens.main.MainNavigator
import app.mall.client.screens.main.online.product.list.ProductListView
import app.mall.client.screens.parking.ParkingErrorType
import app.mall.client.screens.parking.ParkingState
import app.mall.client.screens.parking.model.ParkingFragmentType
import app.mall.client.screens.parking.navigation.ParkingNavigator
import app.mall.client.screens.store.StoreNavigator
import app.auth.UserMetaData
import analytics.events.AnalyticsManager
import app.pay.sdk.core.payment.card.model.CardBrand
import app.user.extensions.auth.customerEmail
import app.user.extensions.auth.customerFirstName
import app.user.extensions.auth.customerLastName
import app.user.extensions.auth.customerPhone
import app.auth.profile.ProfileFields
import com.bumptech.glide.Glide
import com.zentario.jmapandroidsdk.components.Waypoint
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.landerel.maf.common.CustomApplication
import com.landerel.maf.data.usecases.malls.Country
import com.landerel.maf.data.usecases.preferences.Preferences
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.authentication.AuthenticationView
import com.landerel.maf.screens.store.newstoredetail.NewStoreDetailView
import com.landerel.maf.screens.tps.static_card_info.StaticCardInfoView
import com.tealium.core.Logger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import io.reactivex.internal.util.AtomicThrowable
import io.reactivex.plugins.RxJavaPlugins
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.reflect.KClass
import org.json.JSONObject
import com.otaliastudios.cameraview.engine.action.Actions
import com.otaliastudios.cameraview.engine.action.BaseAction
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.Size
import com.otaliastudios.cameraview.size.SizeSelector
import com.otaliastudios.cameraview.size.SizeSelectors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.okhttp.HttpUrl
import com.tealium.core.TealiumConfig
import com.tealium.core.consent.ConsentPolicy
import com.tealium.core.network.HttpClient
import com.tealium.core.network.NetworkClient
import com.tealium.core.network.NetworkClientListener
import com.tealium.dispatcher.Dispatch
import okio.ByteString

/**
 * Process-wide mutable holder. It stays null until something assigns it, so any reader must handle
 * null.
 */
@JvmField
var scheduledExecutor: ScheduledExecutorService? = null

/**
 * Returns the centred rectangle inside size that has the requested aspect ratio, cutting equal
 * margins from the two sides of the axis that is too long. Example: size 1920x1080 with ratio 4:3
 * gives newWidth = round(1.3333 * 1080) = 1440 and left = round(480 / 2) = 240, so the result is
 * Rect(240, 0, 1680, 1080).
 */
fun computeCenterCrop(size: Size, ratio: AspectRatio): Rect {
    var width = size.width
    var height = size.height
    // Ratios within 0.0005 of each other count as equal, so the whole frame is returned and
    // rounding noise never produces a crop of one pixel.
    if (abs(ratio.toFloat() - AspectRatio.of(size.width, size.height).toFloat()) <= 5.0E-4f) return Rect(0, 0, width, height)

    var left = 0
    val top: Int
    // A frame wider than the target keeps its full height and crops the width. Otherwise it keeps
    // its full width and crops the height, which means top is set on both branches.
    if (AspectRatio.of(width, height).toFloat() > ratio.toFloat()) {
        val newWidth = Math.round(ratio.toFloat() * height)
        left = Math.round((width - newWidth) / 2f)
        width = newWidth
        top = 0
    } else {
        val newHeight = Math.round(width / ratio.toFloat())
        top = Math.round((height - newHeight) / 2f)
        height = newHeight
    }

    return Rect(left, top, width + left, height + top)
}

fun MainNavigator.openTicketlessParkingPage(parkingState: ParkingState, tabIndex: Int? = 0, isFromOnBoarding: Boolean? = false) {
    this.openTicketlessParkingPage(parkingState, tabIndex, isFromOnBoarding)
}

/** Extension to convert waypoint to Point **/
fun Waypoint.waypointToPoint() = PointF(this.getCoordinates()[0].toFloat(), this.getCoordinates()[1].toFloat())

fun MainNavigator.openTrendsSearchFragment(tabId: Int, calneDex: Boolean = false, campaignId: Int? = null) {
    this.openTrendsSearchFragment(tabId, calneDex, campaignId)
}

/**
 * Internal utilities for converting JSON to Maps
 */
fun JSONObject.toBooleanMap(): Map<String, Boolean> {
    val map = mutableMapOf<String, Boolean>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // A value that cannot be read as a boolean is logged and left out, so the returned map may
        // hold fewer keys than the object.
        try {
            map[key] = getBoolean(key)
        } catch (e: Exception) {
            Logger.dev("Tealium-VisitorService-1.1.0",
                "Failed to parse Boolean: ${e.message}")
        }
    }
    return map
}

fun Activity.openExternalLink(url: String?,
                              analytics: AnalyticsManager?,
                              authenticationManager: AuthenticationManager?,
                              buttonName: String?) {
    // The analytics event is sent only when both collaborators are given. Null button names,
    // emails or URLs reach the payload as the text "null" because of toString.
    if (analytics != null && authenticationManager != null) {
        val userProfile =
            authenticationManager.userInfoStream.value as IdentityInfo?
        analytics.sendTealiumEvent(
            "external_link_click",
            mapOf(
                Pair("button_name", buttonName.toString()),
                Pair("customer_email", userProfile?.customerEmail().toString()),
                Pair("destination", url.toString()),
                Pair("event_action", "external_link_click"),
                Pair("tealium_event", "external_link_click")
            )
        )
    }

    // The URL is percent-decoded as UTF-8 before parsing. An already-encoded link is therefore
    // opened in its decoded form.
    val decodedUrl = if (url != null) URLDecoder.decode(url,
        StandardCharsets.UTF_8.toString()) else null
    val uri = Uri.parse(decodedUrl)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // When no installed app can handle the view intent, the exception is swallowed and nothing
    // happens.
    try {
        startActivity(intent)
    } catch (ignored: ActivityNotFoundException) {

    }
}

/**
 * Turns off focus and long-press, which also removes the cursor and the selection or paste menu.
 * Clickability follows isEnabled, so tap listeners can still open pickers while typing stays
 * blocked.
 */
fun EditText.setEditTextReadOnly(isEnabled: Boolean = true) {
    this.isFocusable = false
    this.isLongClickable = false
    this.isFocusableInTouchMode = false
    this.isClickable = isEnabled
    this.isCursorVisible = false
}

/**
 * All of the given selectors must accept a size for it to be kept.
 */
fun buildCompositeTransformation(vararg t: SizeSelector): SizeSelector {
    return SizeSelectors.and(*t)
}

/**
 * Parses a String to an int, returning a given default value in case of an error.
 */
fun String.parseIntOrDefault(def: Int): Int {
    // Parsing as Long first lets values above Int range be clamped instead of failing. Text
    // outside Long range or not numeric returns def.
    val result: Long
    try {
        result = toLong()
    } catch (e: NumberFormatException) {
        return def
    }
    // Example: "3000000000" gives Integer.MAX_VALUE, and "-5" gives 0 on the next check, so the
    // result is never negative.
    if (result > Integer.MAX_VALUE) {
        return Integer.MAX_VALUE
    }
    return if (result < 0) {
        0
    } else result.toInt()
}

fun View.setViewFocusable(pIsFocusAble: Boolean) {
    this.isFocusable = pIsFocusAble
    this.isLongClickable = pIsFocusAble
    this.isFocusableInTouchMode = pIsFocusAble
    this.isClickable = pIsFocusAble
}

/**
 * True for every method that requiresRequestBody accepts, plus OPTIONS, DELETE, PROPFIND, MKCOL
 * and LOCK, which may carry a body but do not need one.
 */
fun permitsRequestBody(method: String) = requiresRequestBody(method)
        || method == "OPTIONS"
        || method == "DELETE"
        || method == "PROPFIND"
        || method == "MKCOL"
        || method == "LOCK"

infix fun Int.dpToPx(context: Context?): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        context?.resources?.displayMetrics)
}

/**
 * A null receiver skips the add and returns null. A non-null one is returned so calls can be
 * chained.
 */
fun CompositeDisposable?.addDisposable(disposable: Disposable): CompositeDisposable? {
    this?.add(disposable)
    return this
}

/**
 * Internal utilities for converting JSON to Maps
 */
fun JSONObject.toLongMap(): Map<String, Long> {
    val map = mutableMapOf<String, Long>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        try {
            map[key] = getLong(key)
        } catch (e: Exception) {
            Logger.dev("Tealium-VisitorService-1.1.0",
                "Failed to parse Long: ${e.message}")
        }
    }

    return map
}

/**
 * Builds a geo URI that centres on the active mall at zoom level 15 and searches for its name.
 */
fun buildMapUri(): Uri {
    val query = Uri.encode(AppState.activeMall.name, "UTF-8")
    // Coordinates must be "lat,lng". Example: "25.1,55.2" gives "geo:25.1,55.2?q=...&z=15". A
    // value without a comma throws IndexOutOfBounds, and non-numeric parts throw
    // NumberFormatException.
    val parts = AppState.activeMall.coordinates.split(",")
    val coordinates = "${parts[0].toFloat()}," + parts[1].toFloat()
    return Uri.parse("geo:$coordinates?q=$query&z=15")
}

/**
 * Returns a disposable whose dispose runs an empty action, marking it disposed without side
 * effects.
 */
fun emptyDisposable(): Disposable = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE)

/**
 * Atomically subtracts n emitted items from an outstanding request count and returns the new
 * count. Example: count 5 and n 3 store and return 2.
 */
fun AtomicLong.produced(n: Long): Long {
    var current: Long
    var u: Long
    do {
        current = this.get()
        // Long.MAX_VALUE means an unbounded request, so it is never decreased.
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        u = current - n
        // Emitting more than was requested is reported to the RxJava error hook, and the count is
        // clamped to 0 instead of going negative.
        if (u < 0L) {
            RxJavaPlugins.onError(IllegalStateException("More produced than requested: $u"))
            u = 0L
        }
    } while (!this.compareAndSet(current, u))
    return u
}

/**
 * Structural equality for reflection types, so types built by hand and types obtained from the
 * runtime compare equal when they describe the same thing. Two nulls are equal through the
 * identity check.
 */
fun Type?.typesEqual(other: Type?): Boolean {
    if (this === other) {
        return true
    }

    // A Class and a GenericArrayType are equal when the class is an array whose component type
    // matches. Example: String[]::class matches a generic array of String.
    if (this is Class<*>) {
        return if (other is GenericArrayType) this.componentType.typesEqual(
            other.genericComponentType) else this == other
    }

    if (this is ParameterizedType) {
        if (other !is ParameterizedType) {
            return false
        }
        val thisType: ParameterizedType = this
        val otherType: ParameterizedType = other
        // Moshi's own implementation exposes its arguments directly, and other implementations go
        // through actualTypeArguments. The arguments are then compared with Arrays.equals, that is
        // with their own equals and not recursively with typesEqual.
        val thisArguments = if (thisType is Util.ParameterizedTypeImpl) thisType.typeArguments else thisType.actualTypeArguments
        val otherArguments = if (otherType is Util.ParameterizedTypeImpl) otherType.typeArguments else otherType.actualTypeArguments
        return (thisType.ownerType.typesEqual(otherType.ownerType) && thisType.rawType == otherType.rawType
                && Arrays.equals(thisArguments, otherArguments))
    }

    if (this is GenericArrayType) {
        if (other is Class<*>) {
            return other.componentType.typesEqual(this.genericComponentType)
        }
        if (other !is GenericArrayType) {
            return false
        }
        return this.genericComponentType.typesEqual(other.genericComponentType)
    }

    if (this is WildcardType) {
        if (other !is WildcardType) {
            return false
        }
        return (Arrays.equals(this.upperBounds, other.upperBounds) && Arrays.equals(this.lowerBounds,
            other.lowerBounds))
    }

    if (this is TypeVariable<*>) {
        if (other !is TypeVariable<*>) {
            return false
        }
        // Type variables match only when declared by the same class or method and sharing a name.
        return this.genericDeclaration === other.genericDeclaration && this.name == other.name
    }

    return false
}

fun NetworkClient.sendWithoutCallback(first: String, second: String, callback: NetworkClientListener? = null) {
    (this as HttpClient).post(first, second, null)
}

/**
 * The comparison is strict, so a difference exactly equal to epsilon counts as not equal.
 */
fun isNearlyEqual(a: Float, b: Float, epsilon: Float): Boolean {
    return abs(b - a) < epsilon
}

/** Returns the path, followed by `?` and the query when there is one. */
fun HttpUrl.toUrlString(): String {
    val base = encodedPath()
    val query = encodedQuery()
    return if (query != null) {
        "$base?$query"
    } else {
        base
    }
}



/**
 * Copies profile claims into UserMetaData, and the fourth field is always null. Each claim cast
 * with "as String?" throws ClassCastException when the claim holds a value that is not a string.
 */
fun IdentityInfo.toUserProfile(): UserMetaData {
    return UserMetaData(
        this.customerFirstName(),
        this.customerLastName(),
        this.claims["https://profile/title"] as String?,
        null,
        this.claims["https://profile/nationality"] as String?,
        ProfileFields.countryCode(this),
        this.customerPhone(),
        this.claims["https://profile/phoneCountryCode"] as String?,
        this.claims["https://profile/dateOfBirth"] as String?
    )
}

/** The first and last name of the profile, for the personal details form. */
fun getNameParts(info: IdentityInfo): app.core.model.NameParts =
    app.core.model.NameParts(app.util.BookingFormatter.getFirstName(info), app.util.BookingFormatter.getLastName(info))


/**
 * Methods that must carry a body. permitsRequestBody builds on this list.
 */
fun requiresRequestBody(method: String) =
        method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH"
        || method == "REPORT"


fun JSONObject.toDoubleMap(): Map<String, Double> {
    val map = mutableMapOf<String, Double>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // Keys whose values cannot be read as a double are logged and skipped, without stopping
        // the loop.
        try {
            map[key] = getDouble(key)
        } catch (e: Exception) {
            Logger.dev("Tealium-VisitorService-1.1.0",
                "Failed to parse Double: ${e.message}")
        }
    }
    return map
}

/**
 * Clears every sub-category selection on the shared AppState preferences before resetting the
 * shown flags, so the next preferences screen starts empty. If AppState.preferences is null, only
 * the manager flags are reset.
 */
fun AppPreferencesManager.resetPreferences() {
    AppState.preferences?.apply {
        isShownForLoggedInUser = false
        selectedPreferencesCount = 0
        // map is used only for its side effect, and the list it returns is discarded.
        subCategories.map { it.selected = false }
    }
    isShown = false
    this.saveAfterLogin(false)
}

/**
 * Allocates a direct buffer in native byte order, which native code reading the memory expects.
 * Example: 3 floats take 3 * 4 * 1 = 12 bytes.
 */
fun allocateFloatBuffer(floats: Int): FloatBuffer {
    val bytesPerFloat: Int = 4
    val bytes: Int = 1
    val result =
        ByteBuffer.allocateDirect(floats * bytesPerFloat * bytes).order(ByteOrder.nativeOrder())
    result.limit(result.capacity())
    return result.asFloatBuffer()
}

/**
 * Truncates to midnight in the device's default time zone and returns a new Date, leaving the
 * receiver unchanged.
 */
fun Date.startOfDay(): Date {
    val cal = Calendar.getInstance()
    cal.time = this

    cal.set(Calendar.HOUR_OF_DAY, 0)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MILLISECOND, 0)
    return cal.time
}

fun JSONObject.toStringSetMap(): Map<String, Set<String>> {
    val map = mutableMapOf<String, Set<String>>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // Keys whose values are not arrays are skipped entirely, and not mapped to an empty set.
        val jsonArray = optJSONArray(key) ?: continue
        val list = ArrayList<String>()
        for (i in 0 until jsonArray.length()) {
            try {
                list.add(jsonArray.getString(i))
            } catch (e: Exception) {
                Logger.dev("Tealium-VisitorService-1.1.0",
                    "Failed to parse String for Set: ${e.message}")
            }
        }
        // Converting to a set drops duplicate strings, so ["a","a","b"] becomes {"a","b"}.
        map[key] = list.toSet()
    }
    return map
}

/**
 * Rounds up to the nearest power of two. The infix shl binds looser than the subtraction, so this
 * is 1 shl (32 - leading zeros of this - 1). Example: 5 gives 4, whose 29 leading zeros give 1 shl
 * 3 = 8, while 8 stays 8 and 1 stays 1.
 */
fun Int.nextPowerOfTwo() = 1 shl 32 - Integer.numberOfLeadingZeros(this - 1)

/**
 * Returns null when the payload has no entry for key.
 */
fun Dispatch.getAttributeValue(key: String): Any? {
    val map = this.payload()
    return map.get(key)
}

/**
 * Stores the preferences globally, then persists their logged-in flag, treating a missing flag as
 * false.
 */
fun applyPreferences(prefs: Preferences, appSharedPref: AppPreferencesManager) {
    AppState.preferences = prefs
    appSharedPref.saveAfterLogin(prefs.isShownForLoggedInUser ?: false)
}

/**
 * Returns null when the option is missing or is not a String.
 */
fun TealiumConfig.getConsentManagerLoggingProfile() = this.options["consent_manager_logging_profile"] as? String

/**
 * Matching is exact and case-sensitive.
 */
fun ImageView.setCardTypeIcon(cardType: String?) {
    val cardBrand = when (cardType) {
        "VISA" -> CardBrand.VISA
        "AMEX" -> CardBrand.AMERICAN_EXPRESS
        "MASTERCARD" -> CardBrand.MASTER_CARD
        else -> CardBrand.UNKNOWN
    }
    // Unknown brands leave the current image untouched, so a recycled view keeps whatever icon it
    // showed before.
    if(cardBrand!=CardBrand.UNKNOWN)this.setImageResource(cardBrand.iconRes)
}

fun TealiumConfig.getConsentManagerLoggingUrl() = this.options["consent_manager_logging_url"] as? String

/**
 * Scrolls a ViewPager2 by animating a fake drag, which allows a custom duration and interpolator.
 * pagePxWidth defaults to the pager's width at call time.
 */
fun ViewPager2.smoothScrollToPage(
    targetPosition: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = width
) {
    // Animates the total pixel distance. Example: moving from page 1 to page 3 with width 1080
    // animates 0 to 2160, and a move backward gives a negative range.
    ValueAnimator.ofInt(0, (targetPosition - currentItem) * pagePxWidth).apply {
        var previousValue = 0
        addUpdateListener { valueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            val currentPxToDrag = (currentValue - previousValue).toFloat()
            // Only the change since the previous frame is dragged, and the sign is negated because
            // dragging content left moves forward. The steps therefore add up to exactly the full
            // distance.
            this@smoothScrollToPage.fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }
        addListener(PagerAnimatorListener(this@smoothScrollToPage))
        setInterpolator(interpolator)
        setDuration(duration)
        start()
    }
}

fun TealiumConfig.getConsentManagerPolicy() = this.options["consent_manager_policy"] as? ConsentPolicy

/**
 * Normalises HTML before rendering. Newlines become breaks, and adjacent paragraphs get an
 * explicit break between them because compact mode otherwise removes the gap. &quot; becomes a
 * plain quote, and strong tags become b tags.
 */
@Suppress("DEPRECATION")
fun TextView.setHtmlText(html: String) {
    val formattedHtml = html
        .replace("\n", "<br/>")
        .replace("</p><p>", "</p><br/><p>")
        .replace("&quot;", "\"")
        .replace("<strong", "<b")
    this.text = Html.fromHtml(formattedHtml, Html.FROM_HTML_MODE_COMPACT)
}

// Get override collect domain from config
fun TealiumConfig.getOverrideCollectDomain() = this.options["override_collect_domain"] as? String


/**
 * TextView Extension Functions
 */
fun TextView.setClickableHtml(html: String) {
    val sequence = Html.fromHtml(
        html.replace("\n", "<br/>")
            .replace("</p><p>", "</p><br/><p>")
            .replace("&quot;", "\"")
            .replace("<strong", "<b"),
        Html.FROM_HTML_MODE_COMPACT
    )

    val spannable = SpannableString(sequence)
    // The touch listener is built from the same spannable that is then shown, so touches resolve
    // against the spans actually displayed.
    this.setOnTouchListener(ClickableSpanTouchListener(spannable))
    this.text = spannable
}
/**
 * Builds a JSONPath-style location from the reader's scope stack. Example: scopes [1, 3], indices
 * [2, 0] and names [null, "id"] give "$[2].id".
 */
fun buildJsonPath(pathLength: Int,
                  pathStack: IntArray,
                  pathNames: Array<String?>,
                  pathIndices: IntArray): String {
    val result = StringBuilder().append('$')
    for (i in 0 until pathLength) {
        // Scopes 1 and 2 are arrays, 3 to 5 are objects and pending names.
        when (pathStack[i]) {
            1, 2 -> result.append('[').append(pathIndices[i]).append(
                ']')
            3, 4, 5 -> {
                result.append('.')
                // A null name still appends the dot, giving a path such as "$." for an object
                // whose key has not been read yet. Scope values outside 1 to 5 add nothing.
                if (pathNames[i] != null) {
                    result.append(pathNames[i])
                }
            }
        }
    }
    return result.toString()
}

/**
 * Sets the start margin when the view has margin layout params.
 */
fun View.setMarginStartCompat(margin: Int) {
    // Layout params of any other type are left as they are, so the call does nothing on them.
    val param = this.layoutParams
    if (param is ViewGroup.MarginLayoutParams) {
        param.marginStart = margin
    }
}

/** Returns the raw class of this type. */
fun Type?.toRawClass(): Class<*> {
    if (this is Class<*>) return this
    if (this is ParameterizedType) return this.rawType as Class<*>
    // A generic array maps to the array class of its component's raw class. Example:
    // List<String>[] gives List[].
    if (this is GenericArrayType) return java.lang.reflect.Array.newInstance(this.genericComponentType.toRawClass(),
        0).javaClass
    if (this is TypeVariable<*>) return Any::class.java
    // A type variable widens to Object, and a wildcard to its first upper bound. Any other Type,
    // including null, throws IllegalArgumentException.
    if (this is WildcardType) return this.upperBounds[0].toRawClass()
    val className = if (this == null) "null" else this.javaClass.name
    throw IllegalArgumentException("Expected a Class, ParameterizedType, or "
            + "GenericArrayType, but <" + this + "> is of type " + className)
}


/**
 * Stores next only if the slot is still empty, returning true when it does.
 */
fun AtomicReference<Disposable>.setOnce(next: Disposable,
                                        clazz: Class<*>): Boolean {
    Objects.requireNonNull(next, "next is null")
    if (compareAndSet(null, next)) {
        return true
    }
    // A disposable that loses the race is disposed at once so its resources do not leak.
    next.dispose()
    // A slot holding DISPOSED was cancelled earlier, so losing to it is expected and stays silent.
    // Any other existing value means a second subscribe and is reported as a protocol violation.
    if (get() !== DisposableHelper.DISPOSED) {
        val name: String = clazz.name
        RxJavaPlugins.onError(ProtocolViolationException(
            "It is not allowed to subscribe with a(n) $name multiple times." +
                    " Please create a fresh instance of $name and subscribe that to the target source instead."))
    }
    return false
}
fun MallsApi.requestMalls(cacheKey: String, localeCode: String, forceLoad: Boolean = true, liveData: Int? = null): Single<*> {
    return this.getMalls(cacheKey, localeCode, forceLoad, liveData)
}

fun AppPreferencesManager.saveAfterLogin(shown: Boolean) {
    isAfterLogin = shown
}


/**
 * Returns RecyclerView.NO_POSITION when there is no layout manager or the helper finds no view to
 * snap to.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

/**
 * Wraps the lambda in SafeClickListener and installs it as the click listener, replacing any
 * listener set before.
 */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener { onSafeClick(it) }
    setOnClickListener(safeClickListener)
}

/**
 * Finds the element type this type gives to Collection. Example: ArrayList<String> gives String,
 * and a raw or unparameterised collection gives Object.
 */
fun Type.getCollectionElementType(contextRawType: Class<*>): Type {
    var collectionType =
        this.resolveSupertype(contextRawType, MutableCollection::class.java)
    if (collectionType is WildcardType) {
        collectionType = collectionType.upperBounds[0]
    }
    return if (collectionType is ParameterizedType) collectionType.actualTypeArguments[0] else Any::class.java
}

/**
 * Returns the generic form of `supertype` as seen from this type.
 */
fun Type.resolveSupertype(contextRawType: Class<*>,
                          supertype: Class<*>): Type {
    // contextRawType must be a subtype of supertype, otherwise IllegalArgumentException is thrown
    // with no message.
    if (!supertype.isAssignableFrom(contextRawType)) throw IllegalArgumentException()

    return Util.resolve(this,
        contextRawType,
        Util.getGenericSupertype(this, contextRawType, supertype))
}
/**
 * Has the same effect as setOnSafeClickListener.
 */
fun View.setOnSafeClickListenerCompat(onSafeClick: (View) -> Unit) {
    this.setOnClickListener(SafeClickListener { onSafeClick(it) })
}


/**
 * Internal utilities for converting JSON to Maps
 */
fun JSONObject.toStringMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // Keys whose values cannot be read as a string are logged and left out.
        try {
            map[key] = getString(key)
        } catch (e: Exception) {
            Logger.dev("Tealium-VisitorService-1.1.0",
                "Failed to parse String: ${e.message}")
        }
    }

    return map
}


/**
 * Underlines the first case-insensitive occurrence of each word and makes it clickable, passing
 * that word to onClick. Each word must occur in the text, because a missing word gives a start of
 * -1, which setSpan rejects with an exception.
 */
fun TextView.underlineAndLinkTexts(
    wordsToLink: ArrayList<String>,
    onClick: (String) -> Unit
) {
    val spannableBuilder = SpannableStringBuilder(this.text)

    wordsToLink.forEach { word ->
        val startIndex = this.text.toString().lowercase(Locale.getDefault())
            .indexOf(word.lowercase(Locale.getDefault()))
        val endIndex = word.length + startIndex

        spannableBuilder.setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableBuilder.setSpan(
            LinkClickableSpan(onClick, word),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    this.text = spannableBuilder
    // LinkMovementMethod is what routes taps to the clickable spans, and without it the links do
    // not respond.
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Seconds since the epoch, truncated. Example: 1999 ms gives 1.
 */
fun currentTimeSeconds(): Long {
    val currentTimeMillis = System.currentTimeMillis()
    return currentTimeMillis / 1000
}

/**
 * The source is resubscribed up to three times on any error. Only after that does the error reach
 * the handler, which decides through retryWhen whether to retry further.
 */
fun Completable.handleCompletableErrors(errorHandler: ErrorHandler): Completable =
    retry(3).retryWhen(CompletableRetryHandler(errorHandler))

/**
 * color is a colour resource id, resolved through ContextCompat. SRC_IN paints every non-null
 * compound drawable in that colour while keeping each drawable's alpha shape.
 */
fun TextView.setDrawableTint(color: Int) {
    compoundDrawables.forEach { drawable: Drawable? ->
        drawable?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN
        )
    }
}

/**
 * Returns null when the file is missing or reading fails.
 */
fun File.readFileText(): String? {
    if (!exists()) {
        return null
    }

    var result = ""

    try {
        val fileInputStream = BufferedReader(FileReader(this))
        try {
            var line = fileInputStream.readLine()
            while (line != null) {
                // Line breaks are dropped, so a file holding "a" and "b" on two lines returns
                // "ab".
                result += line
                line = fileInputStream.readLine()
            }
        } finally {
            fileInputStream.close()
        }
    } catch (e: IOException) {
        return null
    }

    return result
}

/**
 * Uses the same retry policy as handleCompletableErrors: three immediate resubscriptions, then the
 * handler decides.
 */
infix fun <T> Observable<T>.handleObservableErrors(errorHandler: ErrorHandler): Observable<T> =
    retry(3).retryWhen(ObservableRetryHandler(errorHandler))

fun View.setVisibleOrGone(visible: Boolean) {
    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}
// Upper-cases the first character when it isn't already upper case.
fun String?.capitalize(): String? {
    // Null or empty input is returned unchanged, and only the first character is changed.
    if (this == null || this.isEmpty()) {
        return this
    }

    val first = this[0]
    return if (Character.isUpperCase(first)) {
        this
    } else {

        Character.toUpperCase(first) + this.substring(1)
    }
}

/**
 * Converts to Observable before applying the same three-retry policy, so the result is an
 * Observable and no longer a Single.
 */
fun <T> Single<T>.handleSingleErrors(errorHandler: ErrorHandler): Observable<T> =
    toObservable().retry(3).retryWhen(SingleRetryHandler(errorHandler))

fun ParkingNavigator.showAddVehicleFragment(tab: ParkingFragmentType?,
                                            selectedState: ParkingState?,
                                            isHistoryFragment: Boolean,
                                            fromExternalFlow: Boolean? = false) {
    this.showAddVehicleFragment(tab, selectedState, isHistoryFragment, fromExternalFlow)
}

/**
 * Internal utilities for converting JSON to Maps
 */
fun JSONObject.toBooleanListMap(): Map<String, List<Boolean>> {
    val map = mutableMapOf<String, List<Boolean>>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // Keys whose values are not arrays are skipped. Elements that cannot be read as a boolean
        // are logged and dropped, so a list can be shorter than its array.
        val jsonArray = optJSONArray(key) ?: continue
        val list = ArrayList<Boolean>()
        for (i in 0 until jsonArray.length()) {
            try {
                list.add(jsonArray.getBoolean(i))
            } catch (e: Exception) {
                Logger.dev("Tealium-VisitorService-1.1.0",
                    "Failed to parse Boolean for List: ${e.message}")
            }
        }
        map[key] = list
    }

    return map
}

fun Activity.hideKeyboard() {
    // When nothing has focus, a new unattached view is passed instead of null.
    hideSoftKeyboard(this.currentFocus ?: View(this))
}

fun ParkingNavigator.showCardListFragment(
    savedCards: ArrayList<*>? = null,
    selectedCardToken: String? = null,
    disabledCardToken: String? = null,
    fromFragment: ParkingFragmentType,
    selectedState: ParkingState?,
) {
    this.showCardListFragment(savedCards, selectedCardToken, disabledCardToken, fromFragment, selectedState)
}


/**
 * Overwrites the file with the text encoded as UTF-8, which is Kotlin's default for toByteArray.
 * Returns false when the file cannot be opened or written.
 */
@Suppress("SameParameterValue")
infix fun File.writeFileText(fullText: String): Boolean {
    try {
        val writer = FileOutputStream(this)
        try {
            writer.write(fullText.toByteArray())
        } finally {
            writer.close()
        }
    } catch (e: IOException) {
        return false
    }

    return true
}

/**
 * Hides the keyboard for the window that view belongs to. A null view passes a null token.
 */
fun Context.hideSoftKeyboard(view: View?) {
    val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
}

fun AuthenticationView.showErrorMessage(n: Int?, callback: (() -> Unit)? = null) {
    this.showErrorMessage(n, null)
}

/**
 * A null set gives an empty array.
 */
fun Set<String>?.toStringArray(): Array<String> {
    return this?.toTypedArray<String>() ?: arrayOf()
}

/**
 * Does nothing when the fragment has no view or is not attached to an activity.
 */
fun Fragment.hideKeyboard() {
    val view = view
    if (view != null) {
        activity?.hideSoftKeyboard(view)
    }
}

/**
 * The keyboard is toggled before the view asks for focus, and SHOW_FORCED keeps it up even when
 * the field did not request input.
 */
fun Context.showSoftKeyboard(view: View) {
    val inputMethodManager = (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    view.requestFocus()
}

// Find MPS script tag in response HTML
fun extractMpsVariable(getScriptContentResponse: String): String? {
    // Returns the value text of the first inline script variable whose declaration contains "mps",
    // in any case, or null when none is found.
    var mpsVariable: String? = null

    // Group 1 holds the tag attributes and group 2 the body. Without DOTALL, a script whose body
    // spans lines is not matched.
    val pattern_script = Pattern.compile("<script(.*?)>(.*?)</script>")

    // Matches declarations such as "; var name = ", including an optional leading semicolon and
    // the spaces around the name.
    val pattern_names = Pattern.compile(";? *var +[\\w]+ *= *")

    val matcherScripts = pattern_script.matcher(getScriptContentResponse)
    while (matcherScripts.find() && mpsVariable == null) {
        val script_tag_info = matcherScripts.group(1)
        // Scripts loaded through a src attribute have no inline body to read, so they are skipped.
        if (script_tag_info.lowercase().contains("src")) continue

        val script_tag_body = matcherScripts.group(2)

        val matcherNames = pattern_names.matcher(script_tag_body)

        var start_index = -1
        var end_index = -1

        while (matcherNames.find()) {
            val name = matcherNames.group(0)

            // Start is set just after the first matching declaration's "=", and end at the next
            // declaration. Example: "var a = 1; var mpsData = {x}; var b = 2" yields "{x}".
            if (start_index == -1 && name.lowercase().contains("mps")) start_index = script_tag_body.indexOf(name) + name.length
            else if (start_index != -1 && end_index == -1) end_index = script_tag_body.indexOf(name) // Set end_index only if a 'start_index' has been set
        }

        if (start_index == -1) continue
        // When the variable is the last declaration, it runs to the end of the script body.
        if (end_index == -1) end_index = script_tag_body.length // Until last character.

        mpsVariable = script_tag_body.substring(start_index, end_index)
    }

    return mpsVariable
}
/**
 * Parses nested JSON objects of numbers into maps of maps.
 */
fun JSONObject.toNestedDoubleMap(): Map<String, Map<String, Double>> {
    val map = mutableMapOf<String, Map<String, Double>>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // Keys whose values are not objects are skipped. Inner values that cannot be read as a
        // double are logged and dropped.
        val subObject = optJSONObject(key) ?: continue
        val subMap = mutableMapOf<String, Double>()
        val subKeys = subObject.keys()
        while (subKeys.hasNext()) {
            val subKey = subKeys.next()
            try {
                subMap[subKey] =  subObject.getDouble(subKey)
            }catch (e: Exception){
                Logger.dev("Tealium-VisitorService-1.1.0",
                    "Failed to parse Double for Tally: ${e.message}")
            }
        }
        map[key] = subMap
    }
    return map
}

/**
 * Never required once the screen has been shown. Otherwise, after an error it depends on the
 * registration flag, and without one on the login flag. Example: not shown, noError true and
 * isAfterLogin false give true.
 */
fun AppPreferencesManager.isPreferencesRequired(noError: Boolean): Boolean {
    return !isShown && ((!noError && !isAfterRegister) || (noError && !isAfterLogin))
}

fun Country.isUnitedCountry() = this.name.lowercase(Locale.getDefault()).contains("united")

fun CustomApplication.Companion.isCcRegion() = "cc".lowercase(Locale.getDefault()).startsWith("cc")

fun ParkingNavigator.showStaticCardInfoFragment(
    card: String?,
    cardNumber: String?,
    fromFragment: ParkingFragmentType,
    selectedState: ParkingState?,
    extra: String? = null,
) {
    this.showStaticCardInfoFragment(card, cardNumber, fromFragment, selectedState, null)
}

/**
 * Adds n to the outstanding request count, returning the value before the addition. Example: count
 * 5 and n 3 store 8 and return 5.
 */
fun AtomicLong.addRequested(n: Long): Long {
    var current: Long
    var u: Long
    do {
        current = get()
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        u = current.saturatedAdd(n)
    } while (!compareAndSet(current, u))
    // The previous value is returned so a caller can tell whether the count was 0 and it must
    // start emitting.
    return current
}

fun TextView.isTextEllipsized(): Boolean {
    // Before the first layout pass there is no layout, so the result is false even for text that
    // will be cut off.
    val layout = this.layout ?: return false

    for (i in 0 until layout.lineCount) {
        if (layout.getEllipsisCount(i) > 0) {
            return true
        }
    }
    return false
}

fun StoreNavigator.showStoreDetailPage(store: Store, tabId: Int? = -1) {
    this.showStoreDetailPage(store, tabId)
}

/**
 * Registers the adapter for the Java class of type and returns the same builder so calls can be
 * chained.
 */
fun <T> Moshi.Builder.addAdapter(type: KClass<*>, jsonAdapter: JsonAdapter<T>): Moshi.Builder {
    this.add(type.java, jsonAdapter)
    return this
}

/**
 * Both conditions must hold: one of the two hardware strings must be present and the device name
 * must be exactly generic_x86.
 */
fun isEmulator(): Boolean = (Build.HARDWARE.contains("golfdish") || Build.HARDWARE.contains(
    "ranchu")) && Build.DEVICE == "generic_x86"


/**
 * Returns the first index at or after startIndex whose character is in chars, or length when none
 * is. Example: "a=b" with chars "=" gives 1.
 */
fun String.indexOfAnyChar(startIndex: Int, chars: String): Int {
    var index = startIndex
    while (index < length && chars.indexOf(this[index]) == -1) {
        index++
    }
    return index
}

/**
 * Returns a new Date. Calendar.add carries overflow into larger fields, so adding 1 month to
 * January 31 lands on the last day of February.
 */
fun Date.addCalendarField(calendarField: Int, amount: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    calendar.add(calendarField, amount)
    return calendar.time
}

fun CustomApplication.Companion.isMoeRegion() = "cc".equals("moe", ignoreCase = true)

/**
 * Skips only spaces and tabs, not newlines. Returns length when the rest of the string is
 * whitespace.
 */
fun String.skipWhitespace(startIndex: Int): Int {
    var index = startIndex
    while (index < length && (this[index] == ' ' || this[index] == '\t')) {
        index++
    }
    return index
}

/**
 * Each field is read in its own calendar's time zone, so calendars set to different zones can
 * disagree about the same instant.
 */
fun Calendar.isSameDay(cal2: Calendar): Boolean {
    return (this[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
            && this[Calendar.YEAR] == cal2[Calendar.YEAR])
}

/**
 * Rethrows errors that leave the runtime unusable. Any other throwable returns so the caller can
 * route it as an ordinary error.
 */
fun Throwable.throwIfFatal() {
    when (this) {
        is VirtualMachineError -> throw this
        is ThreadDeath         -> throw this
        is LinkageError        -> throw this
    }
}

/**
 * A size is kept if any one of the given selectors accepts it.
 */
fun buildMultiTransformation(vararg t: SizeSelector): SizeSelector {
    return SizeSelectors.or(*t)
}

/**
 * Falls back to a store listing when nothing can view uri. If that also fails, the error is
 * swallowed.
 */
fun Context.openUriOrMarket(uri: Uri) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (ignored: ActivityNotFoundException) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps")))
        } catch (ignoredMarket: ActivityNotFoundException) {
        }
    }
}

/**
 * Makes a new list holding the same elements, so later changes to either collection do not affect
 * the other.
 */
fun <E> Collection<E>.toArrayList(): ArrayList<E> {
    return ArrayList(this)
}

/**
 * Replaces any existing show listener, including one set by applyDialogFonts.
 */
fun AlertDialog.setDialogOnShowListener() {
    this.setOnShowListener(DialogOnShowListener(this))
}

/**
 * Data-binding adapter: imageGif loads a raw GIF resource into the view as an animation.
 */
@BindingAdapter("imageGif")
fun setGifImage(imageView: ImageView, @RawRes resId: Int) {
    imageView.context.getImageLoader().asGif().load(resId).into(imageView)
}

//  Date parsing.
fun String?.parseDate(
    pattern: String,
    locale: Locale = Locale.ENGLISH,
    timeZone: TimeZone? = null
): Date? {
    // A null receiver gives null. Text that does not fit pattern throws ParseException. The
    // English default keeps month and day names parseable whatever the device locale is.
    return this?.let { date ->
        SimpleDateFormat(pattern, locale).apply {
            timeZone?.let { this.timeZone = it }
        }.parse(date)
    }
}

/**
 * Both fonts must resolve, otherwise the !! throws NullPointerException. Replaces any existing
 * show listener, including setDialogOnShowListener's.
 */
fun AlertDialog.applyDialogFonts() {
    val semiBold = ResourcesCompat.getFont(this.context, com.belongi.citycenter.R.font.futura_semibold)
    val regular = ResourcesCompat.getFont(this.context, com.belongi.citycenter.R.font.futura_regular)

    setOnShowListener(DialogStylingListener(this, semiBold!!, regular!!))
}
//Date formatting.
fun Date?.formatDate(
    pattern: String,
    locale: Locale = Locale.ENGLISH
): String? {
    // A null date gives null. A new SimpleDateFormat is created on every call because the class is
    // not thread-safe.
    return this?.let { date ->
        SimpleDateFormat(pattern, locale).format(date)
    }
}

/**
 * With requireAll false, the adapter runs when any one attribute is set, and attributes that are
 * missing arrive as null.
 */
@BindingAdapter(
    "imageUrl",
    "loadingPlaceHolder",
    "errorPlaceHolder",
    requireAll = false
)
fun ImageView.loadImageUrl(
    url: String?,
    loadingPlaceHolder: Drawable?,
    errorPlaceHolder: Drawable?
) {
    this.context.getImageLoader().load(url)
        .placeholder(loadingPlaceHolder)
        .error(errorPlaceHolder)
        .into(this)
}

/**
 * Formats in UTC with milliseconds and an offset, which prints as "Z" for UTC.
 */
fun Date?.formatIsoUtc(): String {
    val utcDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    // A null date gives an empty string, not null.
    if (this == null) return ""
    return utcDateFormat.format(this)
}

/**
 * The helper is attached first so that the scroll listener that reports snap position changes
 * works on an already configured RecyclerView.
 */
fun RecyclerView.attachSnapHelper(
    snapHelper: SnapHelper,
    behavior: SnapHelperCallbacks.Behavior,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    val snapHelperCallbacks = SnapHelperCallbacks(snapHelper, behavior, onSnapPositionChangeListener)
    this.addOnScrollListener(snapHelperCallbacks)
}

/**
 * Returns an independent copy, so changes to one array do not show in the other.
 */
fun FloatArray.copyMatrix() = FloatArray(this.size).also { this.copyInto(it) }


/**
 * Internal utilities for converting JSON to Maps
 */
fun JSONObject.toDoubleListMap(): Map<String, List<Double>> {
    val map = mutableMapOf<String, List<Double>>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // Keys whose values are not arrays are skipped, and elements that cannot be read as a
        // double are dropped.
        val jsonArray = optJSONArray(key) ?: continue
        val list = ArrayList<Double>()
        for (i in 0 until jsonArray.length()) {
            try {
                list.add(jsonArray.getDouble(i))
            } catch (e: Exception) {
                Logger.dev("Tealium-VisitorService-1.1.0",
                    "Failed to parse Double for List: ${e.message}")
            }
        }
        map[key] = list
    }

    return map
}

/**
 * Keeps sizes whose height is at most elementSizeBytes.
 */
fun createTransformationOne(elementSizeBytes: Int): SizeSelector {
    return selectorWithFilter(
        SizeSelectors.Filter { it.height <= elementSizeBytes }
    )
}

/**
 * Runs all the given actions together as one action.
 */
fun combineDescriptors(vararg items: BaseAction): BaseAction {
    return Actions.together(*items)
}

/**
 * Builds a Basic authorization value from "user:password" encoded as ISO-8859-1 and then Base64.
 * Example: "a" and "b" give "Basic YTpi". A null part becomes the text "null".
 */
fun basicAuthHeader(userName: String?, password: String?): String {
    return try {
        val c = userName + ":" + password
        "Basic " + ByteString.of(*c.toByteArray(Charsets.ISO_8859_1)).base64()
    } catch (e: UnsupportedEncodingException) {
        throw AssertionError()
    }
}



/**
 * Keeps sizes whose width is at most elementSizeBytes.
 */
fun createTransformationTwo(elementSizeBytes: Int): SizeSelector {
    return selectorWithFilter(
        SizeSelectors.Filter { it.width <= elementSizeBytes }
    )
}

/**
 * Shortcut for flat-mapping a source that can yield its value synchronously. Returns true when it
 * has fully handled subscribing s, and false when the caller must subscribe the normal way.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> ObservableSource<T>.tryScalarSubscribe(
    s: Observer<in R>, f: io.reactivex.functions.Function<in T, out ObservableSource<out R>>): Boolean {
    // Only Callable sources are read directly. A failure in call, after fatal errors are rethrown,
    // is delivered to s as onError.
    if (this is Callable<*>) {
        val t: Any?
        try {
            t = (this as Callable<*>).call()
        } catch (ex: Throwable) {
            ex.throwIfFatal()
            EmptyDisposable.error(ex, s)
            return true
        }

        // A null value means an empty source, so s receives a subscription and then completes at
        // once.
        if (t == null) {
            s.onSubscribe(EmptyDisposable.INSTANCE)
            s.onComplete()
            return true
        }

        val source: ObservableSource<out R>
        try {
            source = Objects.requireNonNull(f.apply((t as T)!!),
                "The mapper returned a null ObservableSource")
        } catch (ex: Throwable) {
            ex.throwIfFatal()
            EmptyDisposable.error(ex, s)
            return true
        }

        // A synchronous inner source is read right away and emitted as a single value. Any other
        // source gets s subscribed to it directly.
        if (source is Callable<*>) {
            val u: Any?
            try {
                u = (source as Callable<*>).call()
            } catch (ex: Throwable) {
                ex.throwIfFatal()
                EmptyDisposable.error(ex, s)
                return true
            }

            if (u == null) {
                s.onSubscribe(EmptyDisposable.INSTANCE)
                s.onComplete()
                return true
            }

            // ScalarDisposable emits u and completes when run, and stops if s disposes first.
            val sd = ObservableScalarXMap.ScalarDisposable(s, u as R)
            s.onSubscribe(sd)
            sd.run()
        } else {
            (source as ObservableSource<R>).subscribe(s)
        }

        return true
    }
    return false
}

fun JSONObject.toStringListMap(): Map<String, List<String>> {
    val map = mutableMapOf<String, List<String>>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // Keys whose values are not arrays are skipped, and elements that cannot be read as
        // strings are logged and dropped.
        val jsonArray = optJSONArray(key) ?: continue
        val list = ArrayList<String>()
        for (i in 0 until jsonArray.length()) {
            try {
                list.add(jsonArray.getString(i))
            } catch (e: Exception) {
                Logger.dev("Tealium-VisitorService-1.1.0",
                    "Failed to parse String for List: ${e.message}")
            }
        }
        map[key] = list
    }
    return map
}

/**
 * Keeps sizes whose height is at least elementSizeBytes.
 */
fun createTransformationThree(elementSizeBytes: Int): SizeSelector {
    return selectorWithFilter(
        SizeSelectors.Filter { it.height >= elementSizeBytes }
    )
}

/**
 * Resize shrinks the window to make room for the keyboard. Pan instead shifts the content so the
 * focused field stays visible.
 */
fun Activity.setSoftInputAdjust(isResize: Boolean) {
    window?.setSoftInputMode(
        if (isResize) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    )

}


/**
 * True only on the thread that runs the main looper.
 */
fun isMainThread(): Boolean {
    return Looper.getMainLooper() == Looper.myLooper()
}

/**
 * Keeps sizes whose width is at least elementSizeBytes.
 */
fun createTransformationFour(elementSizeBytes: Int): SizeSelector {
    return selectorWithFilter(
        SizeSelectors.Filter { it.width >= elementSizeBytes }
    )
}

/**
 * The cast throws ClassCastException if Glide returns a RequestManager that is not a
 * GlideRequests.
 */
fun Context.getImageLoader(): GlideRequests = Glide.with(this) as GlideRequests

/**
 * True only when the device's current UI mode is television.
 */
fun Context.isTelevision(): Boolean = (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION


/**
 * Builds a parameterised type with no owner type.
 */
fun newParameterizedType(
    rawType: Type,
    vararg typeArguments: Type): ParameterizedType {
    return Util.ParameterizedTypeImpl(null, rawType, *typeArguments)
}

fun Fragment.getImageLoader(): GlideRequests = Glide.with(this) as GlideRequests

/**
 * ACTION_DIAL opens the dialer with the number filled in but does not place the call. A null phone
 * gives "tel:null", and a null context does nothing.
 */
fun dialPhone(context: Context?, phone: String?) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
    context?.startActivity(intent)
}

fun NewStoreDetailView.notifyFavoriteView(isSaved: Boolean, isSearch: Boolean = false) {
    this.notifyFavoriteView(isSaved, isSearch)
}

/**
 * Shows or hides the store page's progress; blocking is kept for callers that pass it.
 */
fun NewStoreDetailView.setLoading(isLoading: Boolean, blocking: Boolean = false) {
    if (isLoading) showProgress() else hideProgress()
}
fun selectorWithFilter(filter: SizeSelectors.Filter): SizeSelector {
    return SizeSelectors.withFilter(
        filter
    )
}
/**
 * A disabled view is drawn at 20% opacity and also stops taking clicks.
 */
fun View.setEnabledAlpha(isEnabled: Boolean) {
    alpha = if (isEnabled) 1f else 0.2f
    this.isEnabled = isEnabled
    isClickable = isEnabled
}

/**
 * Only the caller that moves wip from 0 sends the terminal event. It reports the collected error
 * if there is one, and otherwise completes.
 */
fun Observer<*>.emitTerminal(wip: AtomicInteger, errors: AtomicThrowable) {
    if (wip.getAndIncrement() == 0) {
        val ex = errors.terminate()
        if (ex != null) {
            this.onError(ex)
        } else {
            this.onComplete()
        }
    }
}

/**
 * Throws IllegalStateException naming the class when the receiver is null.
 */
fun <T> T?.requireSet(clazz: Class<T>) {
    check(this != null) { "${clazz.canonicalName} must be set" }
}

fun EventTracker.trackEvent(eventName: String, screenname: String? = null, data: Map<String, String>? = null, hasUserInput: Boolean = false) {
    this.trackEvent(eventName, screenname, data, hasUserInput)
}

/**
 * Returns a snapshot of the current children. Adding or removing views afterwards does not change
 * the list.
 */
fun ViewGroup.getChildViews(): ArrayList<View> {
    val views = ArrayList<View>()
    val count = childCount

    for (i in 0 until count) {
        views.add(getChildAt(i))
    }
    return views
}

fun ProductListView.updateProduct(data: ProductData,isShown:Boolean=true,isUpdated:Boolean = false){
    this.updateProduct(data,isShown,isUpdated)
}
fun StaticCardInfoView.openErrorPage(
    title: String?,
    message: String?,
    fromFragment: ParkingFragmentType,
    selectedState: ParkingState?,
    errorType: ParkingErrorType?,
    extra: String? = null,
) {
    this.openErrorPage(title, message, fromFragment, selectedState, errorType, null)
}
/**
 * Adds two non-negative counts and returns Long.MAX_VALUE when the sum overflows. Example:
 * MAX_VALUE - 1 plus 5 wraps to a negative number, so MAX_VALUE is returned.
 */
fun Long.saturatedAdd(other: Long): Long {
    val result = this + other
    return if (result < 0) {
        Long.MAX_VALUE
    } else {
        result
    }
}

/** Opens the ticketless parking host on screen at tab (the smart parking tab's shortcut into TPS). */
fun app.home.NavigationRouter.openTpsScreen(screen: app.tps.TpsScreen, tab: Int = 0) =
    openTicketlessParkingPage(screen, tab, false)

/** Same as openTpsScreen, called with the router as argument (at-the-mall / plan-my-visit back-home actions). */
fun navigateTo(router: app.home.NavigationRouter, screen: app.tps.TpsScreen) = router.openTpsScreen(screen)
