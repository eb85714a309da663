/*
 * Models a gift card that is built from a GiftCardSchema and passed through a Parcel.
 * writeToParcel writes the six strings in field order, and the private Parcel constructor reads
 * them in that same order. Adding or reordering fields means changing both.
 */
package com.landerel.maf.data.usecases.giftcard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GiftCard(var name: String,
                    var title: String,
                    var description: String,
                    var subDescription: String?,
                    var image: String,
                    var buyLink: String?
) : Parcelable {

    /**
     * Both name and title take the schema title up to its first hyphen, trimmed, so "Gold - 50"
     * gives "Gold". A title without a hyphen is kept whole. subDescription starts null, and a
     * missing title, description, image or buyLink throws.
     */
    constructor(giftCardSchema: GiftCardSchema) : this(giftCardSchema.title!!.substringBefore("-").trim(),
            giftCardSchema.title!!.substringBefore("-").trim(),
            giftCardSchema.description!!,
            null,
            giftCardSchema.image!!,
            giftCardSchema.buyLink!!)


    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(subDescription)
        dest.writeString(image)
        dest.writeString(buyLink)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCard> = GiftCardCreator()
    }

    class GiftCardCreator : Parcelable.Creator<GiftCard> {
        override fun createFromParcel(source: Parcel): GiftCard = GiftCard(source)
        override fun newArray(size: Int): Array<GiftCard?> = arrayOfNulls(size)
    }

    /**
     * Only subDescription and buyLink may read back as null, and the other four fields are
     * asserted non-null.
     */
    private constructor(source: Parcel) :
            this(name = source.readString()!!,
                    title = source.readString()!!,
                    description = source.readString()!!,
                    subDescription = source.readString(),
                    image = source.readString()!!,
                    buyLink = source.readString())
}
