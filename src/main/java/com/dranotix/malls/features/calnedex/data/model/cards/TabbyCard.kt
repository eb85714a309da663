package com.dranotix.malls.features.calnedex.data.model.cards

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Adds no members to Card; only its distinct type sets it apart, so its own CREATOR reads Card's
 * fields back into a TabbyCard.
 */
@Keep
class TabbyCard : Card() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabbyCard> = object : Parcelable.Creator<TabbyCard> {
            override fun createFromParcel(parcel: Parcel): TabbyCard = Card.CREATOR.createFromParcel(parcel).let {
                TabbyCard().apply {
                    uuid = it.uuid; holderName = it.holderName; expiry = it.expiry; maskedCard = it.maskedCard
                    scheme = it.scheme; isDefault = it.isDefault; isChecked = it.isChecked
                }
            }

            override fun newArray(size: Int): Array<TabbyCard?> = arrayOfNulls(size)
        }
    }
}
