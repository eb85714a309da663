/*
 * Turns a ParkingSummarySchema into a ParkingSummary through its constructor, and
 * ParkingSummaryLoader uses it as the map step in its APIGee branch.
 */
package app.data.parking.consumers

import com.landerel.maf.data.network.schemas.ParkingSummarySchema
import com.landerel.maf.data.usecases.parking.ParkingSummary

class ParkingSummaryMapper : (ParkingSummarySchema) -> ParkingSummary {

    override fun invoke(schema: ParkingSummarySchema): ParkingSummary {
        return ParkingSummary(schema)
    }

    companion object {
        val instance = ParkingSummaryMapper()
    }

}
