/*
 * Shows a mixed list of getting-here rows in a RecyclerView: a map image, a click-here text row
 * and instruction rows with an expandable description. Each item's type picks the holder that
 * onCreateViewHolder inflates. onBindViewHolder then casts the item to the class that matches that
 * holder, so an item's type must agree with its class or the cast throws. Taps on the map image
 * and on the text row both go to the same OnNavigateListener. The context used for strings and
 * image loading is captured when holders are created.
 */
package app.brimevio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.blogc.android.views.ExpandableTextView
import com.belongi.citycenter.R
import app.ui.util.setClickableHtml
import app.ui.util.setHtmlText
import app.ui.util.setOnSafeClickListener
import i.a0.a.g.f.widget.GlideRequests

class BrimeVioAdapter(private val listener: OnNavigateListener)  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set on every onCreateViewHolder from the parent; getContext throws
     * UninitializedPropertyAccessException if it is called before any holder exists.
     */
    private lateinit var context: Context

    /**
     * The list is declared covariant so a list of any BrimeVioItem subtype can be assigned; the
     * adapter only reads it, and assigning a new list does not by itself refresh the rows.
     */
    var items: ArrayList<out BrimeVioItem> = arrayListOf()


    override fun getItemCount(): Int {
        return items.size
    }

    fun getContext(): Context {
        return context
    }


    /**
     * The returned value becomes onCreateViewHolder's viewType, so an InstructionItem must report
     * 2 to get an instruction row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when {
            holder is InstructionViewHolder -> {
                item as InstructionItem
                holder.itemView.apply {
                    findViewById<TextView>(R.id.textTitle).text = item.instructionTitle
                    // New lines are passed on as break tags in the HTML text
                    findViewById<ExpandableTextView>(R.id.textDescription).setClickableHtml(item.instructionDescription.replace("\n", "<br/>"))
                    // post defers the updater until after this bind returns, running it later on
                    // the UI thread.
                    findViewById<ExpandableTextView>(R.id.textDescription).post(ReadMoreVisibilityUpdater(holder.itemView))
                    findViewById<TextView>(R.id.textReadMore).setHtmlText(this@BrimeVioAdapter.getContext().resources.getString(R.string.read_more))
                    // A new toggle listener is set on each bind, replacing the one left from the
                    // holder's previous item.
                    findViewById<TextView>(R.id.textReadMore).setOnClickListener (ReadMoreToggleListener(this@BrimeVioAdapter, holder.itemView))
                    // Switches the label and turns the arrow when the text expands or collapses
                    // Added once per holder view; later binds reuse the same listener
                    if (findViewById<ExpandableTextView>(R.id.textDescription).getTag(R.id.textDescription) == null) {
                    // The tag marks the view as already wired; without it, each rebind of a
                    // recycled holder would stack another expand listener. The listener looks its
                    // views up in holder.itemView, which stays the same across binds.
                    findViewById<ExpandableTextView>(R.id.textDescription).setTag(R.id.textDescription, true)
                    findViewById<ExpandableTextView>(R.id.textDescription).addOnExpandListener (object : ExpandableTextView.OnExpandListener {
                        override fun onExpand(view: ExpandableTextView) {
                            findViewById<TextView>(R.id.textReadMore).setHtmlText(this@BrimeVioAdapter.getContext().resources.getString(R.string
                                    .read_less))
                            // Turns the arrow to 180 degrees over 750 ms on expand; onCollapse
                            // turns it back to 0.
                            findViewById<ImageView>(R.id.imageReadMore).animate().rotation(180f).setDuration(750).start()
                        }

                        override fun onCollapse(view: ExpandableTextView) {
                            findViewById<TextView>(R.id.textReadMore).setHtmlText(this@BrimeVioAdapter.getContext().resources.getString(R.string
                                    .read_more))
                            findViewById<ImageView>(R.id.imageReadMore).animate().rotation(0f).setDuration(750).start()
                        }
                    })
                    }


                }
            }
            holder is MapImageViewHolder -> {
                item as MapImageItem
                holder.itemView.apply {
                    (com.bumptech.glide.Glide.with(this@BrimeVioAdapter.getContext()) as GlideRequests)
                            .load(item.url)
                            .centerCrop()
                            .into(findViewById<ImageView>(R.id.imageMap))
                }
                // Tapping the map asks the listener to navigate, the same action as the text row's
                // link.
                holder.itemView.findViewById<ImageView>(R.id.imageMap).setOnSafeClickListener {
                    listener.onNavigateClicked()
                }
            }
            holder is TextViewHolder -> {
                item as TextItem
                holder.itemView.findViewById<TextView>(R.id.textClickHere)
                        .setOnSafeClickListener {
                            listener.onNavigateClicked()
                        }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // 0: map image, 1: text, 2: instruction; any other type falls back to the map image
        return when (viewType) {
            0 -> MapImageViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_brimevio_image, parent, false))
            1 -> TextViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_brimevio_text, parent, false))
            2 -> InstructionViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_brimevio_instruction, parent, false))
            else -> MapImageViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_brimevio_image,parent,false))

        }
    }

    interface BrimeVioItem {
        val type: Int
    }

    /**
     * Declares no type of its own, so implementers must return 2; with any other value the row
     * gets another holder and the cast in onBindViewHolder fails.
     */
    interface InstructionItem: BrimeVioItem  {
        val instructionTitle: String
        val instructionDescription: String
    }

    class MapImageViewHolder(view: View): RecyclerView.ViewHolder(view)
    class TextViewHolder(view: View): RecyclerView.ViewHolder(view)
    class InstructionViewHolder(view: View): RecyclerView.ViewHolder(view)

    class MapImageItem(val url:String): BrimeVioItem{
        override val type: Int
            get() = 0
    }

    class TextItem(): BrimeVioItem{
        override val type: Int
            get() = 1
    }

    interface OnNavigateListener {
        fun onNavigateClicked()
    }
}
