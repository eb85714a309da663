/*
 * Captures a locale when the activity is created and reapplies it through setLocale before the
 * activity finishes or handles a back press.
 */
package com.quaritro.mafpay.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quaritro.mafpay.utils.extensions.restoreLocale
import com.quaritro.mafpay.utils.extensions.setLocale
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    private lateinit var locale: Locale

    override fun finish() {
        setLocale(locale)
        super.finish()
    }

    override fun onBackPressed() {
        setLocale(locale)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if restoreLocale returns null, so creation fails rather than leaving locale
        // uninitialised.
        locale = restoreLocale()!!
    }
}
