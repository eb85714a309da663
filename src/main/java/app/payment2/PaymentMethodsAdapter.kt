/*
 * Shows the view model's card list in a RecyclerView with two row layouts: a Tabby row for
 * TabbyCard entries and a regular card row for every other entry. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder hands the
 * view model, the card and its position to that binding. Both the count and each bound row read
 * viewModel.cards at call time, so the adapter keeps no copy of the list.
 */
package app.payment2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding
import app.ui.binding.TabbyCardBinding
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.cards.TabbyCard

class PaymentMethodsAdapter(val viewModel: PaymentMethodsViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_TABBY = 0
        private const val ITEM_CARD = 1
    }

    /**
     * Zero rows while cards holds no value, so nothing is bound before a list arrives.
     */
    override fun getItemCount(): Int = viewModel.cards.value?.size ?: 0

    /**
     * A null card also falls to ITEM_CARD, since null is not a TabbyCard.
     */
    override fun getItemViewType(position: Int): Int = if (viewModel.getCard(position) is TabbyCard) ITEM_TABBY else ITEM_CARD



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ITEM_TABBY -> {
            TabbyViewHolder2(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_calnedex_tabby_method, parent, false))
        }
        ITEM_CARD -> {
            CardViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_calnedex_payment_method, parent, false))
        }
        else -> {
            // Reached only for a view type that getItemViewType never returns.
            throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Each branch calls executePendingBindings so the new values apply at once, and a recycled row
     * does not keep showing its previous card until the next frame.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { // set data
        if (holder is TabbyViewHolder2) {
            val binding : TabbyCardBinding = holder.binding
            binding.setPaymentInfo(viewModel)
            // A non-tabby card binds as null here.
            binding.setTabbyCard(viewModel.getCard(position) as? TabbyCard)
            // The Tabby layout receives the position under the name count.
            binding.setCount(position)
            binding.executePendingBindings()
        } else if (holder is CardViewHolder) {
            val binding : CardItemBinding = holder.binding
            binding.setViewModel(viewModel)
            binding.setCard(viewModel.getCard(position))
            binding.setPosition(position)
            binding.executePendingBindings()
        }
    }

    inner class TabbyViewHolder2(itemBinding: TabbyCardBinding) : app.ui.base.adapter.BaseViewHolder<app.ui.binding.TabbyCardBinding>(
        itemBinding)

    inner class CardViewHolder(itemBinding: CardItemBinding) : app.ui.base.adapter.BaseViewHolder<app.ui.binding.CardItemBinding>(
        itemBinding)
}
