/*
 * Shows category rows in a RecyclerView. Each row displays an item's name and destination count,
 * and tapping a row passes that item to the callback given at construction. Callers replace
 * datasource directly, and this adapter calls no notify method itself, so the caller must notify
 * it for the list to redraw.
 */
package app.screens.categorylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import kotlinx.android.synthetic.main.item_category_list.view.textContentCount
import kotlinx.android.synthetic.main.item_category_list.view.textName

class CategoryAdapter(private val onItemClicked: (CategoryItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var datasource: ArrayList<CategoryItem> = arrayListOf()

    override fun getItemCount(): Int = datasource.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val category = datasource[position]

        with(holder.itemView) {
            textName.text = category.name
            textContentCount.text = category.destinationCount.toString()
            // The listener is set again on each bind, so a recycled row always reports the
            // category now at its position.
            setOnSafeClickListener { onItemClicked(category) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_category_list, parent, false)
        )
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface CategoryItem {
        val name: String?
        val destinationCount: Int
    }
}
