/*
 * Shows a list of DistanceStep entries in a RecyclerView, one row per entry, each with its
 * description text and an icon chosen by the step's StepType. onCreateViewHolder inflates
 * item_distance_steps into a DistanceStepViewHolder, which looks up its two child views once.
 * onBindViewHolder then fills those views for the row's position. The list passed in is only read
 * here, so its size and order decide the rows.
 */
package app.map.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.screens.mapscreen.DistanceStep
import com.bumptech.glide.Glide

class DistanceStepAdapter(private val context: Context, private val distanceSteps: ArrayList<DistanceStep>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return distanceSteps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DistanceStepViewHolder
        // instances.
        val viewHolder = holder as DistanceStepViewHolder
        val distanceStep = distanceSteps[position]

        viewHolder.descriptionView.text = distanceStep.description
        // The when covers all three StepType values with no else branch, so a new StepType value
        // stops this from compiling until it is given a drawable.
        val imageResId = when (distanceStep.type) {
            StepType.ELEVATOR -> {
                R.drawable.icon_elevator_up
            }
            StepType.WALK -> {
                R.drawable.icon_walk
            }
            StepType.Escalator -> {
                R.drawable.icon_escalator
            }
        }

        // Glide loads the chosen drawable resource id into the row's image view.
        Glide.with(context).load(imageResId).into(viewHolder.typeImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_distance_steps, parent, false)
        return DistanceStepViewHolder(view)
    }


    class DistanceStepViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        val descriptionView = viewItem.findViewById<TextView>(R.id.textDescription)
        val typeImage = viewItem.findViewById<ImageView>(R.id.imageType)

    }

}
