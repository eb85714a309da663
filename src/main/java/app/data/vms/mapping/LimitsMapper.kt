/*
 * Wraps a LimitsSchema in Limits for getLimits, taking the schema directly with no attributes
 * unwrapping.
 */
package app.data.vms.mapping

import com.landerel.maf.data.network.schemas.LimitsSchema
import com.landerel.maf.data.usecases.tps.vms.Limits

internal object LimitsMapper : (LimitsSchema) -> Limits {

    override fun invoke(response: LimitsSchema): Limits = Limits(response)
}
