/*
 * Converts a response's VehicleSchema attributes into a Vehicle the same way VehicleDataMapper
 * does, throwing on null data or attributes.
 */
package app.data.vms.mapping

import com.landerel.maf.data.network.schemas.BaseTpsSchema
import com.landerel.maf.data.network.schemas.VehicleSchema
import com.landerel.maf.data.usecases.tps.vms.Vehicle

internal object VehicleMapper : (BaseTpsSchema<*>) -> Vehicle {

    override fun invoke(response: BaseTpsSchema<*>): Vehicle =
        Vehicle((response.data?.attributes as VehicleSchema?)!!)
}
