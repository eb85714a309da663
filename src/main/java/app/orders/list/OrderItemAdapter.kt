/*
 * Binds paged order items to item_order rows and decides, row by row, whether the delivery-time
 * group is shown. The shared diff callback tells the paging base adapter that rows with the same
 * order UUID are the same order. It redraws such a row when any field of the item differs. Each
 * bind sets the item on the binding, computes visibility and flushes the bindings. Only then does
 * it hand the row to the base class.
 */
package app.orders.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.ui.base.adapter.BaseViewHolder
import app.ui.base.adapter.BasePagingAdapter
import app.ui.binding.OrderItemBinding
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.OrderItem
import com.dranotix.malls.features.calnedex.data.model.OrderStatus

class OrderItemAdapter : BasePagingAdapter<OrderItem, OrderItemAdapter.OrderItemViewHolder>(diffCallback) {

    /**
     * Matched as a substring, so any delivery method containing this text counts as home delivery.
     */
    private val deliveryMethodFilter = "homeDelivery"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<OrderItemBinding>(
            layoutInflater, R.layout.item_order, parent, false
        )
        return OrderItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        // A null item skips all binding here and only reaches the base class call below.
        val order = getItem(position)
        order?.let { it ->
            holder.binding.orderItem = order
            var showDeliveryTime = false
            // Only placed, in-progress and payment-processing orders can show a delivery time. For
            // example, an in-progress order with delivery method "homeDelivery" and an empty
            // estimate label ends up hidden.
            if (order.orderStatus in arrayOf(OrderStatus.ORDER_PLACED, OrderStatus.ORDER_IN_PROGRESS, OrderStatus.PAYMENT_PROCESSING)) {
                showDeliveryTime = true
                // home deliveries without an estimated delivery label hide the delivery time
                if (it.orderListItem.deliveryMethod?.contains(deliveryMethodFilter) == true && it.orderListItem.estimatedDeliveryLabel.isNullOrEmpty()) {
                    showDeliveryTime = false
                }
            }

            holder.binding.group.visibility = if (showDeliveryTime) View.VISIBLE else View.GONE
            // Applies the new values at once, so the row is drawn with them rather than on the
            // next frame.
            holder.binding.executePendingBindings()
        }
        super.onBindViewHolder(holder, position)
    }


    inner class OrderItemViewHolder(binding: OrderItemBinding) : BaseViewHolder<OrderItemBinding>(binding)

    class OrderItemDiffCallback : DiffUtil.ItemCallback<OrderItem>() {
        override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
            // Identity is the order UUID, so an order whose status changes keeps its row and is
            // only redrawn.
            return oldItem.orderListItem.orderUuid == newItem.orderListItem.orderUuid
        }
    }

    companion object {
        /**
         * One shared instance, handed to the base adapter through the constructor.
         */
        val diffCallback = OrderItemDiffCallback()
    }
}
