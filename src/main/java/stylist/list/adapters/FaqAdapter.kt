/*
 * Lists FAQ entries read directly from the view model's faqsLiveData. The item count and each
 * bound entry use the current value at the moment of each call, so no copy of the list is kept.
 * The adapter creates its own inflater when it is attached to a RecyclerView, and that attachment
 * has to happen before any view holder is created.
 */
package stylist.list.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.stylist.databinding.FaqItemBinding
import app.ui.lambda.StylistViewModel

class FaqAdapter(
    private val viewModel: StylistViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var inflater: LayoutInflater? = null
    private var context: Context? = null

    /**
     * The inflater is set only in onAttachedToRecyclerView, so the !! throws if a holder is
     * requested before the adapter is attached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding = FaqItemBinding.inflate(
            inflater!!, parent, false
        )
        return FaqViewHolder(binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        /**
         * Faq adapter does not extend [BaseListAdapter].
         * So, initialize context and inflater in here instead.
         */
        this.context = recyclerView.context
        this.inflater = LayoutInflater.from(context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both the entry and the bound position come from holder.adapterPosition rather than from
        // the position argument. When the LiveData value or its faqs list is null, a null faq is
        // bound.
        val faq = viewModel.faqsLiveData.value?.faqs?.get(holder.adapterPosition)
        holder as FaqViewHolder
        holder.binding.setViewModel(viewModel)
        holder.binding.setPosition(holder.adapterPosition)
        holder.binding.setFaq(faq)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // When either the value or its faqs list is null, the count is 0 and no rows are shown.
        return viewModel.faqsLiveData.value?.faqs?.size ?: 0
    }

    inner class FaqViewHolder(val binding: FaqItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
