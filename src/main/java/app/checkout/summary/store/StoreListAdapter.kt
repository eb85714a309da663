/*
 * Lists the collection stores of the current order summary, one data-bound row per store. The row
 * count comes from getCollectionStoreCount, while each row reads
 * orderSummary.value.collectionStores at the same position, so both sources are expected to agree
 * in size. The inflater is set when the adapter is attached.
 */
package app.checkout.summary.store

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.summary.OrderSummaryViewModel
import app.ui.binding.OrderSummaryBinding5 as ItemOrderSummaryCollectionStoreBinding

class StoreListAdapter(private val viewModel: OrderSummaryViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    lateinit var context: Context
    var inflater: LayoutInflater? = null


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        context = recyclerView.context;
        // onCreateViewHolder uses this inflater, so the adapter must be attached before any row is
        // created.
        inflater = LayoutInflater.from(context)
    }

    inner class StoreListViewHolder(val binding: ItemOrderSummaryCollectionStoreBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun getItemCount(): Int {
        return viewModel.getCollectionStoreCount()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // Only one holder type is ever created, so this cast always matches.
        val viewHolder = holder as StoreListViewHolder;
        val binding = viewHolder.binding
        val storePosition = position



        // If the summary value or its collectionStores is null, selectedStore is null and the row
        // is bound with null.
        val selectedStore = viewModel.orderSummary.value?.collectionStores?.get(storePosition);

        binding.setSummary(selectedStore)

        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOrderSummaryCollectionStoreBinding.inflate(inflater!!, parent, false)
        return StoreListViewHolder(binding)


    }


}
