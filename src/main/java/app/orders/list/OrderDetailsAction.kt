/*
 * Describes the navigation from the orders list to the order details screen. It carries the order
 * id as the "orderId" bundle argument. A new Bundle is built on each read of arguments.
 */
package app.orders.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

class OrderDetailsAction(
  val orderId: String
) : NavDirections {
  override val actionId: Int = R.id.action_ordersListFragment_to_orderDetailsFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    return result
  }

  /**
   * Equality depends only on orderId, matching hashCode, so two actions for the same order compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is OrderDetailsAction) return false
    if (orderId != other.orderId) return false
    return true
  }

  override fun hashCode(): Int = orderId.hashCode()

  override fun toString(): String {
    return "ActionOrdersListFragmentToOrderDetailsFragment(orderId=$orderId)"
  }
}
