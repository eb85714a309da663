/*
 * Each emission replaces the fragment's countries with the observed list. Nothing is rebound or
 * selected here.
 */
package app.stylist.sessionrequest.confirmdetails

import androidx.lifecycle.Observer
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment

/** Stores the observed list as the fragment's countries. */
class StylistListObserver(
    private val fragment: StylistConfirmDetailsFragment
) : Observer<ArrayList<ui.indexclick.CountryCode>> {

    override fun onChanged(countries: ArrayList<ui.indexclick.CountryCode>) {
        fragment.countries = countries
    }
}
