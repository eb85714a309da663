/*
 * RecyclerView adapter that shows one ServiceViewHolder per CyreTorService in services and binds
 * each row's service and root click listener.
 */
package app.cyretor.errors

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import com.dranotix.malls.features.cyretor.data.model.CyreTorService

class ServicesAdapter : BaseListAdapter() {

    var services :List<CyreTorService>? = null

    /**
     * A null list shows zero rows rather than throwing.
     */
    override fun getItemCount() = services?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ServiceViewHolder
        attachClickListener(viewHolder)
        viewHolder.binding.setService(services?.get(position))
        viewHolder.binding.executePendingBindings()
        viewHolder.binding.rootLayout.setOnClickListener(ViewHolderClickListener(this,viewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // inflater must be non-null by the time RecyclerView creates views, or !! throws.
        return ServiceViewHolder(inflater!!)
    }
}
