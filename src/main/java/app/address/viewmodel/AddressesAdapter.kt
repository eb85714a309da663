/*
 * Shows the view model's headers list in a RecyclerView as three kinds of row: a primary address
 * header, a saved-addresses header and address rows. The item count and row types are read from
 * viewModel.headers.value on every call, and the adapter keeps no copy of the list. Changes to
 * that value therefore show only once the adapter is notified. The inflater is captured when the
 * adapter is attached to a RecyclerView, and that must happen before any holder is created.
 */
package app.address.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressItemBinding as ItemAddressesListBinding
import app.ui.binding.PrimaryAddressHeaderBinding as ItemPrimaryAddressHeaderBinding
import app.ui.binding.ButtonGuidelineBinding as ItemSavedAddressesHeaderBinding
import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import com.dranotix.malls.features.calnedex.data.model.addresses.PrimaryAddressHeader
import com.dranotix.malls.features.calnedex.data.model.addresses.SavedAddressesHeader

class AddressesAdapter(private val viewModel: ShippingAddressHeadersViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater? = null
    private lateinit var context: Context

    /**
     * A null headers value gives an empty list with zero rows.
     */
    override fun getItemCount(): Int = viewModel.headers.value?.size ?: 0

    /**
     * The type codes are 1 for the primary header, 2 for the saved header and 3 for an address.
     * Any other item falls back to the default type 0, which onCreateViewHolder turns into an
     * empty placeholder view.
     */
    override fun getItemViewType(position: Int): Int {
        if (itemCount != 0) {
            when (viewModel.headers.value?.get(position)) {
                is PrimaryAddressHeader -> return 1
                is SavedAddressesHeader -> return 2
                is Address -> return 3
            }
        }
        return super.getItemViewType(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The inflater is set here because onCreateViewHolder uses inflater!! and would throw if
        // attachment had not happened first.
        context = recyclerView.context
        inflater = LayoutInflater.from(context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PrimaryHeaderHolder) {
            holder.binding.also {
                it.model = viewModel
                // The primary header is enabled only when the list holds exactly two items. For
                // example, a list of header, saved header and one address has three items, so the
                // header is disabled.
                it.isEnabled = viewModel.headers.value?.size == 2
            }.executePendingBindings()
        } else if (holder is SavedHeaderHolder) {
            holder.binding.also {
                it.setButtonModel(viewModel)
            }.executePendingBindings()
        } else if (holder is AddressHolder) {
            holder.binding.also {
                it.setViewModel(viewModel)
                // Uses the bound position; the cast throws if that
                // item is not an Address.
                it.setAddress(viewModel.headers.value?.get(position) as Address?)
            }.executePendingBindings()
        }
    }

    /**
     * Maps the type codes from getItemViewType back to holders. Each binding is inflated with
     * parent for layout parameters but is not attached to it, because the RecyclerView adds the
     * row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            1 -> {
                PrimaryHeaderHolder(ItemPrimaryAddressHeaderBinding.inflate(inflater!!, parent, false))
            }
            2 -> {
                SavedHeaderHolder(ItemSavedAddressesHeaderBinding.inflate(inflater!!, parent, false))
            }
            3 -> {
                AddressHolder(ItemAddressesListBinding.inflate(inflater!!, parent, false))
            }
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }

    /**
     * Each holder keeps its binding so that onBindViewHolder can set variables and flush them at
     * once with executePendingBindings.
     */
    inner class PrimaryHeaderHolder(val binding: ItemPrimaryAddressHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SavedHeaderHolder(val binding: ItemSavedAddressesHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AddressHolder(val binding: ItemAddressesListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
