package com.dranotix.core.sharedpreferences

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide settings kept in one SharedPreferences file; every property reads and writes it
 * directly, so values survive restarts.
 */
class AppPreferencesManager(application: Application) {

    private val prefs: SharedPreferences =
        application.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /** Mall id chosen as default in the mall picker; null until the user picks one. */
    var preferredBranchId: String?
        get() = prefs.getString("preferred_branch_id", null)
        set(value) = prefs.edit().putString("preferred_branch_id", value).apply()

    var memberId: String
        get() = prefs.getString("member_id", "").orEmpty()
        set(value) = prefs.edit().putString("member_id", value).apply()

    var mafId: String
        get() = prefs.getString("maf_id", "").orEmpty()
        set(value) = prefs.edit().putString("maf_id", value).apply()

    var countryCode: String
        get() = prefs.getString("country_code", "").orEmpty()
        set(value) = prefs.edit().putString("country_code", value).apply()

    var isShareDataSynced: Boolean
        get() = prefs.getBoolean("share_data_synced", false)
        set(value) = prefs.edit().putBoolean("share_data_synced", value).apply()

    var isNewUser: Boolean
        get() = prefs.getBoolean("new_user", false)
        set(value) = prefs.edit().putBoolean("new_user", value).apply()

    /** True once the preferences screen has been shown. */
    var isShown: Boolean
        get() = prefs.getBoolean("preferences_shown", false)
        set(value) = prefs.edit().putBoolean("preferences_shown", value).apply()

    var isAfterLogin: Boolean
        get() = prefs.getBoolean("after_login", false)
        set(value) = prefs.edit().putBoolean("after_login", value).apply()

    var isAfterRegister: Boolean
        get() = prefs.getBoolean("after_register", false)
        set(value) = prefs.edit().putBoolean("after_register", value).apply()

    var preferencesShownGuest: Boolean
        get() = prefs.getBoolean("preferences_shown_guest", false)
        set(value) = prefs.edit().putBoolean("preferences_shown_guest", value).apply()

    /** True once the chosen preferences were saved (SavePreferencesAction). */
    var preferencesSaved: Boolean
        get() = prefs.getBoolean("preferences_saved", false)
        set(value) = prefs.edit().putBoolean("preferences_saved", value).apply()

    /** The shop's guest session id (GuestSessionCallback) and when it was stored, in milliseconds. */
    var calneDexGuestSessionId: String?
        get() = prefs.getString("calnedex_guest_session_id", null)
        set(value) = prefs.edit().putString("calnedex_guest_session_id", value).apply()

    var calneDexGuestSessionIdTimeStamp: Long
        get() = prefs.getLong("calnedex_guest_session_id_time_stamp", 0L)
        set(value) = prefs.edit().putLong("calnedex_guest_session_id_time_stamp", value).apply()
}
