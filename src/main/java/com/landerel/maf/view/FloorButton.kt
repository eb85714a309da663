/*
 * A floor selector for an indoor map: a compact button showing the current floor's short name that
 * grows into a card listing the floors. Clicks are handled by FloorButtonToggleListener. Expanding
 * and collapsing both go through updateViewState, which passes a target width to
 * FloorAnimationEmitter, animates the card height with a ValueAnimator and fades the background
 * colour. setFloors must run before updateViewState or a subject emission, because it initialises
 * the lateinit floors and adapter. A floor change from the subject sets currentFloor, refreshes
 * the list and collapses the button.
 */
package com.landerel.maf.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.indoor.map.BiConsumerAction
import app.main.core.indoor.CollapseBiConsumerAction
import app.indoor.map.FloorAnimationEmitter
import app.indoor.map.FloorButtonToggleListener
import app.indoor.map.FloorColorAnimator
import app.indoor.map.FloorHeightAnimator
import app.indoor.map.FloorListAdapter
import app.indoor.map.FloorLoadErrorHandler
import app.indoor.map.FloorLoadSuccessHandler
import app.indoor.map.FloorSelectedHandler
import app.indoor.map.SelectedFloorGetter
import app.indoor.map.SuccessAnimatorListener
import com.belongi.citycenter.R
import com.zentario.jmapandroidsdk.components.Floor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.ArrayList

class FloorButton: FrameLayout {

  constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {

    LayoutInflater.from(context).inflate(R.layout.layout_floor_button, this, true)
    collapsedColor = context.resources.getColor(R.color.floorButtonCollapsedColor)
    expandedColor = context.resources.getColor(R.color.floorButtonExpandedColor)
    setOnClickListener(FloorButtonToggleListener(this))
  }

  var collapsedColor = 0
  var expandedColor = 0
  /**
   * updateViewState reads this to choose between the expand and collapse branches. Changing it has
   * no visible effect until updateViewState runs.
   */
  var isExpanded = false
  internal var floorExpandListener: ((Boolean) -> Unit)? = null
  internal var floorChangeListener: ((Floor) -> Unit)? = null
  /**
   * This is lateinit, so the expanded branch of updateViewState throws
   * UninitializedPropertyAccessException if setFloors has not run yet.
   */
  private lateinit var floors: ArrayList<Floor>
  internal var currentFloor: Floor? = null
  private val compositeDisposable = CompositeDisposable()
  lateinit var adapter: FloorListAdapter


  fun setFloors(mapFloors: Array<Floor>?) {
    // A null array becomes an empty list. The list is then reversed, so rows appear in the
    // opposite order to the array that was passed in.
    this.floors = mapFloors?.toCollection(ArrayList()) ?: ArrayList()
    floors.reverse()

    findViewById<RecyclerView>(R.id.recyclerFloors)?.apply {
      setLayoutManager(LinearLayoutManager(context))
    }

    findViewById<RecyclerView>(R.id.recyclerFloors)?.apply {
      // Inside apply, adapter refers to the RecyclerView's own adapter. The same instance is
      // stored in this view's adapter field for later notifyDataSetChanged calls.
      adapter = FloorListAdapter(floors, SelectedFloorGetter(this@FloorButton), FloorSelectedHandler(this@FloorButton)).also {
        this@FloorButton.adapter = it
        it.notifyDataSetChanged()
      }
    }

  }

  fun setFloorChangeListener(listener: (Floor) -> Unit) {
    floorChangeListener = listener
  }

  fun setFloorExpandListener(listener: (Boolean) -> Unit) {
    floorExpandListener = listener
  }

  /**
   * This shows the selected-floor icon and label, then re-runs updateViewState with whatever
   * isExpanded currently holds.
   */
  fun setCurrentFloor(currentFloor: Floor?) {
    this.currentFloor = currentFloor

    findViewById<AppCompatImageView>(R.id.imageSelectedFloor)?.apply {
      visibility = View.VISIBLE
    }
    findViewById<TextView>(R.id.textSelectedFloor)?.apply {
      visibility = View.VISIBLE
    }

    updateViewState()
  }

  /**
   * The subscription belongs to the caller's compositeDisposable, not this view's. A
   * BehaviorSubject replays its latest floor to a new subscriber, so the button syncs at once.
   * Every emission forces the collapsed state.
   */
  fun setFloorSubject(floorChangeSubject: io.reactivex.subjects.BehaviorSubject<Floor>, compositeDisposable: CompositeDisposable) {
    floorChangeSubject
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        currentFloor = it
        adapter.notifyDataSetChanged()
        isExpanded = false
        updateViewState()
      }
      .addTo(compositeDisposable)
  }

  companion object {

    const val DEFAULT_INDEX = 0
  }

  fun updateViewState() {
    if (isExpanded) {
      findViewById<AppCompatImageView>(R.id.imageSelectedFloor)?.visibility = View.GONE
      findViewById<TextView>(R.id.textSelectedFloor)?.visibility = View.GONE

      val width = context.resources.getDimensionPixelSize(R.dimen.floor_button_expanded_width)
      val height = context.resources.getDimensionPixelSize(R.dimen.floor_item_height)
      // For example, 5 floors at 48 px each plus an 8 px margin counted twice gives 240 + 16 = 256
      // px for the card.
      val floorListHeight = floors.size * height
      val margin = context.resources.getDimensionPixelSize(R.dimen.floor_item_margin) * 2
      val cardFinalHeight = floorListHeight + margin

      Single.create(FloorAnimationEmitter(this, width)).subscribe()
      // Grow the card to fit the floor list; the emitter completes when the animation ends
      Single.create<Boolean> { emitter ->
        ValueAnimator().apply {
          // The animation starts from the card's current measured height rather than a fixed
          // value.
          setIntValues(findViewById<CardView>(R.id.cardFloorButton).height, cardFinalHeight)
          addUpdateListener(FloorHeightAnimator(this@FloorButton))
          // SuccessAnimatorListener holds the emitter, and the resulting value reaches
          // FloorLoadSuccessHandler through BiConsumerAction.
          addListener(SuccessAnimatorListener(emitter))
          duration = 300L
          start()
        }
      }
        .subscribe(BiConsumerAction(FloorLoadSuccessHandler(this)))
        .addTo(compositeDisposable)
      animateBackgroundColor(collapsedColor, expandedColor)
    } else {
      // The list is hidden at once, before the card shrinks. INVISIBLE keeps its layout space.
      findViewById<RecyclerView>(R.id.recyclerFloors)?.visibility = View.INVISIBLE
      val size = context.resources.getDimensionPixelSize(R.dimen.floor_button_size)

      Single.create(FloorAnimationEmitter(this, size)).subscribe()
      // Shrink the card back to the button size; the emitter completes when the animation ends
      Single.create<Boolean> { emitter ->
        ValueAnimator().apply {
          setIntValues(findViewById<CardView>(R.id.cardFloorButton).height, size)
          addUpdateListener(FloorHeightAnimator(this@FloorButton))
          addListener(SuccessAnimatorListener(emitter))
          duration = 300L
          start()
        }
      }
        .subscribe(CollapseBiConsumerAction(FloorLoadErrorHandler(this)))
        .addTo(compositeDisposable)
      animateBackgroundColor(expandedColor, collapsedColor)
    }

    findViewById<TextView>(R.id.textSelectedFloor)?.apply {
      // The label updates immediately, without waiting for the animations. A null currentFloor
      // leaves the text null.
      text = currentFloor?.shortName
    }
  }


  fun animateBackgroundColor(startColor: Int, finishColor: Int) {
    // ArgbEvaluator interpolates each channel of the packed ARGB ints, and every frame is handed
    // to FloorColorAnimator.
    ValueAnimator.ofObject(ArgbEvaluator(), startColor, finishColor)
      .apply {
        duration = 300L
        addUpdateListener(FloorColorAnimator(this@FloorButton))
      }
      .start()
  }

}
