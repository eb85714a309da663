/*
 * Hosts the navigation graph for these screens and picks which screen opens first from the
 * intent's "DESTINATION" extra, falling back to the shopping bag. The graph is inflated in code so
 * its start destination can be changed before it is attached. The activity also leaves the screen
 * when the permission request with code 16 is refused.
 */
package com.dranotix.malls.features.norlemex.presentation

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.belongi.citycenter.R

/**
 * Small activity to manage the fragments using the navigation graph xml.
 */
class NorleMexActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the root view
        setContentView(R.layout.activity_store_of_future)

        // The start destination comes from the intent, defaulting to the shopping bag
        val destination: String = intent.getStringExtra("DESTINATION")
            ?: "com.dranotix.malls.features.norlemex.presentation.shoppingbag.ShoppingBagFragment"

        // The cast throws if the layout holds no NavHostFragment under this id.
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.xml.navigation_graph_sotf)

        // Pick the graph's start destination from the requested fragment
        when (destination) {
            "com.dranotix.malls.features.norlemex.presentation.qrscanning.QRScanFragment" ->
                graph.setStartDestination(R.id.qrScanningFragment)
            "com.dranotix.malls.features.norlemex.presentation.shoppingbag.ShoppingBagFragment" ->
                graph.setStartDestination(R.id.shoppingBagFragment)
        }
        // The graph is attached only after its start is chosen; any other destination string keeps
        // the start destination declared in the xml.
        navController.graph = graph
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            16 -> {
                // An empty result array means the request was cancelled, and only the first
                // permission's result is checked; either case counts as refused and goes back.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    onBackPressed()
                }
            }
        }
    }
}
