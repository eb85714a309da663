/*
 * Shows the order summary as a mixed list of store header rows and product rows, all read by
 * position from OrderSummaryViewModel. getItemViewType checks each sub-order's class:
 * OrderSummaryStore gives type 1 and OrderSummaryProduct gives type 2. onCreateViewHolder then
 * inflates the matching binding, and onBindViewHolder binds according to the holder's class.
 * onAttachedToRecyclerView must run before rows are created, because it sets the inflater used
 * there.
 */
package app.checkout.summary.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.summary.OrderSummaryViewModel
import app.ui.binding.OrderSummaryProductBinding as ItemOrderSummaryProductBinding
import app.ui.binding.OrderSummaryItemBinding2 as ItemOrderSummaryStoreBinding
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryProduct
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummaryStore

class OrderSummaryAdapter(val viewModel: OrderSummaryViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    lateinit var context: Context
    /**
     * Null until the adapter is attached to a RecyclerView. onCreateViewHolder unwraps it with !!.
     */
    var inflater: LayoutInflater? = null


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        context = recyclerView.context;
        inflater = LayoutInflater.from(context)
    }

    inner class OrderSummaryStoreViewHolder(val binding: ItemOrderSummaryStoreBinding) : RecyclerView.ViewHolder(binding.root) {}
    inner class OrderSummaryProductViewHolder(val binding: ItemOrderSummaryProductBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun getItemCount(): Int {
        // The row count is taken from the view model each time it is asked for, so the list shows
        // whatever sub-orders the view model holds at layout time.
        return viewModel.getSubOrderCount()
    }


    override fun getItemViewType(position: Int): Int {

        // 1 = store row, 2 = product row
        if (itemCount != 0) {
            // For example, a list of [store, product, product] gives the view types 1, 2, 2.
            val item = viewModel.getSubOrder(position)
            return if (item is OrderSummaryStore) {
                1
            } else if (item is OrderSummaryProduct) {
                2
            } else {
                // Any other item class gets the default view type, and onCreateViewHolder gives
                // that type an empty placeholder View.
                super.getItemViewType(position)
            }
        } else {
            return super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        if (holder is OrderSummaryStoreViewHolder) {
            val adaptedPosition = position


            // This cast relies on getItemViewType having returned 1 for this position. Type 1 is
            // the only type that creates a store holder.
            val selectedSubOrderStore = viewModel.getSubOrder(adaptedPosition) as OrderSummaryStore
            holder.binding.setOrderSummary(selectedSubOrderStore)
            holder.binding.executePendingBindings()
            // Each bind sets a new listener on the store name, built from this adapter and the
            // store now shown in the row.
            holder.binding.nameText.setOnClickListener(StoreSelectClickListener( this,selectedSubOrderStore))


        } else if (holder is OrderSummaryProductViewHolder) {
            // Product rows receive the whole view model as well as their own product.
            holder.binding.setSummary(viewModel)
            holder.binding.setProduct(viewModel.getSubOrder(position) as OrderSummaryProduct)
            holder.binding.executePendingBindings()

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types 1 and 2 map to the two bindings. Any other type gets a bare View, so the
        // unknown item takes up a row but shows nothing.
        return when (viewType) {
            1 -> {
                val binding = ItemOrderSummaryStoreBinding.inflate(inflater!!, parent, false)
                OrderSummaryStoreViewHolder(binding)
            }
            2 -> {
                val binding = ItemOrderSummaryProductBinding.inflate(inflater!!, parent, false)
                OrderSummaryProductViewHolder(binding)
            }
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }

    }


}
