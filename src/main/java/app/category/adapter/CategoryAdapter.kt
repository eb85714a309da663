/*
 * Shows a list of Category entries in a RecyclerView, one data-bound row per entry, and passes row
 * taps back to the caller as a position. A null category list shows no rows.
 */
package app.category.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.HomeCategoryListItemBinding
import app.ui.util.setOnSafeClickListener
import com.dranotix.calnedex.sdk.data.model.filter.Category

class CategoryAdapter(private val onItemClicked: (position: Int) -> Unit) : BaseListAdapter() {

    /**
     * A nullable list. When it is set to null, getItemCount returns 0, so no rows are shown.
     */
    var categories: List<Category>? = mutableListOf()


    override fun getItemCount(): Int {

        return categories?.size ?: 0

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The inflater is a base-class member. The !! throws if it is still null when a row is
        // created.
        val binding = HomeCategoryListItemBinding.inflate(inflater!!, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // This cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        val categoryViewHolder = holder as CategoryViewHolder

        attachClickListener(categoryViewHolder)


        categoryViewHolder.binding.category = categories?.get(position)
        // The lambda captures the position this row was bound with, and it passes that value to
        // onItemClicked.
        categoryViewHolder.binding.root.setOnSafeClickListener {
            this.onItemClicked.invoke(position)
        }

    }


    inner class CategoryViewHolder(itemBinding: HomeCategoryListItemBinding) : BaseViewHolder<HomeCategoryListItemBinding>(itemBinding)


}
