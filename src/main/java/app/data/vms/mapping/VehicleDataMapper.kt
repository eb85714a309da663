/*
 * Casts a response's attributes to VehicleSchema and wraps it in a Vehicle, throwing when data or
 * attributes is null.
 */
package app.data.vms.mapping

import com.landerel.maf.data.network.schemas.BaseTpsSchema
import com.landerel.maf.data.network.schemas.VehicleSchema
import com.landerel.maf.data.usecases.tps.vms.Vehicle

internal object VehicleDataMapper : (BaseTpsSchema<*>) -> Vehicle {

    override fun invoke(response: BaseTpsSchema<*>): Vehicle =
        Vehicle((response.data?.attributes as VehicleSchema?)!!)
}
