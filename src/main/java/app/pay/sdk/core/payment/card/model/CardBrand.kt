/*
 * Each card brand with its drawable icon id; CardSchemeResolver picks the brand, and UNKNOWN
 * carries 0 instead.
 */
package app.pay.sdk.core.payment.card.model

import androidx.annotation.DrawableRes
import com.belongi.citycenter.R

/**
 * Payment card brands with their icons.
 */
enum class CardBrand(@DrawableRes val iconRes: Int) {
    VISA(R.drawable.ic_card_visa),
    AMERICAN_EXPRESS(R.drawable.ic_card_amex),
    MASTER_CARD(R.drawable.ic_card_mastercard),
    UNKNOWN(0)
}
