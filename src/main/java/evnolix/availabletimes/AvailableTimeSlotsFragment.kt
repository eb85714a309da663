/*
 * Shows the time slots passed in arguments under "time_slots" as a list, where the user picks one
 * and confirms it. The presenter is built lazily from this fragment and that list. The adapter and
 * every click handler reach it through createPresenter, so they all share one selection. onAttach
 * keeps the parent fragment as the form that receives the confirmed slot. onViewCreated sets up
 * the back, confirm and row handlers, with the confirm button starting disabled until
 * setConfirmButtonEnabled changes it.
 */
package evnolix.availabletimes

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.annotation.Priority
import app.parking.callback.EvnoLixFormView
import app.ui.util.setEnabledAlpha
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlot
import com.landerel.maf.screens.evnolix.availabletimes.AvailableTimeSlotsPresenterImpl
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView
import presentation.fragment.BaseFragment

@Priority(R.string.sn_reserve_parking_available_time_slots)
class AvailableTimeSlotsFragment :
    BaseFragment<AvailableTimeSlotsPresenter>(), AvailableTimeSlotsView {
  lateinit var adapter: EvnoLixTimeSlotAdapter
  /**
   * Set in onAttach only when the parent fragment implements EvnoLixFormView; otherwise
   * null, and confirm then has no effect.
   */
  var detailsFragment: EvnoLixFormView? = null

  /**
   * Because this is lazy, every createPresenter call returns the same instance. When the arguments
   * or the list are missing, the presenter gets an empty list and the screen shows no rows.
   */
  private val presenter: AvailableTimeSlotsPresenter by lazy {
    val defaultInt: Int = DEFAULT_INT
    presentationComponent
    AvailableTimeSlotsPresenterImpl(
        this,
        arguments?.getParcelableArrayList<AvailableTimeSlot>("time_slots") ?: ArrayList()
    )
  }

  override val layoutId: Int = R.layout.fragment_reserve_parking_available_time_slots

  companion object {
    const val DEFAULT_INT = 0
  }

  override fun createPresenter(): AvailableTimeSlotsPresenter = presenter

  override fun onAttach(context: Context) {
    super.onAttach(context)
    detailsFragment = parentFragment as? EvnoLixFormView
  }

  /**
   * The managers are assigned from the app component before super.onCreate, so they are already in
   * place while the base class's onCreate runs.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    (presentationComponent as app.di.component.AppComponent.ActivityComponentImpl).appComponent.let {
      analyticsManager = app.di.component.AppComponent.getAnalyticsManager(it)
      remoteConfigManager = app.di.component.AppComponent.getMallConfig(it)
      appPreferencesManager = it.preferencesManager.get()
    }
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    this.view?.findViewById<TextView>(R.id.textTitle)?.setText(R.string.reserved_parking)
    this.view?.findViewById<MaterialButton>(R.id.buttonEvnoLixAvailableTimesConfirm)
        ?.setEnabledAlpha(false)
    this.view?.findViewById<ImageButton>(R.id.evnoLixAvailableTimesImageTopBarBack)
        ?.setOnSafeClickListener(BackClickHandler(this))
    this.view?.findViewById<MaterialButton>(R.id.buttonEvnoLixAvailableTimesConfirm)
        ?.setOnSafeClickListener(ConfirmClickHandler(this))
    // The adapter reads count and items from this same presenter, so the rows always mirror the
    // presenter's list.
    adapter = EvnoLixTimeSlotAdapter(createPresenter())
    this.view?.findViewById<BaseRecyclerView>(R.id.evnoLixAvailableTimeRecycleView)
        ?.adapter = adapter
    adapter.notifyDataSetChanged()
    adapter.setOnItemClickListener(TimeSlotClickHandler(this))
  }

  /**
   * Looks the button up on each call and does nothing once the view is gone.
   */
  override fun setConfirmButtonEnabled(enabled: Boolean) {
    view?.findViewById<MaterialButton>(R.id.buttonEvnoLixAvailableTimesConfirm)
        ?.setEnabledAlpha(enabled)
  }
}
