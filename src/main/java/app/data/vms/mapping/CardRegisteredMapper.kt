/*
 * Extracts the Boolean attributes of a response for TpsVmsRepository.checkCardRegistered, where
 * null data or attributes throws instead of yielding false.
 */
package app.data.vms.mapping

import com.landerel.maf.data.network.schemas.BaseTpsSchema

internal object CardRegisteredMapper : (BaseTpsSchema<Boolean>) -> Boolean {

    override fun invoke(response: BaseTpsSchema<Boolean>): Boolean =
        (response.data?.attributes as Boolean?)!!
}
