/*
 * Shows navigation Instructions as cards, each with its step number, its text and a turn, elevator
 * or escalator icon. Rows come from modifiedDataSource, a copy of datasource taken at
 * construction. Step numbers and the total are read from datasource itself, so a card keeps its
 * original number even if modifiedDataSource is reordered. The selected position lives in a
 * BehaviorRelay that starts at 0. Each live holder subscribes to it and posts a HolderAlphaUpdater
 * to its view on every change; holderDisposables tracks one subscription per holder across create,
 * detach and reattach.
 */
package app.map.ui

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.belongi.citycenter.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.zentario.navigationkit.instructionfactory.Instruction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class InstructionAdapter(private val context: Context, val datasource: ArrayList<Instruction>, val snapHelper: SnapHelper) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        datasource.size
    }

    /**
     * BehaviorRelay replays the latest position to each new subscriber, so a holder that
     * subscribes on attach gets the current selection at once.
     */
    var selectedPosition = BehaviorRelay.createDefault(0)

    /**
     * Pushes the position to every subscribed holder; the value is not checked against the item
     * count.
     */
    fun selectPosition(position: Int) {
        selectedPosition.accept(position)
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Maps each holder to its live subscription, so attach can skip holders that are already
     * subscribed and detach can find the subscription to drop.
     */
    private val holderDisposables = HashMap<RecyclerView.ViewHolder, Disposable>()

    private fun subscribeHolder(holder: InstructionViewHolder) {
        // addTo returns the same Disposable, so the map and compositeDisposable hold the one
        // instance that detach later removes.
        holderDisposables[holder] = selectedPosition.subscribe(
            { position ->
                holder.itemView.post(HolderAlphaUpdater(this@InstructionAdapter, holder, position)) }
            ).addTo(compositeDisposable)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Holders from onCreateViewHolder are already subscribed at their first attach, and this
        // check keeps them from getting a second subscription.
        if (!holderDisposables.containsKey(holder)) {
            subscribeHolder(holder as InstructionViewHolder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // CompositeDisposable.remove also disposes the subscription, so a detached holder gets no
        // position updates until it is attached again.
        holderDisposables.remove(holder)?.let { compositeDisposable.remove(it) }
    }

    /**
     * The row count follows modifiedDataSource, not datasource.
     */
    override fun getItemCount(): Int = modifiedDataSource.size

    var recyclerView: RecyclerView? = null

    /**
     * Filled once from datasource at construction; later changes to datasource are not copied in.
     */
    var modifiedDataSource = arrayListOf<Instruction>().apply { addAll(datasource) }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this@InstructionAdapter.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as InstructionViewHolder
        val instruction = modifiedDataSource[position]
        // The total is datasource's size; with 5 instructions, the second card reads "2" and "/
        // 5".
        viewHolder.itemView.findViewById<TextView>(R.id.textStepCount).text = "/ ${datasource.size}"
        // indexOf returns the first equal element in datasource, so the number is the
        // instruction's place in the original list plus one; an instruction missing from
        // datasource shows 0.
        viewHolder.itemView.findViewById<TextView>(R.id.textStepIndex).text = "${datasource.indexOf(modifiedDataSource[position]) + 1}"
        viewHolder.itemView.findViewById<TextView>(R.id.textInstruction).text = instruction.text
        var resourceId: Int? = null
        // A left or right direction is checked before pathType, so a turn on an escalator shows a
        // turn icon. Directions are compared after lowercasing with the default locale.
        if (instruction.direction.lowercase(Locale.getDefault()) == "right") {
            resourceId = R.drawable.icon_instruction_turn_right
        } else if (instruction.direction.lowercase(Locale.getDefault()) == "left") {
            resourceId = R.drawable.icon_instruction_turn_left
        } else if (instruction.pathType != null) {
            if (instruction.pathType.name == "Elevator") {
                resourceId = if (instruction.direction.lowercase(Locale.getDefault()) == "down") {
                    R.drawable.icon_instruction_elevator_down
                } else {
                    R.drawable.icon_instruction_elevator_up
                }
            } else if (instruction.pathType.name == "Escalator") {
                resourceId = if (instruction.direction.lowercase(Locale.getDefault()) == "down") {
                    R.drawable.icon_instruction_escelator_down
                } else {
                    R.drawable.icon_instruction_escelator_up
                }
            }

        }
        // When no icon matches, imageStep is cleared.
        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageStep)
                .setImageResource(resourceId ?: 0)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_navigation_instruction,
                parent, false)
        view.findViewById<CardView>(R.id.viewRoot).apply {
            // This cast requires the card's parent in item_navigation_instruction to be a
            // FrameLayout.
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                // Uses the full screen width from system resources, not the RecyclerView's width.
                // For example, a 1080 px screen with a 48 px margin gives a 1032 px card.
                width = Resources.getSystem().displayMetrics.widthPixels - this@InstructionAdapter.context.resources.getDimensionPixelSize(R.dimen.instruction_view_margin)
            }
        }
        val holder = InstructionViewHolder(view)

        // Every created holder subscribes and is kept in compositeDisposable until its view is
        // detached; it subscribes again when attached. post defers the
        // alpha update until the view's queue runs it, after layout.
        subscribeHolder(holder)
        return holder
    }


}
