/*
 * Drives the Cardinal SDK through three stages (configure, init and continue) by reading and
 * writing the SDK's shared static objects. initialize first configures the SDK for the chosen
 * Environment. This builds one parameter object, gathers device data into r0.b and a JSON settings
 * object, then hands the JWT to setupCardinalService, which starts an init task. continueLookup
 * later decodes the Base64 paReq, fills the shared l0.i request and passes control to i.i.a.a.d.
 * Each stage first tests the current state n_2.l with k_2.a and reports a numbered error instead
 * of proceeding when that test fails, so the order of calls matters.
 */
package com.quaritro.mafpay.cardinal

import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.cardinalcommerce.a.setShadowLayer
import com.cardinalcommerce.shared.models.exceptions.InvalidInputException
import com.quaritro.mafpay.domain.model.Environment
import i.i.a.a1
import i.i.a.c1
import i.i.a.d0
import i.i.a.e1
import i.i.a.f1
import i.i.a.g0
import i.i.a.g_2
import i.i.a.h_2
import i.i.a.i_2
import i.i.a.k_2
import i.i.a.l0
import i.i.a.n_2
import i.i.a.r0
import i.i.a.s_2
import i.i.a.v0
import i.i.a.v_2
import i.i.a.x
import i.i.a.x0
import i.i.a.y
import i.i.a.z0
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.Arrays
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no instance state: everything it touches lives in SDK statics and the companion's
 * previousInitTask. Two CardinalClient instances therefore share one configuration and one init
 * task.
 */
class CardinalClient {

    /**
     * Initializes the Cardinal client with the specified environment and JWT (JSON Web Token).
     *
     * @param context The Android context.
     * @param jwt The JWT used for authentication.
     * @param environment The environment to be used (e.g., production, staging).
     * @param callBack The callback to be invoked once initialization is complete.
     */
    fun initialize(
        context: Context,
        jwt: String,
        environment: Environment,
        callBack: () -> Unit
    ) {
        // Configuration must run first because it sets n_2.k and service.f, which the init task
        // and continueLookup read. If the state check inside it fails, both keep whatever values
        // an earlier configuration left.
        configurationCardinal(context = context, environment = environment)
        val cardinalInitService = i.i.b.a.a()

        // Both methods call callBack with no arguments, so the caller cannot tell a validation
        // from a completed setup. The validate response, server JWT and session id are dropped.
        val validationListener = object : i.i.b.f.a {
            override fun onValidated(validateResponse: i.i.b.e.c_2?, serverJWT: String?) {
                callBack()
            }

            override fun onSetupCompleted(sessionId: String) {
                callBack()
            }
        }

        setupCardinalService(cardinalInitService, jwt, validationListener)
    }

    /**
     * Configures the Cardinal SDK with the appropriate environment based on the given Environment enum.
     *
     * @param context The Android context.
     * @param environment The environment to be used (e.g., production, staging).
     */
    private fun configurationCardinal(
        context: Context,
        environment: Environment
    ) {
        // Any Environment value other than PRODUCTION maps to STAGING.
        val selectedEnvironment = if (environment == Environment.PRODUCTION) {
            i.i.b.d.a.PRODUCTION
        } else {
            i.i.b.d.a.STAGING
        }

        // One instance feeds three places: n_2.k (through g_2.a), service.f and the JSON below.
        // For example, f = true is written as EnableDFSync and a_4 = 8000 as Timeout.
        val cardinalConfigurationParameters = i.i.b.e.b().apply {
            c = selectedEnvironment
            a_4 = 8000
            f = true
            e = i.i.d.b.b()
        }

        i.i.b.a.a()
        // Compares the SDK class name with itself, so this is always false
        i.i.b.a.d = i.i.b.a::class.java.name != i.i.b.a::class.java.name
        // Copied into a local so the stack-trace expression below can short-circuit on it; with
        // the value just assigned, that expression is always evaluated.
        val skipCallerCheck = i.i.b.a.d

        val service = i.i.b.a.c

        // Runs only when k_2.a(n_2.l, h_2.Configured) returns true. Otherwise the else branch logs
        // code 10101 with both states and returns without throwing, leaving the earlier
        // configuration in place.
        if (k_2.a(n_2.l, h_2.Configured)) {
            if (context == null) {
                n_2.m.e(
                    10102.toString(),
                    i.i.b.c.a.a(10102).b,
                    null
                )
                val cause = Throwable("Invalid Input Exception - Application Context")
                throw InvalidInputException("InvalidInputException", cause)
            }
            // Receives the h flag, the same value later written to the JSON as EnableLogging.
            a1.b(
                cardinalConfigurationParameters.h
            )

            n_2.m.j("CardinalConfigure", "SDKAppID: ${n_2.e(context)}")
            // The state is set before any device data is read, so an exception thrown later in
            // this block still leaves n_2.l at Configured.
            n_2.l = h_2.Configured
            context.applicationContext.let { WeakReference(it) }
            n_2.k = g_2.a(cardinalConfigurationParameters)

            service.f = cardinalConfigurationParameters

            // True unless the first caller frame (skipping the SDK service and thread frames) is the SDK entry class
            val notCalledFromSdk: Boolean = skipCallerCheck || Throwable().stackTrace.drop(1).filter {
                it.className != n_2::class.java.name && !it.className.startsWith("java.lang.Thread")
            }.map {
                it.className
            }.firstOrNull()!! != i.i.b.a::class.java.name
            n_2.n = notCalledFromSdk

            n_2.m.j("CardinalConfigure", "LASSO started")
            val cardinalLassoProvider = r0.a()
            // Taken from n_2.n, the caller-check result computed above, not from any permission
            // check; it reaches z0 at the end of this block.
            val permissionGrant = n_2.n

            val lassoHelper = r0.b

            // A fresh x() holder replaces the previous one, so the Bluetooth and Wi-Fi values
            // below are written into a new object each time configuration runs.
            lassoHelper.i_4 = x()

            // Phone, Bluetooth and Wi-Fi data are read only when the matching permission is
            // granted. The f1 and v_2 objects further down are built with no permission check.
            val hasReadPhoneState = ContextCompat.checkSelfPermission(
                context,
                "android.permission.READ_PHONE_STATE"
            ) == PackageManager.PERMISSION_GRANTED

            // Android 12 (VERSION_CODES.S) introduced the runtime permission BLUETOOTH_CONNECT;
            // earlier releases use the install-time BLUETOOTH permission.
            val hasBluetooth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.BLUETOOTH_CONNECT"
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.BLUETOOTH"
                ) == PackageManager.PERMISSION_GRANTED
            }
            ContextCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            ContextCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_FINE_LOCATION"
            )
            val hasWifiState = ContextCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_WIFI_STATE"
            ) == PackageManager.PERMISSION_GRANTED

            if (hasReadPhoneState) {
                // A failure in e1 is logged under "NativeData Data" and swallowed, leaving
                // lassoHelper.f as it was.
                try {
                    lassoHelper.f = e1(context)
                } catch (ex: Exception) {
                    lassoHelper.l.e("NativeData Data", ex.message, null)
                }
            }
            // Location consent is logged as false here, matching the fixed
            // LocationDataConsentGiven value in the JSON.
            lassoHelper.l.h(
                "LASSOEvent",
                "Location Data Consent Given : " + false,
                null
            )

            if (hasBluetooth) {
                val bluetoothDataList = y(context)
                lassoHelper.i_4.b = bluetoothDataList
            }

            // If either the WifiManager or its connectionInfo is null, every field of the Wi-Fi
            // holder keeps its default. BSSID and SSID pass through d0.c before they are stored.
            if (hasWifiState) {
                val wifiData = lassoHelper.i_4.a
                val wifiManager =
                    context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                val wifiInfo = wifiManager?.connectionInfo
                if (wifiManager != null && wifiInfo != null) {
                    wifiData.b = d0.c(wifiInfo.bssid)
                    wifiData.c = d0.c(wifiInfo.ssid)
                    wifiData.d = wifiInfo.networkId
                    wifiData.e = wifiManager.is5GHzBandSupported
                    wifiData.f = wifiManager.isDeviceToApRttSupported
                    wifiData.g = wifiManager.isEnhancedPowerReportingSupported
                    wifiData.h = wifiManager.isP2pSupported
                    wifiData.i_4 = wifiManager.isPreferredNetworkOffloadSupported
                    wifiData.j = wifiManager.isTdlsSupported
                    wifiData.k = wifiManager.isScanAlwaysAvailable
                }
            }

            // These let blocks only wrap constructor calls. Nothing here catches exceptions, so a
            // throw from f1 or v_2 leaves configurationCardinal.
            lassoHelper.e = context.let {
                val audioRoutesInfo = f1(context)
                audioRoutesInfo
            }

            lassoHelper.g = context.let {
                val locationData = v_2(it)
                locationData
            }

            n_2.h()

            val iStringList =
                setShadowLayer.a

            // The value of setShadowLayer.a passes through n_2.e and then d0.c, and the result is
            // stored in lassoHelper.b.
            val stringList = n_2.e(iStringList)
            val stringAsByteArray =
                d0.c(stringList)

            lassoHelper.b = stringAsByteArray
            val jsonLasso = JSONObject()

            // putOpt skips a null value instead of throwing, so a null parameter just leaves its
            // key out. A JSONException is logged under code 10610 with the stack trace, and the
            // partly filled object is still stored below.
            try {
                jsonLasso.putOpt("Environment", cardinalConfigurationParameters.c)
                jsonLasso.putOpt("ProxyAddress", "")
                jsonLasso.putOpt(
                    "RenderType",
                    cardinalConfigurationParameters.b_3
                )
                jsonLasso.putOpt("Timeout", cardinalConfigurationParameters.a_4)
                jsonLasso.putOpt("UiType", i.i.b.d.c_2.BOTH)
                jsonLasso.putOpt("EnableDFSync", cardinalConfigurationParameters.f)
                jsonLasso.putOpt("EnableLogging", cardinalConfigurationParameters.h)
                jsonLasso.putOpt("LocationDataConsentGiven", false)
                // The requestor URL key is written only when d differs from the empty string.
                if (!cardinalConfigurationParameters.d.equals("")) {
                    jsonLasso.putOpt(
                        "ThreeDSRequestorAppURL",
                        cardinalConfigurationParameters.d
                    )
                }
            } catch (ex2: JSONException) {
                cardinalConfigurationParameters.g.e(
                    10610.toString(),
                    Arrays.toString(ex2.stackTrace),
                    null
                )
            }

            // The JSON is attached to the holder before z0 is built. The same z0 instance is then
            // set on both cardinalLassoProvider and r0.b.
            lassoHelper.j = jsonLasso
            val lassoData = z0(permissionGrant, context)
            cardinalLassoProvider.a = lassoData
            r0.b.k = lassoData
        } else {
            n_2.m.e(
                10101.toString(),
                "Error: Current State, Next state  :" + n_2.l + ", " + h_2.Configured,
                null
            )
        }
    }

    /**
     * Checks its inputs in a fixed order: state, transactionId, paReq, then activity. Only the
     * first failure is reported, through service.g with action ERROR and an empty last argument.
     * For example, an empty transactionId together with an empty paReq reports 10603, not 10604.
     * callBack receives only the name of validateResponse.a_4, when onValidated is invoked on
     * lookupListener.
     */
    fun continueLookup(
        activity: FragmentActivity?,
        paReq: String,
        transactionId: String,
        callBack: (String) -> Unit
    ) {
        i.i.b.a.a()
        val lookupListener = object : i.i.b.f.b {
            override fun onValidated(
                context: Context?,
                validateResponse: i.i.b.e.c_2,
                serverJwt: String?
            ) {
                callBack(validateResponse.a_4.name)
            }
        }

        val errorAction = i.i.b.e.a.ERROR
        val service = i.i.b.a.c
        // The listener is installed before any check, so it replaces the earlier one even when
        // this call then fails.
        service.c = lookupListener

        if (!k_2.a(n_2.l, h_2.Continue)) {
            n_2.m.e(
                10601.toString(),
                "Invalid Transition: An error occurred during Cardinal Init." + n_2.l + ", " + h_2.Continue,
                service.e.d
            )
            service.g(errorAction, i.i.b.c.a.a(10601), activity, "")
        } else if (transactionId.isEmpty()) {
            service.g(errorAction, i.i.b.c.a.a(10603), activity, "")
        } else if (paReq.isEmpty()) {
            service.g(errorAction, i.i.b.c.a.a(10604), activity, "")
        } else if (activity != null && activity.applicationContext != null) {
            try {
                // The activity is held weakly, but the parameter keeps it reachable for this whole
                // call, so the get() calls below return it.
                service.a_4 = WeakReference(
                    activity
                )
                n_2.m.h(
                    "CardinalContinue",
                    "Continue started with transactionID: $transactionId", service.e.d
                )
                // paReq is Base64 (DEFAULT flags) of UTF-8 text that s_2 parses. A
                // JSONException in this block reports 10605.
                val base64 = Base64.decode(paReq, Base64.DEFAULT)
                // Base64.decode throws IllegalArgumentException on malformed input; the third
                // catch maps that to 10605.
                val stageOneResponse = String(base64, StandardCharsets.UTF_8)
                val stageOneResponse2 = s_2(stageOneResponse)
                val clientErrorVal =
                    stageOneResponse2.C
                // The flow continues only when clientErrorVal.b() is true. Otherwise code 10606 is
                // logged and reported, and the state stays unchanged.
                if (clientErrorVal.b()) {
                    x0.b = false
                    val cardinalTimeOut = n_2.j
                    if (cardinalTimeOut != null) {
                        cardinalTimeOut.cancel()
                    }
                    // runOnUiThread executes the Runnable from n_2.a immediately when already on
                    // the UI thread, and otherwise posts it to run later.
                    service.a_4.get()!!.runOnUiThread(n_2.a(service, 5))

                    service.g = WeakReference<Context>(
                        activity.applicationContext
                    )

                    val uiCustomModel = c1.a(activity.applicationContext)
                    val uiInteractionType = v0.CARDINAL
                    val sdkConfig = service.f
                    val configParameters = sdkConfig.e
                    val transactionData = service.e
                    val serverJwt = service.d
                    val dataStored =
                        g_2.a(sdkConfig)
                    val requestorAppUrl =
                        service.f.d

                    // Created once and reused, so each continue overwrites fields a through h on
                    // the same shared instance; nothing from an earlier continue survives.
                    if (l0.i == null) {
                        l0.i = l0()
                    }
                    val uiRequest = l0.i
                    uiRequest.a = uiInteractionType
                    uiRequest.b = configParameters
                    uiRequest.c = service
                    uiRequest.d = transactionData
                    uiRequest.e = serverJwt
                    uiRequest.f = transactionId
                    uiRequest.g = dataStored
                    uiRequest.h = requestorAppUrl

                    uiCustomModel.c.h(
                        "CardinalContinue",
                        "UI Interaction Factory Configured", transactionData.d
                    )
                    i.i.a.a.d(
                        stageOneResponse2,
                        service.a_4.get(),
                        service.f,
                        service.c,
                        service.e.d
                    )
                    // The state becomes Continue only after i.i.a.a.d returns normally. Any of the
                    // three caught exceptions leaves n_2.l unchanged, logs 10610 and reports
                    // 10605.
                    n_2.l = h_2.Continue
                } else {
                    n_2.m.e(
                        10606.toString(),
                        i.i.b.c.a.a(10606).b,
                        service.e.d
                    )
                    service.g(errorAction, i.i.b.c.a.a(10606), activity, "")
                }
            } catch (ex: JSONException) {
                n_2.m.e(
                    10610.toString(),
                    ex.localizedMessage,
                    service.e.d
                )
                service.g(errorAction, i.i.b.c.a.a(10605), activity, "")
            } catch (ex: UnsupportedOperationException) {
                n_2.m.e(
                    10610.toString(),
                    ex.localizedMessage,
                    service.e.d
                )
                service.g(errorAction, i.i.b.c.a.a(10605), activity, "")
            } catch (ex: IllegalArgumentException) {
                n_2.m.e(
                    10610.toString(),
                    ex.localizedMessage,
                    service.e.d
                )
                service.g(errorAction, i.i.b.c.a.a(10605), activity, "")
            }
        } else {
            service.g(errorAction, i.i.b.c.a.a(10609), activity, "")
        }
    }

    /**
     * Reads the service from i.i.b.a.c rather than from cardinalService. It installs
     * validationListener first, so the listener is set even when the state check or an empty jwt
     * then fails. Those two cases report through service.b with code 10201 or 10202.
     */
    private fun setupCardinalService(
        cardinalService: i.i.b.a,
        jwt: String,
        validationListener: i.i.b.f.a
    ) {
        val service = i.i.b.a.c
        n_2.m.j("CardinalInit", "Init started")
        service.b = validationListener

        if (!k_2.a(n_2.l, h_2.InitStarted)) {
            n_2.m.e(10201.toString(), "Error: Current State, Next state  :" + n_2.l + ", " + h_2.InitStarted, null)
            service.b(i.i.b.c.a.a(10201))
        } else if (jwt.isEmpty()) {
            n_2.m.e(10202.toString(), i.i.b.c.a.a(10202).b, null)
            service.b(i.i.b.c.a.a(10202))
        } else {
            // Stored before the task is built; continueLookup later copies service.d into the
            // shared request as serverJwt.
            service.d = jwt
            try {
                val cardinalKey = n_2.k
                val cardinalInitServiceTask: g0 = i_2(service, jwt, cardinalKey)

                // A repeated init finds the state already at InitStarted and calls shutdownNow on
                // the earlier task's executor, which interrupts running work and drops queued
                // work. For example, a second initialize stops the first task's executor before
                // starting its own.
                if (n_2.l == h_2.InitStarted) {
                    n_2.m.j("CardinalInit", "Previous centinel API init task cancelled")
                    previousInitTask?.j?.shutdownNow()
                }
                cardinalInitServiceTask.d()

                cardinalInitServiceTask.j.execute(g0.a(cardinalInitServiceTask))
                // Recorded only after execute returns, so a JSONException while building or
                // starting the task keeps the earlier reference and state.
                previousInitTask = cardinalInitServiceTask
                n_2.l = h_2.InitStarted
            } catch (ex: JSONException) {
                n_2.m.e(
                    10205.toString(),
                    "Cardinal Init Error" + ex.localizedMessage,
                    null
                )
                service.b(i.i.b.c.a.a(10205))
            }
        }
    }

    private companion object {
        /**
         * Shared by every CardinalClient; it is assigned only after a successful start and is
         * never cleared.
         */
        private var previousInitTask: g0? = null
    }
}
