/*
 * Turns a GiftCardBalanceSchema into a GiftCardBalance and throws a RuntimeException when the
 * balance is null.
 */
package app.data.giftcards

import com.landerel.maf.data.usecases.giftcard.GiftCardBalanceSchema
import com.landerel.maf.data.usecases.malls.GiftCardBalance

class GiftCardBalanceMapper2(val repository: GiftCardRepository) : (GiftCardBalanceSchema) -> GiftCardBalance {

    /**
     * Inside an Rx map, that exception reaches subscribers as an error signal.
     */
    override fun invoke(schema: GiftCardBalanceSchema): GiftCardBalance =
        GiftCardBalance(schema.balance ?: throw RuntimeException())

}
