/*
 * Row-click callback that passes the clicked position to the fragment's presenter as the
 * selection.
 */
package app.parking.category

import android.view.View

class PurposeSelectHandler(private val fragment: MainPurposeFragment) :
    (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        fragment.createPresenter().selectCategory(position)
    }
}
