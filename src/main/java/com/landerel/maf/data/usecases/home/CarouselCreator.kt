/*
 * Rebuilds a Carousel from a Parcel by reading fields in exactly the order Carousel.writeToParcel
 * writes them. Each nullable field consumes one presence int, and a 0 yields null without reading
 * any further data for that field.
 */
package com.landerel.maf.data.usecases.home

import android.os.Parcel
import android.os.Parcelable
import com.landerel.maf.data.usecases.campaign.Campaign
import com.landerel.maf.data.usecases.stores.Store

class CarouselCreator : Parcelable.Creator<Carousel> {
    /**
     * Arguments are evaluated in the order they are written, so the reads run top to bottom. The
     * !! on id and type throws if a null string sits at that position.
     */
    override fun createFromParcel(ins: Parcel) = Carousel(
        id = ins.readString()!!,
        type = ins.readString()!!,
        order = if (ins.readInt() == 0) null else ins.readInt(),
        store = if (ins.readInt() == 0) null else Store.CREATOR.createFromParcel(ins),
        event = if (ins.readInt() == 0) null else Event.CREATOR.createFromParcel(ins),
        offer = if (ins.readInt() == 0) null else Offer.CREATOR.createFromParcel(ins),
        productCategory = if (ins.readInt() == 0) null else ProductsCategory.CREATOR.createFromParcel(ins),
        campaign = if (ins.readInt() == 0) null else Campaign.CREATOR.createFromParcel(ins)
    )

    override fun newArray(count: Int) = arrayOfNulls<Carousel?>(count)!!
}
