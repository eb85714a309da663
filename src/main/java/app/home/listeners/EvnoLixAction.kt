/*
 * Opens the EvnoLix screen through the fragment's navigator, if one is attached.
 */
package app.home.listeners

class EvnoLixAction(val fragment: SmartParkingFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigator?.openEvnoLixFragment()
    }
}
