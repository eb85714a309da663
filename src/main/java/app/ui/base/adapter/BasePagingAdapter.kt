package app.ui.base.adapter

import android.view.View
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Paged list adapter whose row taps are passed to the listener with the row's position.
 * Subclasses bind their rows and then call super.onBindViewHolder.
 */
abstract class BasePagingAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, VH>(diffCallback) {

    private var itemClickListener: ((View, Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (View, Int) -> Unit) {
        this.itemClickListener = onItemClickListener
    }

    /**
     * Passes a click on the holder's row to the listener; dropped while the row has no position.
     */
    fun onItemClick(view: View, holder: RecyclerView.ViewHolder) {
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            itemClickListener?.invoke(view, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener { onItemClick(it, holder) }
    }
}
