/*
 * Describes a bookable ticket item with a title, image, duration and booking URL. It satisfies
 * TicketAdapter.TicketItem so an adapter can show it. It can be parceled or built from a
 * ProductSchema. Writing and reading use the same four-string order, with title first.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.landerel.maf.data.network.schemas.ProductSchema

import app.rx.callbacks.TicketAdapter

@Keep
data class Ticket(override var title: String,
                  override var image: String?,
                  override var duration: String?,
                  override var bookUrl: String?
) : TicketAdapter.TicketItem, Parcelable{

    /**For [Parcelable] */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(duration)
        dest.writeString(bookUrl)
    }

    /**
     * [Parcelable.Creator]
     */
    class TicketCreator : Parcelable.Creator<Ticket> {

        /**
         * title is non-null in the constructor, so a parcel holding null there fails with a
         * NullPointerException instead of producing a Ticket.
         */
        override fun createFromParcel(orig: Parcel): Ticket {
            return Ticket(
                    orig.readString()!!,
                    orig.readString(),
                    orig.readString(),
                    orig.readString())
        }

        override fun newArray(size: Int): Array<Ticket?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Static CREATOR field through which the framework rebuilds Ticket from a Parcel.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR = TicketCreator()
    }

    /**
     * Maps a product onto a ticket: thumbnail becomes image, url becomes bookUrl, and duration is
     * left null. A null product title throws here.
     */
    constructor(productSchema: ProductSchema) : this(title = productSchema.title!!
            , image = productSchema.thumbnail
            , duration = null
            , bookUrl = productSchema.url){

    }
}
