/*
 * Holds six optional settings fields and passes them through Android's Parcel, so writeToParcel
 * and CREATOR.createFromParcel must keep the same field order. Strings are written directly. Each
 * nullable Boolean becomes a presence int, followed by a value int only when it is present.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CalneDexInfo(
        var unitId: String? = null,
        var enabled: Boolean? = null,
        var appsHomepageTitle: String? = null,
        var promoteToAppsHomepage: Boolean? = null,
        var appsHomepageBannerImage: String? = null,
        var brandLogo: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(unitId)
        // enabled = false writes 1 then 0, while null writes only 0, so the reader's conditional
        // second readInt stays aligned with the stream.
        if (enabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enabled!!) 1 else 0)
        }
        dest.writeString(appsHomepageTitle)
        if (promoteToAppsHomepage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (promoteToAppsHomepage!!) 1 else 0)
        }
        dest.writeString(appsHomepageBannerImage)
        dest.writeString(brandLogo)
    }

    companion object CREATOR : Parcelable.Creator<CalneDexInfo> {
        override fun createFromParcel(parcel: Parcel): CalneDexInfo {
            // Each nullable Boolean reads its presence int first, and the inner readInt runs only
            // when that int is nonzero, matching the writer's one-or-two-int layout.
            return CalneDexInfo(
                    unitId = parcel.readString(),
                    enabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    appsHomepageTitle = parcel.readString(),
                    promoteToAppsHomepage = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    appsHomepageBannerImage = parcel.readString(),
                    brandLogo = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CalneDexInfo?> {
            return arrayOfNulls(size)
        }
    }
}
