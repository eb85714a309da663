/*
 * Feed item contract for a titled list of stores with an optional action label.
 */
package app.home.feed

import com.landerel.maf.data.usecases.stores.Store

interface StoresSection : HomeItem {

    val actionLabel: String?

    val title: String

    val description: String?

    val stores: List<Store>

}
