/*
 * Binds each Store in a horizontal list to a layout. It sets the store on the data-binding
 * variable, then fills the subcategory, name and a location line built from floor and entrance.
 * Tapping a row calls onItemClicked with the store and its position.
 */
package app.campaign.details

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreImageBinding as ItemParticipatingBrandMoeBinding
import androidx.databinding.DataBindingUtil
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.stores.Store

class StoresAdapter(val datasource: ArrayList<Store>, val onItemClicked: (Store, Int)  -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    data class Holder(
        val binding: ItemParticipatingBrandMoeBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return datasource.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as Holder

        datasource[position].run {
            // Gives the whole store to the layout's binding variable; the text views below are
            // also filled by hand.
            holder.binding.setStore(this)
            holder.itemView.findViewById<TextView>(R.id.titleSection).text = subcategory
            holder.itemView.findViewById<TextView>(R.id.titleBrand).text = name
            // Floor "L1" with entrance "North" gives "L1, North"; a null floor with entrance
            // "North" gives ", North"; a null entrance leaves only the floor.
            holder.itemView.findViewById<TextView>(R.id.locationSubtitle).text = floor ?: ""
            entrance?.let { holder.itemView.findViewById<TextView>(R.id.locationSubtitle).append(", $it")}
            // Passes the position this row had when it was bound.
            holder.itemView.setOnSafeClickListener { onItemClicked(this, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            DataBindingUtil.inflate<ItemParticipatingBrandMoeBinding>(
                LayoutInflater.from(parent.context), R.layout.item_participating_brand_moe, parent, false
            )
        )
    }
}
