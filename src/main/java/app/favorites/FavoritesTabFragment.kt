package app.favorites

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.FavoriteType
import com.landerel.maf.screens.favorites.FavoritesPagerAdapter
import java.util.Observable
import java.util.Observer

/**
 * One list of favorites (optionally of a single type, argument "favoriteType"). Taps and confirmed
 * removals go to the parent fragment's FavoriteItemListener. Observes list updates: a List
 * replaces the items, a PagerItem replaces them when its type is this tab's type.
 */
class FavoritesTabFragment : Fragment(), Observer {

    @JvmField
    val items = ArrayList<Any>()

    @JvmField
    var tab: FavoriteType? = null

    @JvmField
    var listener: FavoriteItemListener? = null

    @JvmField
    internal val favoritesAdapter = FavoritesAdapter(items)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? FavoriteItemListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tab = arguments?.getSerializable("favoriteType") as FavoriteType?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_favorites_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<RecyclerView>(R.id.recyclerFavorites).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = favoritesAdapter
        }
        // A tap on a row's favourite image asks before removing it; a tap elsewhere opens the item.
        favoritesAdapter.itemClickListener = { clicked, position, item ->
            if (clicked.id == R.id.imageFavorite) {
                AlertDialog.Builder(requireContext()).setMessage(R.string.action_remove_favorite_item)
                    .setPositiveButton(R.string.ok, FavoriteRemoveDialogListener(this, position, item))
                    .setNegativeButton(R.string.cancel, FavoriteDialogNoOpListener.INSTANCE).show()
            } else {
                listener?.onItemClick(item)
            }
        }
    }

    override fun update(observable: Observable?, arg: Any?) {
        val newItems = when (arg) {
            is FavoritesPagerAdapter.PagerItem -> if (arg.type == tab) arg.favoritesList else return
            is List<*> -> arg.filterNotNull()
            else -> return
        }
        items.clear()
        items.addAll(newItems)
        favoritesAdapter.notifyDataSetChanged()
    }
}
