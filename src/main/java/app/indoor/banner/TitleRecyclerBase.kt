package app.indoor.banner

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over items; each row is bound with its item, its position and the item count.
 */
abstract class TitleRecyclerBase : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any?>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, items[position], position, items.size)

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any?, position: Int, size: Int)
}
