/*
 * Holds wishlist query options, with a page size of 20 by default and everything else unset, and
 * writes them to a Parcel. writeToParcel and CREATOR must use the same field order and null-flag
 * scheme, so a change to one needs the same change in the other.
 */
package com.dranotix.calnedex.sdk.data.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WishlistRequest(var limit: Int? = 20,
                           var page: Int? = null,
                           var sorting: String? = null,
                           var direction: String? = null,
                           var category: String? = null,
                           var search: String? = null) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Each nullable Int is written as a presence flag (0 or 1), followed by the value when present
    val limit = this.limit
    if (limit == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(limit) }
    val page = this.page
    if (page == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(page) }
    dest.writeString(sorting)
    dest.writeString(direction)
    dest.writeString(category)
    dest.writeString(search)

  }

  /**
   * Reads fields in the order writeToParcel wrote them. Each Int starts with a flag: 1 then 20
   * gives limit 20, while 0 gives null and reads no value.
   */
  companion object CREATOR : Parcelable.Creator<WishlistRequest> {
    override fun createFromParcel(source: Parcel): WishlistRequest {
      return WishlistRequest(
              if (source.readInt() == 0) null else source.readInt(),
              if (source.readInt() == 0) null else source.readInt(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString()
      )
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<WishlistRequest?> {
      return arrayOfNulls(size)
    }
  }
}
