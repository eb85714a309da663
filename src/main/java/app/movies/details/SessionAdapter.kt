/*
 * RecyclerView adapter that shows three row kinds from one mixed dataSource: cinema headers,
 * clickable session times, and separators. getItemViewType reads each item's type field, and
 * onCreateViewHolder uses it to pick the layout. onBindViewHolder then fills and styles headers
 * and sessions. The selection itself lives outside the adapter and is read through
 * getSelectedSession on each bind. Clicks go out through onItemClicked, using a listener that
 * keeps a reference to this adapter.
 */
package app.movies.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.movies.MovieSession

/**
 * These values go into the item classes' default type fields and are matched in
 * onCreateViewHolder. Each item kind needs its own value.
 */
private const val SESSION_TYPE = 0
private const val HEADER_TYPE = 1
private const val SEPARATOR_TYPE = 2

class SessionAdapter(
    val onItemClicked: (SessionItem) -> Unit,
    val getSelectedSession: () -> SessionItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and later used when binding to read colors. RecyclerView creates a
     * holder before it binds one, so it is set before first use.
     */
    private lateinit var context: Context
    /**
     * Callers replace or fill this list. Positions, counts and view types all come straight from
     * it.
     */
    var dataSource = arrayListOf<AdapterItem>()

    override fun getItemCount() = dataSource.size

    override fun getItemViewType(position: Int) = dataSource[position].type

    /**
     * Separator rows match neither branch, so nothing is bound for them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = dataSource[position]

        when (holder) {
            is SessionViewHolder -> {
                item as SessionItem
                holder.itemView.apply {

                    findViewById<TextView>(R.id.textMovieSession).text = item.session.time
                    setOnClickListener(SessionItemClickListener(this@SessionAdapter, item))

                    // The selection is read again on every bind. A rebind after the selection
                    // changes therefore updates the highlight.
                    val selectedSession = getSelectedSession()
                    if (selectedSession != null) {
                        // SessionItem is not a data class, so == compares instances. A row is
                        // highlighted only when the selector returns the same object that is in
                        // dataSource.
                        if (item == selectedSession) {

                            findViewById<FrameLayout>(R.id.layoutRoot)
                                .setBackgroundResource(R.color.movieSessionSelectedColor)

                            findViewById<TextView>(R.id.textMovieSession).setTextColor(
                                this@SessionAdapter.context.resources.getColor(R.color.solidWhite)
                            )

                        } else {
                            // Views are recycled, so a row that is not selected must reset both
                            // its background and its text color. Otherwise it could keep the
                            // highlight from an earlier binding.
                            applyDefaultStyle(this)
                        }
                    } else {
                        applyDefaultStyle(this)
                    }

                }
            }
            is HeaderViewHolder -> {
                item as HeaderItem
                holder.itemView.apply {
                    findViewById<TextView>(R.id.textMovieSessionTitle).text = item.title
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        context = parent.context

        return when (viewType) {
            HEADER_TYPE -> HeaderViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_movie_session_header, parent, false)
            )
            SEPARATOR_TYPE -> SeparatorViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_movie_session_separator, parent, false)
            )
            SESSION_TYPE -> SessionViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_movie_session, parent, false)
            )
            else -> {
                SessionViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_movie_session_header, parent, false)
                )
            }
        }

    }

    /**
     * Requires a session layout that contains both layoutRoot and textMovieSession, and requires
     * context to be already set.
     */
    private fun applyDefaultStyle(itemView: View) {
        itemView.findViewById<FrameLayout>(R.id.layoutRoot).setBackgroundResource(R.drawable.shape_rectangle_white)
        itemView.findViewById<TextView>(R.id.textMovieSession).setTextColor(
            context.resources.getColor(R.color.white)
            )
    }

    class SessionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class SessionItem(val session: MovieSession, override val type: Int = SESSION_TYPE) : AdapterItem
    class HeaderItem(val title: String, override val type: Int = HEADER_TYPE) : AdapterItem
    class SeparatorItem(override val type: Int = SEPARATOR_TYPE) : AdapterItem

    /**
     * The type value is what getItemViewType returns for this item's position.
     */
    interface AdapterItem {
        val type: Int
    }

}
