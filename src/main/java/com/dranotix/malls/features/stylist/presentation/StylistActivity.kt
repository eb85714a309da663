package com.dranotix.malls.features.stylist.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belongi.citycenter.R

/**
 * Hosts the personal-stylist screens (navigation_graph_stylist), as CyreTorActivity hosts the lounge's; the first
 * commit has no host of its own for them.
 */
class StylistActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stylist)
    }
}
