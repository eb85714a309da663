package app.shared.feature.commons.payment.model.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A tokenised card as handed back by the payment screen; the fields are copied from the MafPay
 * token in this order.
 */
@Parcelize
data class ParcelableCardResult(
    val accountHolderId: String?,
    val cardBin: String?,
    val cardBrand: String?,
    val cardHolderName: String?,
    val cardMaskedNumber: String?,
    val cardToken: String?,
    val cardType: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val status: String?
) : Parcelable
