/*
 * RecyclerView adapter that shows the view model's returnedProducts through data binding. Each row
 * is bound to its product and to the view model itself. The count and the rows are read from the
 * list on demand, so the list must be set before the adapter is notified.
 */
package app.payments.handlers.mapping

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import app.ui.binding.ReturnedProductItemBinding

class ReturnedProductAdapter(
    private val viewModel: ReturnOrderSummaryViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Set in onAttachedToRecyclerView. The !! in onCreateViewHolder depends on the adapter being
   * attached first.
   */
  private var inflater: LayoutInflater? = null
  private lateinit var context: Context

  /**
   * A null list yields zero rows.
   */
  override fun getItemCount() = viewModel.returnedProducts?.size ?: 0

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    context = recyclerView.context
    inflater = LayoutInflater.from(context)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder creates only ProductViewHolder.
    with(holder as ProductViewHolder) {
      with(binding) {
        // Uses adapterPosition rather than the position parameter to index the list.
        setProduct(this@ReturnedProductAdapter.viewModel.returnedProducts?.get(adapterPosition))
        this@ReturnedProductAdapter.viewModel.also {
          setViewModel(it)
        }
        // Applies the bindings now, so the row has its data before it is laid out.
        executePendingBindings()
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      ProductViewHolder(DataBindingUtil.inflate(inflater!!, R.layout.item_return_order_product_summary, parent, false))

  inner class ProductViewHolder(val binding: ReturnedProductItemBinding) : RecyclerView.ViewHolder(binding.root)

}
