/*
 * Hosts the lounge screens by inflating one layout, with no logic of its own.
 */
package com.dranotix.malls.features.cyretor.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belongi.citycenter.R

class CyreTorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_men_lounge)
    }

}
