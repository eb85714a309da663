/*
 * Builds a demo screen of themed widgets. It sets the layout and installs the toolbar as the
 * action bar with up and home shown. It puts one text input into its error state, fills a dropdown
 * input with four fixed options, and inflates a sample options menu.
 */
package com.dranotix.malls.commons.sample

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.belongi.citycenter.R
import com.google.android.material.textfield.TextInputLayout

class ThemingSamplesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theming_samples)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        val inputLayout = findViewById<View>(R.id.inputLayout) as TextInputLayout
        // Setting an error here makes the error styling show as soon as the screen opens, with no
        // user input needed.
        inputLayout.error = "error message"

        val menuLayout = findViewById<View>(R.id.inputLayoutMenu) as TextInputLayout
        val options = listOf("Option 1", "Option 2", "Option 3", "Option 4")
        // The as? cast attaches the adapter only when the layout's edit text is an
        // AutoCompleteTextView; otherwise the dropdown stays empty and nothing fails.
        val optionsAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, options)
        (menuLayout.editText as? AutoCompleteTextView)?.setAdapter(optionsAdapter)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sample, menu)
        // Returning true is what makes the inflated menu appear.
        return true
    }

}
