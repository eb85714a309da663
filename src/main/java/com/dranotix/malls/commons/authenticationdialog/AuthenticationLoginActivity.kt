/*
 * Hosts the authentication screens inside a navigation host and keeps the toolbar in step with it.
 * onCreate makes the toolbar the action bar, binds it to the navigation controller and registers a
 * listener for destination changes. Pressing up walks back through the graph and closes the
 * activity once there is nothing left to pop.
 */
package com.dranotix.malls.commons.authenticationdialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.core.binding.ToolbarDestinationListener
import com.belongi.citycenter.R

class AuthenticationLoginActivity : AppCompatActivity() {


    companion object {
        const val DEFAULT_VALUE: Int = 0

        /** Read by ToolbarDestinationListener on each destination change. */
        @JvmField
        var staticState: Int = DEFAULT_VALUE
    }


    lateinit var toolbar: Toolbar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication_login)

        toolbar = findViewById(R.id.toolbar)

        setSupportActionBar(toolbar)


        val navController = findNavController(R.id.nav_host_fragment)
        // Only the graph's start destination counts as top level, so it shows no up arrow; no
        // drawer is attached, and the fallback listener does nothing and returns false.
        val appBarConfiguration = AppBarConfiguration.Builder(
            navController.graph
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener { false })
            .build()


        setupActionBarWithNavController(navController, appBarConfiguration)


        //listen to destination changes
        findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener(
            ToolbarDestinationListener(this)
        )


    }


    override fun onSupportNavigateUp(): Boolean {
        val foundNavController = findNavController(R.id.nav_host_fragment)
        // navigateUp fails only when nothing is left to pop, for example at the start destination,
        // so finishing is the way out of the screen.
        return if (foundNavController.navigateUp()) {
            true
        } else {
            finish()
            return false
        }
    }


}
