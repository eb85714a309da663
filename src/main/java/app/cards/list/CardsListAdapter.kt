/*
 * Renders the view model's flat list, which mixes header objects with Card items, as three kinds
 * of rows. getItemViewType maps each element's type to 1, 2 or 3, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder hands it the view model and, for card rows, the Card. The
 * inflater is created only in onAttachedToRecyclerView, so the adapter must be attached before any
 * holder is made.
 */
package app.cards.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding2 as ItemCardsListBinding
import app.ui.binding.TextButtonBinding as ItemPrimaryCardHeaderBinding
import app.ui.binding.ItemSavedCardsHeaderBinding
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import com.dranotix.malls.features.calnedex.data.model.cards.PrimaryCardHeader
import com.dranotix.malls.features.calnedex.data.model.cards.SavedCardHeader

class CardsListAdapter(
        val viewModel: CardsListViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var inflater: LayoutInflater? = null

    var context: Context? = null

    override fun getItemCount(): Int {
        // A null list, as before the first load, shows no rows.
        return viewModel.cards.value?.size ?: 0
    }

    override
    fun getItemViewType(position: Int):Int =
        when {
            // With no items, or with an element of another type, the default type is returned; the
            // else branch of onCreateViewHolder turns it into an empty placeholder view.
            itemCount == 0 -> super.getItemViewType(position)
            else -> when (viewModel.cards.value?.get(position)) {

                is PrimaryCardHeader -> 1

                is SavedCardHeader -> 2

                is Card -> 3

                else -> super.getItemViewType(position)
            }

        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
        inflater = LayoutInflater.from(context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {

        when (holder) {

            is PrimaryCardHeaderViewHolder->{
                holder.binding.item=viewModel
                // Applies the new variables at once, so the row is correct before it is drawn.
                holder.binding.executePendingBindings()
            }

            is SavedCardHeaderViewHolder -> {

                holder.binding.model=viewModel

                // The saved-cards header is enabled only when it is the last element, that is,
                // when no card follows it.
                holder.binding.enabled=viewModel.cards.value?.lastOrNull() is SavedCardHeader

                holder.binding.executePendingBindings()
            }

            is CardViewHolder -> {

                holder.binding.presenter=viewModel

                // Nullable cast: if the list is null, the binding receives a null card.
                val card = viewModel.cards.value?.get(position) as Card?

                holder.binding.card=card

                holder.binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {

                1 -> {

                    // The !! throws if the adapter was never attached.
                    val binding = ItemPrimaryCardHeaderBinding.inflate(inflater!!, parent, false)

                    PrimaryCardHeaderViewHolder(binding)
                }

                2 -> {

                    val binding = ItemSavedCardsHeaderBinding.inflate(inflater!!, parent, false)

                    SavedCardHeaderViewHolder(binding)
                }

                3 -> {

                    val binding = ItemCardsListBinding.inflate(inflater!!, parent, false)

                    CardViewHolder(binding)

                }

                else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
            }

    inner class PrimaryCardHeaderViewHolder(
            val binding: ItemPrimaryCardHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)


    inner class SavedCardHeaderViewHolder(
            val binding: ItemSavedCardsHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)


    inner class CardViewHolder(
            val binding: ItemCardsListBinding
    ) : RecyclerView.ViewHolder(binding.root)


}
