/*
 * Turns a response's VehicleSchema array into a new ArrayList of Vehicle in array order, for
 * TpsVmsRepository.getVehicleList.
 */
package app.data.vms.mapping

import com.landerel.maf.data.network.schemas.BaseTpsSchema
import com.landerel.maf.data.network.schemas.VehicleSchema
import com.landerel.maf.data.usecases.tps.vms.Vehicle

internal object VehicleListMapper : (BaseTpsSchema<Array<VehicleSchema>>) -> ArrayList<Vehicle> {

    /**
     * Null data or attributes skips mapTo, and the !! then throws.
     */
    override fun invoke(response: BaseTpsSchema<Array<VehicleSchema>>): ArrayList<Vehicle> =
        (response.data?.attributes as Array<VehicleSchema>?)
            ?.mapTo(ArrayList()) { Vehicle(it) }!!
}
