/*
 * Plain holder for one search result row; SearchResultsAdapter binds its views.
 */
package app.map.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
