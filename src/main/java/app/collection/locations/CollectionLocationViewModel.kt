/*
 * View model holding the collection locations as a LiveEvent list that the adapter reads.
 */
package app.collection.locations

import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.calnedex.data.model.ClickAndCollectModel

class CollectionLocationViewModel: BaseViewModel() {

    val locations = LiveEvent<List<ClickAndCollectModel>>()
}
