/*
 * Shows the products of one sub-order. OrdersAdapter sets the products along with the store name,
 * sub-order id and status that every row shares. Each bind passes the product at its position,
 * these shared values and the view model to the row's data binding.
 */
package app.order.itemdetails.viewmodel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.OrderProductBinding
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct
import com.dranotix.calnedex.sdk.data.model.order.SubOrderStatusId

class ProductsAdapter(val viewModel: OrderDetailsViewModel) :
    BaseListAdapter() {

    /**
     * Shared by every row and bound to the binding's timestamp variable.
     */
    var subOrderId: Long? = null
    var orderStatusId: SubOrderStatusId? = null
    /**
     * Starts as an empty list; getItemCount treats a null list as zero rows.
     */
    var products : List<OrderProduct>? = arrayListOf()
    var storeName: String = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductViewHolder).let {
            attachClickListener(holder)
            // Uses the bound position. The index must be within products, which getItemCount
            // guarantees at bind time.
            it.binding.orderProduct = products?.get(position)
            it.binding.label = storeName
            it.binding.timestamp = subOrderId
            it.binding.status = orderStatusId
            it.binding.viewModel = viewModel
        }

    }


    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            OrderProductBinding.inflate(inflater!!, parent, false)
        return ProductViewHolder(binding)
    }

    inner class ProductViewHolder(itemBinding: OrderProductBinding) :
        BaseViewHolder<OrderProductBinding>(itemBinding)


}
