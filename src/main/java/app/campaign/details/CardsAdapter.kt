/*
 * Binds each Card in a horizontal list to an image-and-text layout. Each row gets the loaded
 * image, title, description and an underlined link label. Tapping the label or the image calls
 * onItemClicked with that card. onCreateViewHolder saves the parent's context, and bind uses it
 * for the fallback label.
 */
package app.campaign.details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTitleBinding as ItemDiscoverMoreItemMoeBinding
import androidx.databinding.DataBindingUtil
import app.ui.util.getImageLoader
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.campaign.Card

class CardsAdapter(val datasource: ArrayList<Card>, val onItemClicked: (Card) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    data class Holder(
        val binding: ItemDiscoverMoreItemMoeBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return datasource.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe as long as every holder comes from onCreateViewHolder, which only makes Holder.
        holder as Holder

        datasource[position].run {
            holder.itemView.context.getImageLoader().load(image).into(holder.binding.icon)
            holder.binding.value.text = title
            holder.binding.subtitle.text = description
            // A null linkLabel falls back to the read_more_discover string from the context saved
            // in onCreateViewHolder.
            holder.binding.title.text = linkLabel ?: context.getString(R.string.read_more_discover)
            holder.binding.title.paint?.isUnderlineText = true
            holder.binding.title.setOnSafeClickListener { onItemClicked(this) }
            holder.binding.icon.setOnSafeClickListener { onItemClicked(this) }
        }
    }

    /**
     * Set on each onCreateViewHolder call; reading it before any holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return Holder(
            DataBindingUtil.inflate<ItemDiscoverMoreItemMoeBinding>(
                LayoutInflater.from(parent.context), R.layout.item_discover_more_item_moe, parent, false
            )
        )
    }
}
