/*
 * Bundles the chosen package, stylist and session time into one Parcelable value for a Bundle or
 * Intent; @Keep stops code shrinking from removing it.
 */
package com.dranotix.malls.features.stylist.data.local

import android.os.Parcelable
import androidx.annotation.Keep
import stylist.data.session.SessionTime
import com.dranotix.malls.features.stylist.data.model.Package
import com.dranotix.malls.features.stylist.data.model.Stylist
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SessionDetails(
    val selectedPackage: Package,
    val selectedStylist: Stylist,
    val sessionTime: SessionTime
): Parcelable
