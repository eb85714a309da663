/*
 * Shows the checkout view model's product list as fixed-width rows, reading the count and the
 * items straight from the view model instead of keeping its own copy. It remembers the
 * RecyclerView it is attached to so that new rows can be sized from its width, so holders can only
 * be created while the adapter is attached.
 */
package app.checkout.click

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.norlemex.binding.ProductInfoBinding
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder

class CheckoutProductsAdapter(private val viewModel: CheckoutViewModel) :
    BaseListAdapter() {

    private var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int = viewModel.getCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ProductInfoBinding.inflate(inflater!!, parent, false)
        // Non-null only between attach and detach; for a 900 px wide list the row becomes 594 px.
        val width = recyclerView!!.width
        val params = binding.root.layoutParams
        params.width = (width.toDouble() * 0.66).toInt() // item takes two thirds of the list width
        binding.root.layoutParams = params
        return CheckoutProductViewHolder(binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CheckoutProductViewHolder
        attachClickListener(holder)
        holder.binding.product = viewModel.getProductAt(position)
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows its previous product.
        holder.binding.executePendingBindings()
    }

    inner class CheckoutProductViewHolder (itemBinding: ProductInfoBinding) :
        BaseViewHolder<ProductInfoBinding>(itemBinding) {
    }
}
