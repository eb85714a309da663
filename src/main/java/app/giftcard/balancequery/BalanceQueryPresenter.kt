/*
 * Contract for a presenter that looks up a gift card balance by card number.
 */
package app.giftcard.balancequery

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.giftcard.balancequery.BalanceQueryView

interface BalanceQueryPresenter : BackStackAware<BalanceQueryView> {
    fun queryBalance(cardNumber: String)
}
