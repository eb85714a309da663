/*
 * Runs a payment and account-linking flow inside a WebView. The activity reads its settings from
 * intent extras and loads a bundled HTML page with a versioned script URL filled in. Once the page
 * finishes loading, it picks one of several bundled script templates, fills in the placeholders
 * and evaluates the result. The page reports back through the JSBridge object: closeSDK parses the
 * JSON result into a Lean.LeanStatus, hands it to the listener held on Lean.INSTANCE and finishes
 * the activity, while pressing back sends a CANCELLED status instead. That listener is the shared
 * state: onResume finishes the activity when it is absent, and onDestroy clears it.
 */
package me.jallafen.link.android

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.belongi.citycenter.R
import me.jallafen.link.android.databinding.ActivityLeanMainBinding
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONObject

@SuppressLint("SetJavaScriptEnabled")
class LeanMainActivity : AppCompatActivity() {

    /**
     * Extras are read lazily on first access. appToken and sdkVersion use !!, so an intent without
     * them throws NullPointerException on first read: in start() for sdkVersion, and once the page
     * finishes loading for appToken.
     */
    private val appToken: String by lazy { intent.getStringExtra(INTENT_EXTRA_APP_TOKEN)!! }
    private val paymentDestinationId: String? by lazy { intent.getStringExtra(INTENT_EXTRA_PAYMENT_DESTINATION_ID) }
    private val paymentSourceId: String? by lazy { intent.getStringExtra(INTENT_EXTRA_PAYMENT_SOURCE_ID) }
    private val sdkVersion: String by lazy { intent.getStringExtra(INTENT_EXTRA_SDK_VERSION)!! }
    private val customerId: String? by lazy { intent.getStringExtra(INTENT_EXTRA_CUSTOMER_ID) }
    private val reconnectId: String? by lazy { intent.getStringExtra(INTENT_EXTRA_RECONNECT_ID) }
    private val paymentIntentId: String? by lazy { intent.getStringExtra(INTENT_EXTRA_PAYMENT_INTENT_ID) }
    /**
     * Defaults to true when the extra is absent; in the payment branch it is substituted as the
     * bare literal true or false.
     */
    private val showBalances: Boolean by lazy { intent.getBooleanExtra(INTENT_EXTRA_SHOW_BALANCES, true) }
    private val permissions: ArrayList<Lean.UserPermissions>? by lazy { intent.getParcelableArrayListExtra<Lean.UserPermissions>(INTENT_EXTRA_PERMISSIONS) }
    private val bankIdentifier: String? by lazy { intent.getStringExtra(INTENT_EXTRA_BANK_IDENTIFIER) }
    private val accountId: String? by lazy { intent.getStringExtra(INTENT_EXTRA_ACCOUNT_ID) }
    /**
     * Defaults to false; its string form replaces every SANDBOX in the final script.
     */
    private val isSandbox: Boolean by lazy { intent.getBooleanExtra(INTENT_EXTRA_IS_SANDBOX, false) }

    /**
     * The layout root must be a RelativeLayout or the cast throws, and it must contain the webview
     * ID or a NullPointerException naming the missing resource is thrown. This is first evaluated
     * by setContentView in onCreate.
     */
    private val binding: ActivityLeanMainBinding by lazy {
        val view = layoutInflater.inflate(
            R.layout.activity_lean_main,
            null,
            false
        )
        val webviewId = R.id.webview
        val webview = view.findViewById<WebView>(webviewId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(webviewId)
            )
        ActivityLeanMainBinding(view as RelativeLayout, webview)
    }

    @SuppressLint("AddJavascriptInterface")
    private fun start() {
        // Cookies, cache and history are cleared before every load, so nothing from an earlier run
        // is present when the page starts.
        clearCookies(this)

        binding.webview.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webview.settings.javaScriptEnabled = true
        // Page scripts reach closeSDK through the global name JSBridge registered here.
        binding.webview.addJavascriptInterface(JSBridge(), "JSBridge")

        binding.webview.clearCache(true)
        binding.webview.clearHistory()

        binding.webview.webChromeClient = WebChromeClient()

        // The version extra goes straight into the path, so version v loads the file at
        // .../web/v/sdk.min.js.
        val sdkUrl = "https://cdn.sdk-host.example/link/sdk/web/$sdkVersion/sdk.min.js"

        // Every JS_FILE_URL in the asset is replaced. readAssetFile joins lines with no separator,
        // so the loaded page is a single line of text.
        val webAppString = readAssetFile("js_sdk.html").replace("JS_FILE_URL", sdkUrl, false)
        val webAppBytes = webAppString.toByteArray(Charsets.UTF_8)
        // Base64 keeps characters like '#' and '%' in the page from being read as URL syntax by
        // loadData.
        val encodedHtml: String = Base64.encodeToString(webAppBytes, Base64.DEFAULT)
        binding.webview.loadData(encodedHtml, "text/html; charset=utf-8", "base64")

        binding.webview.webViewClient = object : WebViewClient() {
            @SuppressLint("DefaultLocale")
            override fun onPageFinished(view: WebView, url: String) {
                // id holds the value for the branch's last placeholder. It stays the JavaScript
                // literal null when the matching extra is blank; for example, a blank
                // bankIdentifier in the link branch fills BANK_IDENTIFIER with null.
                var id = "null"
                var key = "BANK_IDENTIFIER"
                val placeholder: String
                val call: String

                // Branches are tried in order: permissions plus a destination selects connect,
                // then a payment intent, then link, create-payment-source or update-payment-source
                // when there is no reconnect ID, and reconnect last. So permissions with a
                // paymentIntentId but no destination take the payment branch, and a reconnectId is
                // ignored whenever a paymentIntentId is present.
                when {
                    permissions != null && paymentDestinationId != null -> {
                        // Each permission becomes a single-quoted lowercase name in an array
                        // literal; for example, permissions named A and B give ['a','b']. Optional
                        // IDs are escaped and wrapped in single quotes, or replaced by the bare
                        // literal null when blank.
                        call = readAssetFile("initiateConnect.js")
                            .replace(
                                "APP_TOKEN",
                                escapeForScript(appToken),
                                false
                            )
                            .replace(
                                "PERMISSIONS",
                                permissions?.joinToString(",", "[", "]") { "'${it.permissionName.lowercase()}'" }!!,
                                false
                            )
                            .replace(
                                "CUSTOMER_ID",
                                if (customerId.isNullOrBlank()) "null" else "'${escapeForScript(customerId)}'",
                                false
                            )
                            .replace(
                                "BANK_IDENTIFIER",
                                if (bankIdentifier.isNullOrBlank()) "null" else "'${escapeForScript(bankIdentifier)}'",
                                false
                            )

                        // The branch condition guarantees the ID is non-null but not non-blank, so
                        // a blank destination ID still leaves id as null.
                        if (!paymentDestinationId.isNullOrBlank()) {
                            id = "'${escapeForScript(paymentDestinationId)}'"
                        }
                        placeholder = "PAYMENT_DESTINATION_ID"
                    }

                    paymentIntentId != null -> {
                        call = readAssetFile("initiatePayment.js")
                            .replace("APP_TOKEN", escapeForScript(appToken), false)
                            .replace("PAYMENT_INTENT_ID", escapeForScript(paymentIntentId!!), false)
                            .replace(
                                "ACCOUNT_ID",
                                if (accountId.isNullOrBlank()) "null" else "'${escapeForScript(accountId)}'",
                                false
                            )

                        // Unlike the ID values, this is unquoted and becomes a JavaScript boolean
                        // literal.
                        id = showBalances.toString()
                        placeholder = "SHOW_BALANCES"
                    }

                    reconnectId == null -> {
                        if (permissions != null) {
                            call = readAssetFile("initiateLink.js")
                                .replace(
                                    "APP_TOKEN",
                                    escapeForScript(appToken),
                                    false
                                )
                                .replace(
                                    "PERMISSIONS",
                                    permissions?.joinToString(",", "[", "]") { "'${it.permissionName.lowercase()}'" }!!,
                                    false
                                )
                                .replace(
                                    "CUSTOMER_ID",
                                    if (customerId.isNullOrBlank()) "null" else "'${escapeForScript(customerId)}'",
                                    false
                                )
                            // Here BANK_IDENTIFIER stays in the template and is filled last
                            // through key and id, instead of in the replace chain as in the other
                            // branches.
                            if (!bankIdentifier.isNullOrBlank()) {
                                id = "'${escapeForScript(bankIdentifier)}'"
                            }
                            placeholder = key

                        } else if (paymentSourceId == null) {
                            call = readAssetFile("initiateCreatePaymentSource.js")
                                .replace(
                                    "APP_TOKEN",
                                    escapeForScript(appToken),
                                    false
                                )
                                .replace(
                                    "CUSTOMER_ID",
                                    if (customerId.isNullOrBlank()) "null" else "'${escapeForScript(customerId)}'",
                                    false
                                )
                                .replace(
                                    "BANK_IDENTIFIER",
                                    if (bankIdentifier.isNullOrBlank()) "null" else "'${escapeForScript(bankIdentifier)}'",
                                    false
                                )
                            if (!paymentDestinationId.isNullOrBlank()) {
                                id = "'${escapeForScript(paymentDestinationId)}'"
                            }
                            placeholder = "PAYMENT_DESTINATION_ID"

                        } else {
                            call = readAssetFile("initiateUpdatePaymentSource.js")
                                .replace(
                                    "APP_TOKEN",
                                    escapeForScript(appToken),
                                    false
                                )
                                .replace(
                                    "CUSTOMER_ID",
                                    if (customerId.isNullOrBlank()) "null" else "'${escapeForScript(customerId)}'",
                                    false
                                )
                                .replace(
                                    "PAYMENT_SOURCE_ID",
                                    if (paymentSourceId.isNullOrBlank()) "null" else "'${escapeForScript(paymentSourceId)}'",
                                    false
                                )
                            if (!paymentDestinationId.isNullOrBlank()) {
                                id = "'${escapeForScript(paymentDestinationId)}'"
                            }
                            placeholder = "PAYMENT_DESTINATION_ID"
                        }

                    }

                    else -> {
                        call = readAssetFile("initiateReconnect.js")
                            .replace(
                                "APP_TOKEN",
                                escapeForScript(appToken),
                                false
                            )

                        id = escapeForScript(reconnectId!!)
                        placeholder = "RECONNECT_ID"
                    }
                }


                // The branch placeholder is replaced only after all template fields, and SANDBOX
                // after that, across the whole assembled text.
                val script = call
                    .replace(placeholder, id, false)
                    .replace("SANDBOX", isSandbox.toString(), false)
                Logger.info("call = $script")
                // The javascript: prefix parses as a statement label, so the script runs
                // unchanged. The result callback is null because results come back through
                // JSBridge.
                binding.webview.evaluateJavascript("javascript:$script", null)
            }
        }

    }

    companion object {
        const val INTENT_EXTRA_APP_TOKEN = "appToken"
        const val INTENT_EXTRA_PAYMENT_DESTINATION_ID = "paymentDestinationId"
        const val INTENT_EXTRA_PAYMENT_SOURCE_ID = "paymentSourceId"
        const val INTENT_EXTRA_SDK_VERSION = "sdk_version"
        const val INTENT_EXTRA_CUSTOMER_ID = "customerId"
        const val INTENT_EXTRA_RECONNECT_ID = "reconnectId"
        const val INTENT_EXTRA_PAYMENT_INTENT_ID = "paymentIntentId"
        const val INTENT_EXTRA_SHOW_BALANCES = "showBalances"
        const val INTENT_EXTRA_PERMISSIONS = "permissions"
        const val INTENT_EXTRA_BANK_IDENTIFIER = "bank_identifier"
        const val INTENT_EXTRA_ACCOUNT_ID = "account_id"
        const val INTENT_EXTRA_IS_SANDBOX = "is_sandbox"
        const val INTENT_EXTRA_SHOW_LOGS = "show_logs"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first use of binding, which triggers the layout inflation.
        setContentView(binding.root)

        // Runs synchronously before the WebView loads anything. If Play Services is missing or
        // needs repair, the exception is caught and the flow continues with the existing provider.
        updateAndroidSecurityProvider()
        // Set before start() so the log calls made while building the page follow the flag.
        Logger.showLogs = intent.getBooleanExtra(INTENT_EXTRA_SHOW_LOGS, false)

        // Runs on every layout pass, reapplying a transparent background to the WebView each time.
        binding.webview.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.webview.setBackgroundColor(Color.TRANSPARENT)
            }
        })

        start()
        Logger.devInfo("SDK Initialized")
    }

    private fun escapeForScript(value: String?): String {
        val out = StringBuilder()
        for (c in value.orEmpty()) {
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '-' || c == '.') {
                out.append(c)
            } else {
                out.append("\\u").append(Integer.toHexString(c.toInt()).padStart(4, '0'))
            }
        }
        return out.toString()
    }

    private fun clearCookies(context: Context) {
        // Passing null skips the completion callback, and flush persists the removal.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * Lines are concatenated without their line breaks, and each line read produces one log call.
     * A missing asset or a read error is swallowed and yields whatever was read, possibly an empty
     * string, which the caller's replace chain then processes unchanged.
     */
    private fun readAssetFile(fileName: String): String {
        val text = StringBuilder("")
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(assets.open(fileName), "UTF-8"))

            // read line by line until the end of the file
            var line = reader.readLine()
            while (line != null) {
                Logger.info("line-break")
                text.append(line)
                line = reader.readLine()
            }
        } catch (e: IOException) {
            // whatever was read so far is returned
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
            }
        }
        return text.toString()
    }

    private fun updateAndroidSecurityProvider() {
        try {
            ProviderInstaller.installIfNeeded(this)
        } catch (e: GooglePlayServicesRepairableException) {
            // Thrown when Google Play Services is not installed, up-to-date, or enabled
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Thrown when Google Play Services is not available.

            Logger.error("SecurityException", "Google Play Services not available.")
        }
    }

    /**
     * Reports cancellation before super, which closes the activity; with no instance or listener,
     * nothing is reported. The status carries no message fields and an empty LeanBank, in the same
     * positional order closeSDK uses.
     */
    override fun onBackPressed() {
        val callback = Lean.INSTANCE?.mLeanListener

        callback?.onResponse(
            Lean.LeanStatus(
                "CANCELLED",
                "user pressed back button",
                null,
                null,
                null,
                Lean.LeanBank(null, null)
            )
        )

        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared listener means a later onResume of this activity finishes at once
        // unless the listener has been set again.
        Lean.INSTANCE?.mLeanListener = null
    }

    /**
     * Does not call super, so saved view state is never restored here.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {}

    override fun onResume() {
        // Finishes when there is no listener to deliver a result to, for example after onDestroy
        // cleared it. super.onResume is still called because the platform requires it.
        if (Lean.INSTANCE == null || Lean.INSTANCE?.mLeanListener == null) finish()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super writes into a throwaway Bundle, so outState stays empty.
        super.onSaveInstanceState(Bundle())
    }


    /**
     * Marked unused because closeSDK is reached only from page scripts through the name registered
     * in start().
     */
    @Suppress("unused")
    inner class JSBridge {
        @JavascriptInterface
        fun closeSDK(response: String) {
            // Methods annotated with JavascriptInterface are called on a WebView background
            // thread, not the main thread. The bank object and status are required: if either is
            // missing, the JSONException is caught and logged, no listener is called, and the
            // activity still finishes.
            try {

                val resultObj: JSONObject = JSONObject(response)
                val bankObj: JSONObject = resultObj.getJSONObject("bank")

                // Optional fields become null when absent or empty. is_supported maps true to
                // true, and both false and absent to null, so false never reaches LeanBank. For
                // example, bank {"bank_identifier":"","is_supported":false} gives LeanBank(null,
                // null).
                val leanBank = Lean.LeanBank(
                    if (bankObj.has("bank_identifier")) {
                        if (bankObj.getString("bank_identifier").isNotEmpty()) {
                            bankObj.getString("bank_identifier")
                        } else null
                    } else null,
                    if (bankObj.has("is_supported")) {
                        if (bankObj.optBoolean("is_supported")) {
                            bankObj.optBoolean("is_supported")
                        } else null
                    } else null
                )

                // This shadows the response parameter. Arguments are positional: status, message,
                // lastApiResponse, exit_point, secondary_status, then the bank.
                val response = Lean.LeanStatus(
                    resultObj.getString("status"),
                    if (resultObj.has("message")) {
                        if (resultObj.getString("message").isNotEmpty()) {
                            resultObj.getString("message")
                        } else null
                    } else null,
                    if (resultObj.has("lastApiResponse")) {
                        if (resultObj.getString("lastApiResponse").isNotEmpty()) {
                            resultObj.getString("lastApiResponse")
                        } else null
                    } else null,
                    if (resultObj.has("exit_point")) {
                        if (resultObj.getString("exit_point").isNotEmpty()) {
                            resultObj.getString("exit_point")
                        } else null
                    } else null,
                    if (resultObj.has("secondary_status")) {
                        if (resultObj.getString("secondary_status").isNotEmpty()) {
                            resultObj.getString("secondary_status")
                        } else null
                    } else null,
                    leanBank
                )

                Logger.devInfo("Response = $response")

                //send result to the client
                val callback = Lean.INSTANCE?.mLeanListener
                callback?.onResponse(response)

            } catch (ex: Throwable) {
                Logger.devError("crash", ex)
            }
            // Sits outside the try, so the activity closes whether or not parsing and delivery
            // succeeded.
            finish()
        }
    }
}
