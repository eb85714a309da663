/*
 * Lists plate search results followed by one fixed call-us row, and forwards taps on either kind
 * of row to a SearchResultListener. results is a public list the owner fills or replaces; the
 * adapter keeps no other state. Row type is decided purely by position: every index below
 * results.size is a result row and the index equal to results.size is the call-us row.
 */
package app.fenlator.plate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.getImageLoader
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.fenlator.MapPosition
import com.landerel.maf.data.usecases.fenlator.VehiclePlateSearchResult

class VehiclePlateSearchResultAdapter(
		private val vehiclePlateSearchResultAdapterListener: SearchResultListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * The owner must notify the adapter after changing this list, since nothing in the adapter
	 * does so.
	 */
	var results = arrayListOf<VehiclePlateSearchResult>()

	interface SearchResultListener {
		fun onShowLocationClicked(mapPosition: MapPosition, mapUrl: String)
		fun onCallUsClicked()
	}

	// One extra row at the end for the "call us" item
	override fun getItemCount(): Int {
		return results.size + 1
	}

	override fun getItemViewType(position: Int): Int {
		// With 3 results, positions 0 to 2 are result rows and position 3 is call-us; with no
		// results, position 0 is call-us.
		return if (position == results.size) {
			VIEW_TYPE_CALL_US
		} else {
			VIEW_TYPE_RESULT
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val viewHolder: RecyclerView.ViewHolder = when(viewType) {
			VIEW_TYPE_CALL_US -> {
				val view = LayoutInflater.from(parent.context)
						.inflate(R.layout.item_vehicle_plate_search_callus, parent, false)

				CallUsViewHolder(view)
			}

			VIEW_TYPE_RESULT -> {
				val view = LayoutInflater.from(parent.context)
						.inflate(R.layout.item_vehicle_plate_search_result_list, parent, false)

				ResultViewHolder(view)
			}

			else -> throw IllegalArgumentException("Invalid view type")
		}

		return viewHolder
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is ResultViewHolder) {
			// Only result rows reach this branch, so position is always below results.size here.
			val result = results[position]

			// Loads the thumbnail into the plate image, showing the placeholder drawable while it
			// loads.
			holder.itemView.findViewById<ImageView>(R.id.imageSearchResultPlate).context.getImageLoader()
					.load(result.thumbnail)
					.placeholder(R.drawable.ic_book_a_ride)
					.into(holder.itemView.findViewById<ImageView>(R.id.imageSearchResultPlate))

			holder.itemView.findViewById<TextView>(R.id.textSearchResultPlate).text = result.plate
			holder.itemView.findViewById<TextView>(R.id.textSearchResultPlateSource).text = result.plateSource
			holder.itemView.findViewById<TextView>(R.id.textSearchResultLevel).text = result.zone
			// Listeners are set again on every bind, so a recycled row always reports the map
			// position and URL of the result it now shows.
			holder.itemView.findViewById<View>(R.id.textShowMapLocation).setOnSafeClickListener {
				vehiclePlateSearchResultAdapterListener.onShowLocationClicked(result.mapPosition, result.mapUrl)
			}

		} else if (holder is CallUsViewHolder) {
			holder.itemView.findViewById<View>(R.id.buttonVehiclePlateSearchCallUs).setOnSafeClickListener {
				vehiclePlateSearchResultAdapterListener.onCallUsClicked()
			}
		}
	}

	private class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

	private class CallUsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

	companion object {
		/**
		 * These values tie getItemViewType to onCreateViewHolder; any other value makes
		 * onCreateViewHolder throw.
		 */
		private const val VIEW_TYPE_RESULT = 0
		private const val VIEW_TYPE_CALL_US = 1
	}
}
