/*
 * Shows one row per sub-order from the view model. Each row holds a nested ProductsAdapter for
 * that sub-order's products and a receipt line whose text and color depend on the sub-order's
 * status and invoices. On every bind it builds a fresh ProductsAdapter, copies the store name,
 * sub-order id and status into it, and attaches it to the row's list. The receipt line is reset to
 * the request text with default colors. If an invoice for the sub-order exists, the line switches
 * to gold download text when the invoice has a link, or to gray preparing text otherwise.
 */
package app.order.itemdetails.viewmodel

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.SubOrderBinding
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.order.InvoiceData

class OrdersAdapter(val viewModel: OrderDetailsViewModel) :
    BaseListAdapter() {

    /**
     * Overwritten on every bind, so it refers to whichever row was bound most recently, not to a
     * particular sub-order.
     */
    var boundHolder: OrderViewHolder? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as OrderViewHolder).let {
            attachClickListener(holder)
            it.binding.viewModel = viewModel
            val subOrderList = viewModel.subOrders
            // Reads adapterPosition rather than the position argument; that same index selects the
            // sub-order again below for status, store name and invoice.
            val order = subOrderList?.get(it.adapterPosition)
            it.binding.subOrder = order
            // A new nested adapter per bind means a recycled row does not keep another sub-order's
            // products.
            val adapter1 = ProductsAdapter(viewModel).apply {
                this.products = order?.products
                notifyDataSetChanged()
                storeName = order?.storeName ?: ""
                subOrderId = order?.id
                orderStatusId = order?.subOrderStatus?.orderStatusId
            }
            it.binding.itemsList.apply {
                this.adapter = adapter1
            }

            val position: Int = it.adapterPosition
            var binding = it.binding



                // Inactive sub-orders hide the receipt text and icon, but the text and colors are
                // still set below.
                if (viewModel.isStatusActive(viewModel.subOrders?.get(position))){
                    binding.orderIdText.visibility = View.VISIBLE
                    binding.statusIcon.visibility = View.VISIBLE
                }else {
                    binding.orderIdText.visibility = View.GONE
                    binding.statusIcon.visibility = View.GONE
                }

                binding.orderIdText.text = context?.getString(
                    R.string.request_receipt_from,
                    viewModel.subOrders?.get(position)?.storeName
                )
                // This reset is needed because holders are recycled: a row that last showed the
                // gold or gray invoice state would otherwise keep that color.
                binding.orderIdText.setTextColor(holder.defaultTextColors)
                binding.statusIcon.clearColorFilter()

                val listInvoice = viewModel.invoices.value?.data
                // first invoice issued for this sub-order
                val invoiceObject: InvoiceData? = listInvoice?.firstOrNull {
                    it.suborderId == viewModel.subOrders?.get(position)?.id
                }

                invoiceObject?.let {
                    // A null or empty invoice field counts as not yet issued and gives the gray
                    // preparing state.
                    if (!it.invoice.isNullOrEmpty()){
                        binding.orderIdText.text = context?.getString(
                            R.string.download_receipt_from,
                            viewModel.subOrders?.get(position)?.storeName
                        )
                        context?.resources?.getColor(R.color.gold)?.let { color ->
                            binding.orderIdText.setTextColor(color)
                        }
                        binding.statusIcon.setColorFilter(
                            ContextCompat.getColor(
                                context!!,
                                R.color.gold
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }else{
                        binding.orderIdText.text = context?.getString(
                            R.string.preparing_receipt_from,
                            viewModel.subOrders?.get(position)?.storeName
                        )
                        context?.resources?.getColor(R.color.grayTextColor)?.let { color ->
                            binding.orderIdText.setTextColor(color)
                        }
                        binding.statusIcon.setColorFilter(
                            ContextCompat.getColor(
                                context!!,
                                R.color.grayTextColor
                            ), PorterDuff.Mode.SRC_IN
                        )
                    }
                }
                this.boundHolder = it

        }
    }



    override fun getItemCount(): Int {
        // A null sub-order list gives no rows.
        return viewModel.subOrders?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            SubOrderBinding.inflate(inflater!!, parent, false)
        return OrderViewHolder(binding)
    }




    inner class OrderViewHolder(itemBinding: SubOrderBinding) :
        BaseViewHolder<SubOrderBinding>(itemBinding) {
        /**
         * Captured when the holder is created, before any bind recolors the text, so it keeps the
         * colors the layout was inflated with.
         */
        val defaultTextColors = itemBinding.orderIdText.textColors
    }

}
