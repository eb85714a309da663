/*
 * Holds a carousel entry's id, type, optional order and up to five optional linked objects, and
 * flattens them into a Parcel. CarouselCreator reads the same layout back, so the write order here
 * and the read order there must stay identical, or every later field is misread.
 */
package com.landerel.maf.data.usecases.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.landerel.maf.data.usecases.campaign.Campaign
import com.landerel.maf.data.usecases.stores.Store

@Keep
data class Carousel(
    val id: String,
    val type: String,
    var order: Int? = 0,
    val store: Store? = null,
    val event: Event? = null,
    val offer: Offer? = null,
    val productCategory: ProductsCategory? = null,
    val campaign: Campaign? = null
) : Parcelable {

    /**
     * Layout is id, then type, then for each of the six nullable fields a presence int of 0 or 1,
     * followed by that field's data only when it is 1. For example, order=3 with everything else
     * null writes 1 and 3, then five 0s.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        // Copied to a local because order is a var, so Kotlin cannot smart-cast the property to
        // non-null inside the else branch.
        val order = this.order
        if (order == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(order)
        }
        if (store == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            store.writeToParcel(out, flags)
        }
        if (event == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            event.writeToParcel(out, flags)
        }
        if (offer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            offer.writeToParcel(out, flags)
        }
        if (productCategory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            productCategory.writeToParcel(out, flags)
        }
        if (campaign == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            campaign.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Carousel> = CarouselCreator()
    }
}
