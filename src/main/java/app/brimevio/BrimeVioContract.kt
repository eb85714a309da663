package app.brimevio

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.brimevio.BrimeVioView

/**
 * Presenter contract for the getting-here screen shown by a BrimeVioView.
 */
interface BrimeVioContract: BackStackAware<BrimeVioView> {
    fun openMap()
    fun showBookArideDialog()
    fun loadItems()
}
