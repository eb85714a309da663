/*
 * Plain ViewHolder for instruction cards; InstructionAdapter looks up the child views by id on
 * every bind.
 */
package app.map.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class InstructionViewHolder(view: View) : RecyclerView.ViewHolder(view)
