package app.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.favorites.FavoriteObservable
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.FavoriteType
import com.landerel.maf.data.usecases.home.Event
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.favorites.FavoritesPagerAdapter
import java.util.Observable
import java.util.Observer

/**
 * One list of favorites (optionally of a single type, argument "favoriteType"). Taps and long
 * taps (remove) go to the parent fragment's FavoriteItemListener. Observes list updates: a List
 * replaces the items, a PagerItem replaces them when its type is this tab's type.
 */
class FavoritesTabFragment : Fragment(), Observer {

    val items = ArrayList<Any>()

    private val tab: FavoriteType?
        get() = arguments?.getSerializable("favoriteType") as FavoriteType?

    private val listener: FavoriteItemListener?
        get() = parentFragment as? FavoriteItemListener

    private val favoritesAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_favorite, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.requireViewById<TextView>(R.id.textFavoriteTitle).text = when (item) {
                is FavoriteObservable -> "${getString(item.type.title)} (${item.count})"
                is Store -> item.name
                is Offer -> item.title
                is Event -> item.title
                else -> item.toString()
            }
            holder.itemView.setOnClickListener { listener?.onItemClick(item) }
            holder.itemView.setOnLongClickListener {
                if (item is FavoriteObservable) return@setOnLongClickListener false
                val index = items.indexOf(item)
                if (index != -1) {
                    items.removeAt(index)
                    notifyItemRemoved(index)
                }
                listener?.onItemRemove(tab, item)
                true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_favorites_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<RecyclerView>(R.id.recyclerFavorites).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = favoritesAdapter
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
