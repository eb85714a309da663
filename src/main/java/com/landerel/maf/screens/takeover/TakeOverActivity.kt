/*
 * Shows the active mall's take-over screen as three HTML-formatted texts and closes itself when
 * the user continues.
 */
package com.landerel.maf.screens.takeover

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.injection.AppState
import app.ui.util.setHtmlText
import com.belongi.citycenter.R

class TakeOverActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_over)
        // The mall may have no take-over screen; each text then falls back to an empty string.
        val takeOverScreen = AppState.activeMall.takeOverScreen
        findViewById<TextView>(R.id.textTitle).setHtmlText(takeOverScreen?.header ?: "")
        findViewById<TextView>(R.id.textDescription).setHtmlText(takeOverScreen?.body ?: "")
        findViewById<TextView>(R.id.textFooter).setHtmlText(takeOverScreen?.footer ?: "")
    }

    /**
     * The View argument matches the layout click-handler signature; closing returns to the screen
     * that started this activity.
     */
    fun onClickContinue(view: View) {
        finish()
    }
}
