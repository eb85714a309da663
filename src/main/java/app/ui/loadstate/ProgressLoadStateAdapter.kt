/*
 * Adds a paging load-state row to a list; the row plays an animated progress image while the next
 * page loads.
 */
package app.ui.loadstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.bumptech.glide.Glide

class ProgressLoadStateAdapter : LoadStateAdapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        holder as LoadStateViewHolder
        // The image is reloaded on every bind, and it is set to GONE for every state other than
        // Loading, including NotLoading and Error.
        Glide.with(holder.itemView.context)
                .load(R.raw.mafgif)
                .into(holder.progressImage)

        holder.progressImage.visibility  = if(loadState is LoadState.Loading) View.VISIBLE else View.GONE


    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {

        // Each holder inflates its own load_state_item layout from the parent's context.
        return LoadStateViewHolder(parent);

    }

    class LoadStateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.load_state_item, parent, false)) {
        val progressImage: ImageView = itemView.findViewById(R.id.imageProgress)
    }

}
