/*
 * Click callback that hands back navigation to the host activity, and does nothing once the
 * fragment is detached.
 */
package app.parking.category

import android.view.View

class BackClickHandler(private val fragment: MainPurposeFragment) :
    (View) -> Unit {

    override fun invoke(view: View) {
        fragment.activity?.onBackPressed()
    }
}
