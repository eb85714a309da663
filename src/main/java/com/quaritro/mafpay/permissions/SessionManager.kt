/*
 * Keeps a per-permission flag saying whether that permission is being asked for the first time, in
 * a private preferences file keyed by the permission string.
 */
package com.quaritro.mafpay.permissions

import android.content.Context
import android.content.SharedPreferences

class SessionManager(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        "KEY_SESSION_PREF",
        Context.MODE_PRIVATE
    )
    private var editor: SharedPreferences.Editor? = null

    /**
     * Commits synchronously, then clears the editor so the next write opens a new one.
     */
    private fun doCommit() {
        editor?.let {
            it.commit()
            editor = null
        }
    }

    private fun doEdit() {
        if (editor == null) {
            editor = sharedPreferences.edit()
            editor?.let {
                it.apply()
            }
        }
    }


    fun firstTimeAskingPermission(permission: String?, isFirstTime: Boolean) {
        doEdit()
        editor?.putBoolean(permission, isFirstTime)
        doCommit()
    }


    fun isFirstTimeAskingPermission(permission: String?): Boolean {
        // Defaults to true, so a permission never recorded counts as a first ask.
        return sharedPreferences.getBoolean(permission, true)
    }



}
