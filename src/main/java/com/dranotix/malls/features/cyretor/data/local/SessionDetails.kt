/*
 * A Parcelable record of a chosen service, optional sub-service and session time, which also
 * builds a display label that adds the price in AED when one is set.
 */
package com.dranotix.malls.features.cyretor.data.local

import android.os.Parcelable

import androidx.annotation.Keep

import com.dranotix.malls.features.cyretor.data.model.CyreTorService
import com.dranotix.malls.features.cyretor.data.model.SubServices
import cyretor.session.CyreTorSessionTime

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class SessionDetails(
    val selectedService: CyreTorService,
    val selectedSubService: SubServices? = null,
    val sessionTime: CyreTorSessionTime
) : Parcelable {

    val subServiceLabel: String
        get() = run {
            // A sub-service takes precedence: name Wash with price 50 gives "Wash (AED 50)", while
            // a null, empty or "0" price gives just the name, or an empty string if the name is
            // null.
            selectedSubService?.let {
                if (it.subservicePrice.isNullOrEmpty() || it.subservicePrice == "0") {
                    it.subserviceName ?: ""
                } else
                    "${it.subserviceName} (AED ${it.subservicePrice})"
            } ?: run {
                // With no sub-service, the service's own name and price follow the same rule.
                if (selectedService.servicePrice.isEmpty() || selectedService.servicePrice == "0") {
                    selectedService.serviceName ?: ""
                } else
                    "${selectedService.serviceName} (AED ${selectedService.servicePrice})"
            }
        }
}
