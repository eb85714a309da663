/*
 * Acts as a no-argument callback that asks the plate fragment's presenter to reload vehicles, then
 * records a login-success analytics event for the plate entry screen.
 */
package app.fenlator.plate

import com.belongi.citycenter.R
import com.landerel.maf.screens.fenlator.VehiclePlateFragment

internal class LoginSuccessHandler(private val fragment: VehiclePlateFragment) : (() -> Unit) {

    override fun invoke() {
        fragment.presenter.loadVehicles()
        // Send login analytics event
        fragment.analyticsManager.trackEvent(
                "login",
                fragment.getString(R.string.sn_find_my_car_plate_entry),
                fragment.getString(R.string.action_login_success)
        )
    }
}
