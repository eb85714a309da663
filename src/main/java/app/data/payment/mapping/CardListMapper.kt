/*
 * Converts a wrapped list of AddCardSchema entries into an ArrayList of Card, one Card per
 * non-null entry, in order.
 */
package app.data.payment.mapping

import app.ui.util.toArrayList
import com.landerel.maf.data.network.schemas.base.pms.PmsBaseWrapper
import com.landerel.maf.data.network.schemas.pms.AddCardSchema
import com.landerel.maf.data.usecases.tps.payment.Card

object CardListMapper : Function1<PmsBaseWrapper<List<AddCardSchema>>, ArrayList<Card>> {

    override fun invoke(response: PmsBaseWrapper<List<AddCardSchema>>): ArrayList<Card> {
        // Null elements are dropped, but a null payload list leaves result null, so the !! below
        // throws.
        val result = (response.data as List<AddCardSchema?>?)?.filterNotNull()?.map(::Card)

        return result!!.toArrayList()
    }
}
