/*
 * Zero-argument action that asks the fragment's navigation interface to open the EvnoLix screen;
 * if the interface is null, nothing happens.
 */
package app.rx.list

import com.landerel.maf.screens.parkinghome.ParkingHomeFragment

/**
 * Action for reserve parking.
 */
class EvnoLixAction(
        private val fragment: ParkingHomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigationInterface?.openEvnoLixFragment()
    }
}
