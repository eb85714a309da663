/*
 * Lists Store entries as data-bound rows. Besides handing the store to the binding, it fills the
 * subcategory, name and a location line directly through view lookups. Taps report the store and
 * its bind-time position to onItemClicked.
 */
package app.home.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreBindingBase
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.stores.Store

class StoreAdapter(datasource: ArrayList<Store>, val onItemClicked: (store: Store, position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Data source
    private val stores: ArrayList<Store> = datasource

    /**
     * As a data class, holders compare equal when their bindings are equal.
     */
    data class Holder(var binding: StoreBindingBase) : RecyclerView.ViewHolder(binding.root)

    // Returns size of data list
    override fun getItemCount() = stores.size

    // Load the views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<StoreBindingBase>(inflater, R.layout.item_explore_moe, parent, false)
        return Holder(binding)
    }

    // Bind the Item at given position to the view holder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws if the holder did not come from this adapter's onCreateViewHolder.
        val holder = holder as Holder

        val store: Store = stores[position]

        holder.binding.store = stores[position]

        holder.itemView.findViewById<TextView>(R.id.titleSection).text = store.subcategory
        holder.itemView.findViewById<TextView>(R.id.titleBrand).text = store.name

        // Cleared first because holders are reused; the next steps add the floor and then the
        // entrance. For example, floor Level 1 and entrance North give "Level 1, North", and a
        // null floor with entrance North gives ", North".
        holder.itemView.findViewById<TextView>(R.id.locationSubtitle).text = ""
        if (store.floor != null) {
            holder.itemView.findViewById<TextView>(R.id.locationSubtitle).text = store.floor
        }
        if (store.entrance != null) {
            holder.itemView.findViewById<TextView>(R.id.locationSubtitle).append(", ${store.entrance}")
        }

        holder.itemView.setOnSafeClickListener {
            onItemClicked.invoke(store, position)
        }
    }
}
