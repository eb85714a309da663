package app.holder.layout

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base Layout ViewHolder. Implements Binding methods.
 */
abstract class BaseViewHolder
/**
 * A null view throws here, at construction.
 */
constructor(view: View?) : RecyclerView.ViewHolder(view!!) {

    /**
     * Bind view
     */
    abstract fun bind(position: Int)

}
