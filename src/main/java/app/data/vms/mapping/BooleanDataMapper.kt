/*
 * Reads a response's attributes as a Boolean, and throws when data or attributes is null.
 */
package app.data.vms.mapping

import com.landerel.maf.data.network.schemas.BaseTpsSchema

internal object BooleanDataMapper : (BaseTpsSchema<*>) -> Boolean {

    override fun invoke(response: BaseTpsSchema<*>): Boolean =
        (response.data?.attributes as Boolean?)!!
}
