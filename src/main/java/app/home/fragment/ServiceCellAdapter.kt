/*
 * Binds a list of home content entries to text cells. Each cell shows its entry's title and
 * reports taps through a listener tied to this adapter and the cell's holder.
 */
package app.home.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import app.home.feed.HomeContentEntry
import com.belongi.citycenter.R

/**
 * One cell per mall service of the home feed's services row, showing its title.
 */
class ServiceCellAdapter(private val dataSource: ArrayList<HomeContentEntry>) : BaseRecyclerAdapter<BaseViewHolder>() {

    override fun getDataCount() = dataSource.size

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            ServiceCellHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_service_cell, parent, false) as TextView)

    inner class ServiceCellHolder(private val titleText: TextView) : BaseViewHolder(titleText) {
        override fun bind(position: Int) {
            titleText.text = dataSource[position].title
            titleText.setOnClickListener(app.home.feed.HolderBindClickListener(this@ServiceCellAdapter, this))
        }
    }
}
