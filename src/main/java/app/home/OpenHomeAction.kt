package app.home

import android.app.Activity
import android.content.Intent
import app.injection.AppState
import app.mall.config.MallConfig
import app.settings.ui.StartDestination
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.landerel.maf.data.network.schemas.HomeContainerSchema
import com.landerel.maf.screens.homescreen.HomeActivity
import com.landerel.maf.screens.preferences.PreferencesActivity
import io.reactivex.functions.Consumer

/**
 * Keeps the loaded home content in AppState, then opens the home screen (with the preferences
 * screen on top when the user must pick preferences first) and closes the calling activity.
 */
internal class OpenHomeAction(
        private val onDone: () -> Unit,
        private val remoteConfigManager: MallConfig,
        private val activity: Activity,
        private val appPreferencesManager: AppPreferencesManager,
        private val navigateToPreferences: Boolean
) : Consumer<HomeContainerSchema> {

    override fun accept(homeContainer: HomeContainerSchema) {
        AppState.homeContainer = homeContainer
        // The mall's full event and offer lists come with the home content; their screens read them here.
        AppState.events.accept(homeContainer.getEvents())
        AppState.offers.accept(homeContainer.getOffers())
        AppState.isReady = true
        val intents = arrayListOf(Intent(activity, HomeActivity::class.java))
        // The preferences screen opens on top of home, so closing it lands on the home screen.
        if (navigateToPreferences && remoteConfigManager.isUserPreferencesEnabled()) {
            intents.add(PreferencesActivity.createIntent(activity, StartDestination.HOME))
        }
        activity.startActivities(intents.toTypedArray())
        onDone()
        activity.finish()
    }
}
