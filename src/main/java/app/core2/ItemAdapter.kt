/*
 * A RecyclerView adapter in which each row is an AdapterItem that supplies its own view type and
 * its own binding. Subclasses only map view types to layout resources. onCreateViewHolder inflates
 * getItemLayout(viewType) into a bare holder. onBindViewHolder then hands the row's view to the
 * item at that position.
 */
package app.core2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom adapter that uses generic AdapterItem instead of specific ViewHolder
 */
abstract class ItemAdapter(protected val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField protected var items = ArrayList<AdapterItem<Any>>()

    fun setItems(items: ArrayList<out AdapterItem<*>>) {
        this.items.clear()
        // The unchecked cast lets items of any type parameter share one list. The adapter's own
        // list is replaced and every row is redrawn.
        this.items.addAll(items.map { it as AdapterItem<Any> })
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].bind(context, holder.itemView, this, position)
    }

    /**
     * viewType values come from the items' getViewType, so getItemLayout must return a layout for
     * every type that any item reports.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = getItemLayout(viewType)
        val view = LayoutInflater.from(context).inflate(layout, parent, false)
        return ItemViewHolder(view)
    }

    abstract fun getItemLayout(viewType: Int): Int

    @Suppress("unused") private class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
