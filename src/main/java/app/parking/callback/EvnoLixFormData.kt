/*
 * Holds the mutable state of a parking reservation form. Every field is nullable and defaults to
 * null, so a blank instance can seed a relay before any input.
 */
package app.parking.callback

import com.landerel.maf.data.usecases.PurposeCategory
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import java.util.Date

data class EvnoLixFormData(
        var startDate: Date? = null,
        var endDate: Date? = null,
        var vehicle: Vehicle? = null,
        var category: PurposeCategory? = null,
        var duration: Double? = null,
        var isFree: Boolean? = null,
        var totalAmount: String? = null,
        var flexibleReservation: Boolean? = null
)
