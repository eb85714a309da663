/*
 * Renders UspData items as data-bound banner rows and reports taps to the caller. The base class
 * hands each item to the four-argument bind. This adapter only inflates the layout, gives the item
 * to the binding and sets a click that passes the item and its position to onItemClicked.
 */
package app.home.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UspBinding
import app.indoor.banner.TitleRecyclerBase
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.home.UspData

class BannerAdapter(
    val onItemClicked: (usp: UspData, position: Int) -> Unit
) : TitleRecyclerBase() {

    inner class BannerHolder(var binding: UspBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<UspBinding>(inflater, R.layout.item_home_moe_banner, parent, false)

        return BannerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any?, position: Int, size: Int) {
        // The cast throws if the base class supplies a null or non-UspData item.
        val usp = item as UspData

        (holder as? BannerHolder)?.binding?.setUsp(usp)

        holder.itemView.setOnSafeClickListener {
            // The second callback argument is the item position passed to this bind.
            onItemClicked.invoke(usp, position)
        }
    }
}
