/*
 * Shows each product of the view model's return order as a data-bound row and validates the typed
 * return-reason details. Context, inflater and validator rules are set when the adapter is
 * attached, which must happen before any row is created. Each row's text watcher trims, validates
 * and stores edits, then calls updateSelectionState.
 */
package app.payments.handlers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReturnedProductBinding
import app.validation2.MaxLengthRule
import app.validation2.MinLengthRule
import app.validation2.NotEmptyRule
import app.validation2.ValidationResultFilters
import app.validation2.Validator
import com.belongi.citycenter.R

class ReturnOrderProductAdapter(val viewModel: ReturnOrderViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These stay null until onAttachedToRecyclerView runs, and inflater!! in onCreateViewHolder
     * throws before that.
     */
    var inflater: LayoutInflater? = null
    var context: Context? = null

    /**
     * One validator serves every row, and each attach adds the three rules to it.
     */
    val validator = Validator()

    /**
     * The count is zero when there is no order or it has no product list.
     */
    override fun getItemCount(): Int = viewModel.returnOrder.value?.products?.size ?: 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
        inflater = LayoutInflater.from(context)
        context?.let { context ->
            // input must not be empty
            context.getString(R.string.calnedex_returnOrder_products_reason_details_required)
                .let { validator.addRule(NotEmptyRule(it)) }

            // input must be at least 3 characters long
            context.getString(R.string.calnedex_returnOrder_products_reason_details_too_short)
                .let { validator.addRule(MinLengthRule(3, it)) }

            // input must be at most 100 characters long
            context.getString(R.string.calnedex_returnOrder_products_reason_details_too_long)
                .let { validator.addRule(MaxLengthRule(100, it)) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductViewHolder).apply {
            // Holders are reused for other rows, so the watcher's position is reset here to the
            // row now shown.
            adapterTextWatcher.position = absoluteAdapterPosition
            binding.setProduct(viewModel.getProductAt(absoluteAdapterPosition))
            binding.setViewModel(viewModel)
            // Applies the bindings now, so the row shows this product before it is laid out.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ReturnedProductBinding = DataBindingUtil.inflate(inflater!!, R.layout.item_return_order_product, parent, false)
        return ProductViewHolder(binding, PositionTextWatcher())
    }

    inner class ProductViewHolder(
        val binding: ReturnedProductBinding,
        val adapterTextWatcher: PositionTextWatcher
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.quantityLayout.setValidator(
                    validator,
                    ValidationResultFilters.firstErrorMessage
            )

            // The trimmed text is both validated and stored; for example, "  ab " is checked and
            // saved as "ab". If the product or its reason is null, only the validation and the
            // selection update run.
            adapterTextWatcher.callback = { text, pos ->
                validator.validate(text.trim().toString())
                viewModel.getProductAt(pos)?.returnedReason?.moreDetails = text.trim().toString()
                viewModel.updateSelectionState()
            }

            binding.reasonInput.addTextChangedListener(adapterTextWatcher)
        }
    }
}
