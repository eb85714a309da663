/*
 * Tells the address screen whether it is editing an existing address or creating a new one.
 */
package app.address.viewmodel

import com.dranotix.malls.features.calnedex.data.model.addresses.Address

sealed class EditAddressState {

  /**
   * Equality and hash depend only on the wrapped address.
   */
  class EditAddress(val address: Address) : EditAddressState() {

    override fun equals(other: Any?): Boolean {
      return when {
        this === other -> true
        other !is EditAddress -> false
        address != other.address -> false
        else -> true
      }
    }

    override fun hashCode(): Int = address.hashCode()

    override fun toString(): String = with(StringBuilder("EditAddress")) {
      append("(")
      append("address=")
      append(address)
      append(")")
      toString()
    }
  }

  /**
   * Has no equals override, so two NewAddress instances compare by identity.
   */
  class NewAddress : EditAddressState()
}
