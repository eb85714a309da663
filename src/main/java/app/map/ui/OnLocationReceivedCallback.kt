/*
 * For each received indoor location, hides progress and has the presenter refresh its navigation
 * button and path.
 */
package app.map.ui

import com.landerel.maf.common.utilities.indoorlocation.IndoorLocation

internal class OnLocationReceivedCallback(private val owner: MapPresenter
) : (IndoorLocation) -> Unit {
    override fun invoke(p1: IndoorLocation) {
        owner.getView().hideProgress()
        owner.updateNavigationButton()
        owner.drawNavigationPath()
    }
}
