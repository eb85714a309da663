/*
 * Shows one row per store and turns taps into calls to the two supplied callbacks. Rows are
 * inflated from a fixed layout, and each bind attaches new click handlers that capture that row's
 * store.
 */
package app.map.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.stores.Store

class MultiStoreAdapter(
  private val stores: ArrayList<Store>,
  private val onStoreSelected: (Store) -> Unit,
  private val onNavigateToStoreDetails: (Store) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount(): Int = stores.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder
    val store = stores[position]
    viewHolder.itemView.findViewById<TextView>(R.id.textStoreName).text = store.name

    viewHolder.itemView.setOnSafeClickListener {
      onStoreSelected(store)
    }

    // Tapping the navigate icon does the same as tapping the whole row: only the selection
    // callback runs.
    viewHolder.itemView.findViewById<View>(R.id.imageNavigate).setOnSafeClickListener {
      onStoreSelected(store)
    }

    // The details button reports the selection first, then asks for the store details.
    viewHolder.itemView.findViewById<View>(R.id.buttonStoreDetails).setOnSafeClickListener {
      onStoreSelected(store)
      onNavigateToStoreDetails(store)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(
      R.layout.item_multistore_list, parent,
      false
    )
    return MultiStoreViewHolder(view)
  }

  class MultiStoreViewHolder(
    itemView: View
  ) : RecyclerView.ViewHolder(itemView)
}
