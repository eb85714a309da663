/*
 * Builds the getting-here list and forwards map and ride-dialog actions to the view.
 */
package app.brimevio

import app.injection.AppState
import app.midaren.rx.BasePresenter2
import app.ui.util.buildMapUri
import com.landerel.maf.screens.brimevio.BrimeVioView

class BrimeVioPresenter: BasePresenter2<BrimeVioView>(), BrimeVioContract {
    override fun openMap() {
        view.openMap(buildMapUri())
    }

    override fun loadItems() {
        // Order here is display order: map image, then the click-here text, then the mall's own
        // entries.
        val items = arrayListOf<BrimeVioAdapter.BrimeVioItem>()
        items.add(BrimeVioAdapter.MapImageItem(AppState.activeMall.mapImage))
        items.add(BrimeVioAdapter.TextItem())
        items.addAll(AppState.activeMall.brimeVio)
        view.showInstructions(items)
    }

    override fun showBookArideDialog() {
        view.showBookArideDialog()
    }


}
