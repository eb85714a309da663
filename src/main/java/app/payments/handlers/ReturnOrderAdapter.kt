/*
 * RecyclerView adapter that lists the view model's return methods as selectable rows. Each method
 * maps to a view type (online 1, in-store 2), which picks the layout and holder class. Both holder
 * kinds get a click listener when created and draw themselves as selected when their position
 * equals selectedPosition. Assigning selectedPosition runs SelectedPositionObserver, which redraws
 * the old and new rows, writes the chosen method into the return order and has the view model
 * recompute canSubmit. The inflater is only set once the adapter is attached, so holders can only
 * be created after that.
 */
package app.payments.handlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding.ReturnMethodBinding
import app.ui.binding.ReturnMethodBinding3
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderMethods
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ReturnOrderAdapter(val viewModel: ReturnOrderViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var inflater: LayoutInflater
    lateinit var context: Context
    /**
     * Starts at 1 when the order already uses RETURN_IN_STORE, otherwise 0. Index 1 is treated as
     * the in-store row of returnMethods, which the view model fills from
     * ReturnOrderMethods.values() in declaration order.
     */
    var selectedPosition by SelectedPositionObserver(
        if (viewModel.returnOrder.value?.returnMethod == ReturnOrderMethods.RETURN_IN_STORE) 1 else
            0,
        this)

    override fun getItemCount(): Int {
        return viewModel.returnMethods.value?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // With no methods loaded, the base view type is used and getReturnMethodAt is not called.
        if (itemCount == 0) return super.getItemViewType(position)

        val returnMethod = viewModel.getReturnMethodAt(position)
        // These numbers must match the branches in onCreateViewHolder; any other method falls
        // through to the base type and gets an empty placeholder row.
        return when (returnMethod) {
            ReturnOrderMethods.RETURN_ONLINE -> 1
            ReturnOrderMethods.RETURN_IN_STORE -> 2
            else -> super.getItemViewType(position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.context = recyclerView.context
        // Both lateinit fields are set only here, so onCreateViewHolder would throw if it ran
        // before the adapter was attached.
        inflater = LayoutInflater.from(context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is InStoreViewHolder -> {
                holder.binding.setMethodOption(viewModel)
                // absoluteAdapterPosition is read at bind time, so the row shows the method at its
                // current position, not at the position passed in.
                holder.binding.setReturnMethod(viewModel.getReturnMethodAt(
                    holder.absoluteAdapterPosition
                ))
                holder.binding.setSelected(holder.absoluteAdapterPosition == selectedPosition)
                holder.binding.executePendingBindings()
            }

            is OnlineViewHolder -> {
                holder.binding.setSelectedOption(viewModel)
                holder.binding.setReturnMethod(viewModel.getReturnMethodAt(
                    holder.absoluteAdapterPosition
                ))
                holder.binding.setConfirmed(holder.absoluteAdapterPosition == selectedPosition)
                holder.binding.executePendingBindings()

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            1 -> {
                val binding: ReturnMethodBinding3 = DataBindingUtil.inflate(
                    inflater, R.layout.item_return_order_online, parent, false
                )
                OnlineViewHolder(binding)
            }

            2 -> {
                val binding: ReturnMethodBinding = DataBindingUtil.inflate(
                    inflater, R.layout.item_return_order_in_store, parent, false
                )

                InStoreViewHolder(binding)
            }

            else -> object : ViewHolder(View(parent.context)) {}
        }
    }

    inner class OnlineViewHolder(val binding: ReturnMethodBinding3) : ViewHolder(binding.root) {
        init {
            // The listener gets both the adapter and this holder, so it can read the holder's
            // current position when clicked.
            itemView.setOnClickListener(ItemPositionClickListener(this@ReturnOrderAdapter, this))
        }
    }

    inner class InStoreViewHolder(val binding: ReturnMethodBinding) : ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener(PositionClickListener(this@ReturnOrderAdapter, this))
        }
    }

    /**
     * Delegate behind selectedPosition. ObservableProperty stores every assigned value, so an
     * out-of-range value is still kept; afterChange only skips the redraw and order update in that
     * case.
     */
    class SelectedPositionObserver constructor(
        initialValue: Int,
        private val adapter: ReturnOrderAdapter
    ) :
        ObservableProperty<Int>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int,
        ) {
            // Accepts only a real row index below the method count. For example, with two methods,
            // 0 and 1 pass, while NO_POSITION (-1) and 2 do not.
            val isValidClick = newValue != RecyclerView.NO_POSITION && newValue < (adapter.viewModel.returnMethods.value?.size ?: 0)

            if (isValidClick) {
                // Redraws the previous row to clear its highlight and the new row to show it. If
                // both values are the same, that row is redrawn twice.
                adapter.notifyItemChanged(oldValue)
                adapter.notifyItemChanged(newValue)
                val order = adapter.viewModel.returnOrder.value
                // The size check above guarantees returnMethods is non-null and the index is in
                // range, so the !! cannot throw here; the write is skipped when there is no order.
                order?.returnMethod = adapter.viewModel.getReturnMethodAt(newValue)!!
                // Recomputing here matters because the address rule for canSubmit depends on the
                // method just chosen.
                adapter.viewModel.updateSelectionState()
            }
        }
    }
}
