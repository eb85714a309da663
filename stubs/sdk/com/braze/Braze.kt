// Stand-in for com.braze.Braze (Braze Android SDK, not on Maven Central). Nothing is sent: the
// current user's attributes and aliases are only kept in memory and logged. Custom events go
// through the SDK's request pipeline as the first commit copied it (RequestFlushManager): they wait
// until a flush puts them in one request, which the stand-in keeps in sentRequests.
package com.braze

import android.content.Context
import android.util.Log
import app.braze.endpoint.configuration.AppConfigurationProvider
import app.core.DispatchManager
import app.core.EventMessengerImpl
import app.core.RequestExecutor
import app.core.RequestFlushManager
import app.core.SyncRequest
import app.event.Event2
import com.appboy.enums.Gender
import com.appboy.enums.Month

class Braze private constructor(context: Context) {

    /** The user analytics go to; one anonymous user in the stand-in. */
    val currentUser: BrazeUser? = BrazeUser()

    fun changeUser(userId: String?) {
        currentUser?.userId = userId
        Log.d("Braze", "changeUser: $userId")
    }

    private val sdkMessenger = EventMessengerImpl()
    private val flushManager = RequestFlushManager(
        AppConfigurationProvider(context), sdkMessenger,
        RequestExecutor { synchronized(sentRequests) { sentRequests.add(it) } }, DispatchManager(), false
    )
    val sentRequests = mutableListOf<SyncRequest>()

    fun logCustomEvent(eventName: String?) {
        Log.d("Braze", "logCustomEvent: $eventName")
        eventName?.let { flushManager.publishEvent(Event2(it, emptyMap())) }
    }

    /** The activity of the open session, null when none is open. */
    var sessionActivity: android.app.Activity? = null
        private set

    fun openSession(activity: android.app.Activity) {
        sessionActivity = activity
    }

    fun closeSession(activity: android.app.Activity) {
        if (sessionActivity === activity) sessionActivity = null
    }

    /** Sends what is waiting at once; the stand-in only counts the requests. */
    var immediateFlushes = 0
        private set

    fun requestImmediateDataFlush() {
        immediateFlushes++
        Log.d("Braze", "requestImmediateDataFlush")
        flushManager.flushRequests(sdkMessenger)
    }

    companion object {
        @Volatile
        private var instance: Braze? = null

        @JvmStatic
        fun getInstance(context: Context): Braze =
            instance ?: synchronized(this) {
                instance ?: Braze(context.applicationContext ?: context).also { instance = it }
            }
    }
}

class BrazeUser {
    var userId: String? = null
    val customAttributes: MutableMap<String, String> = mutableMapOf()
    val aliases: MutableMap<String, String> = mutableMapOf()

    fun setCustomUserAttribute(key: String, value: String): Boolean {
        synchronized(customAttributes) { customAttributes[key] = value }
        Log.d("Braze", "setCustomUserAttribute: $key=$value")
        return true
    }

    fun setEmail(email: String?): Boolean = setStandard("email", email)

    fun setFirstName(firstName: String?): Boolean = setStandard("first_name", firstName)

    fun setLastName(lastName: String?): Boolean = setStandard("last_name", lastName)

    fun setCountry(country: String?): Boolean = setStandard("country", country)

    fun setPhoneNumber(phoneNumber: String?): Boolean = setStandard("phone", phoneNumber)

    fun setDateOfBirth(year: Int, month: Month, day: Int): Boolean =
        setStandard("dob", String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month.value + 1, day))

    fun setGender(gender: Gender): Boolean = setStandard("gender", gender.forJsonPut())

    /** Standard profile fields, kept beside the custom attributes. */
    val standardAttributes: MutableMap<String, String?> = mutableMapOf()

    private fun setStandard(key: String, value: String?): Boolean {
        synchronized(standardAttributes) { standardAttributes[key] = value }
        Log.d("Braze", "set $key")
        return true
    }

    fun addAlias(alias: String, label: String): Boolean {
        synchronized(aliases) { aliases[label] = alias }
        Log.d("Braze", "addAlias: $label=$alias")
        return true
    }
}
