package app.ui.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over data-bound rows. The inflater and context come from the RecyclerView it is
 * attached to; row clicks are passed to the listener with the row's position.
 */
abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemClickListener: ((View, Int) -> Unit)? = null

    private var recyclerView: RecyclerView? = null

    protected var inflater: LayoutInflater? = null

    protected var context: Context? = null

    /**
     * Sets on item click listener
     */
    fun setOnItemClickListener(onItemClickListener: (View, Int) -> Unit) {
        this.itemClickListener = onItemClickListener
    }

    /**
     * Makes a tap on the holder's row a click on its item.
     */
    fun attachClickListener(holder: BaseViewHolder<*>) {
        holder.itemView.setOnClickListener(ItemClickListener(this, holder))
    }

    /**
     * Passes a click on the holder's row to the listener; dropped while the row has no position.
     */
    fun dispatchItemClick(view: View, holder: BaseViewHolder<*>) {
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            itemClickListener?.invoke(view, position)
        }
    }

    /**
     * Reports a click on the row at position, with that row's view.
     */
    fun triggerItemClick(position: Int) {
        val view = recyclerView?.findViewHolderForAdapterPosition(position)?.itemView ?: return
        itemClickListener?.invoke(view, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        context = recyclerView.context
        inflater = LayoutInflater.from(recyclerView.context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
