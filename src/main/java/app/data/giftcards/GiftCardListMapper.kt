/*
 * Converts gift card schemas into an ArrayList of GiftCard objects, one per schema in input order.
 */
package app.data.giftcards

import com.landerel.maf.data.usecases.giftcard.GiftCard
import com.landerel.maf.data.usecases.giftcard.GiftCardSchema
import app.ui.util.toArrayList

object GiftCardListMapper : (ArrayList<GiftCardSchema>) -> ArrayList<GiftCard> {
    override fun invoke(schemas: ArrayList<GiftCardSchema>): ArrayList<GiftCard> {
        // An empty input gives an empty list.
        return schemas.map { schema: GiftCardSchema -> GiftCard(schema) }.toArrayList()
    }
}
