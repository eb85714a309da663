/*
 * A screen where the user either picks one of their vehicles from a list or types a plate number,
 * then searches for it. onCreate builds a VehiclePlatePresenter from dependencies taken from the
 * activity's component, and onViewCreated wires the views before asking the presenter to load
 * vehicles. Each edit of the plate field is checked by the presenter, which decides whether the
 * search button is enabled and whether the plate is stored. The presenter calls back into the view
 * methods here to fill the list, show progress, set the field text or drop to typing only.
 * Navigation goes out through the parent fragment (Navigator) and the host activity
 * (NavigationRouter).
 */
package com.landerel.maf.screens.fenlator

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.landerel.maf.screens.common.views.BaseMvpFragment

import app.di.component.AppComponent
import app.core2.AdapterItem
import app.fenlator.plate.LoginSuccessHandler
import app.fenlator.plate.VehiclePlateContract
import app.fenlator.plate.VehiclePlatePresenter
import app.home.NavigationRouter
import app.navigation.Navigator
import app.evnolix.rx.EvnoLixVehiclesAdapter
import app.ui.util.setGifImage
import app.ui.util.hideKeyboard
import app.ui.util.setEnabledAlpha
import app.ui.util.setOnSafeClickListener
import app.ui.util.setSoftInputAdjust
import app.ui.util.setVisibleOrGone

class VehiclePlateFragment : BaseMvpFragment<VehiclePlateView, VehiclePlateContract>(),
    VehiclePlateView {

    private lateinit var navigationInterface: Navigator
    private lateinit var navigationInterfaceFragment: NavigationRouter
    private lateinit var adapter: EvnoLixVehiclesAdapter

    companion object {}

    /**
     * Both casts throw if this fragment is not nested in a Navigator parent or not hosted by a
     * NavigationRouter activity. A null parent fragment also makes the first cast fail.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationInterface = parentFragment as Navigator
        navigationInterfaceFragment = context as NavigationRouter
    }

    /**
     * The presenter and the manager fields are assigned before super.onCreate, so they are already
     * set when the base class's onCreate runs. The cast throws if the presentation component is
     * any other type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        val inputValidator = component.appComponent.inputValidator.get()
        val vmsUseCase = component.getTpsVmsRepository()
        val authenticationManager = component.appComponent.authenticationManager.get()
        val remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        val analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        injectedPresenter = VehiclePlatePresenter(
            inputValidator,
            vmsUseCase,
            authenticationManager,
            remoteConfigManager,
            analyticsManager
        )

        this.analyticsManager = analyticsManager
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        this.remoteConfigManager = remoteConfigManager
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_vehicle_plate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.run {
            setSoftInputAdjust(true)
        }
        initViews()

        // Runs after initViews because onVehicleListFetched touches the lateinit adapter, which
        // would throw if it were not yet created.
        presenter.loadVehicles()
    }

    private fun initViews() {
        view?.run {
            findViewById<FrameLayout>(R.id.layoutProgress)?.run {
                findViewById<ImageView>(R.id.progressLoading)?.let { setGifImage(it, R.raw.mafgif) }
            }
            findViewById<TextView>(R.id.textTitle)?.setText(R.string.find_my_car_title)
        }

        // The first callback forwards a tapped vehicle to the presenter. The second is
        // deliberately ignored.
        adapter = EvnoLixVehiclesAdapter(fragmentContext, {
            presenter.onVehicleSelected(it)
        }, {
            // no-op
        })
        view?.findViewById<RecyclerView>(R.id.recyclerPlates)?.run {
            layoutManager = LinearLayoutManager(fragmentContext)
        }
        view?.findViewById<RecyclerView>(R.id.recyclerPlates)?.run {
            adapter = this@VehiclePlateFragment.adapter
        }

        // Starts disabled. The text-change subscription below re-evaluates it as soon as it is
        // subscribed, because RxBinding emits the field's current text first.
        enableSearchButton(false)
        view?.findViewById<MaterialButton>(R.id.buttonVehiclePlateSearch)?.setOnSafeClickListener {
            presenter.openSearchResults()
        }
        // Filters run in array order: the presenter's filter, then upper-casing, then a length cap
        // read from resources.
        view?.findViewById<TextInputEditText>(R.id.editTextVehiclePlateNumber)?.run {
            filters = arrayOf(
                presenter.getInputFilter(),
                InputFilter.AllCaps(),
                InputFilter.LengthFilter(
                    resources.getInteger(
                        R.integer.input_max_length_vehicle_number
                    )
                )
            )
        }

        view?.findViewById<TextInputEditText>(R.id.editTextVehiclePlateNumber)?.run {
            // On each change, the clear button is shown only for non-empty text, and the text is
            // validated. The plate is stored in the presenter only when valid, but the button
            // state follows every result, so invalid text disables search.
            compositeDisposable.add(textChanges().map { text ->
                view?.findViewById<ImageButton>(R.id.imageButtonClearText)?.run {
                    setVisibleOrGone(text.isNotEmpty())
                }
                validaPlateNumber()
            }.subscribe { isValidPlate ->
                if (isValidPlate) {
                    presenter.setSelectedPlate(view?.findViewById<TextInputEditText>
                        (R.id.editTextVehiclePlateNumber)?.text.toString())
                }
                view?.findViewById<MaterialButton>(R.id.buttonVehiclePlateSearch)?.run {
                    setEnabledAlpha(isValidPlate)
                }
            })
        }
        view?.findViewById<RelativeLayout>(R.id.layoutNavigationBar)
            ?.findViewById<ImageButton>(R.id.imageTopBarBack)
            ?.setOnSafeClickListener {
                activity?.onBackPressed()
            }
        view?.findViewById<TextInputEditText>(R.id.editTextVehiclePlateNumber)?.run {
            // Gaining focus clears the presenter's selection, so typing replaces a picked vehicle.
            // Losing focus (false) does nothing.
            compositeDisposable.add(focusChanges()
                .subscribe {
                    if (it) {
                        presenter.clearSelection()
                    }
                })
        }
        // Emptying the field also fires the text pipeline above, which hides this button and
        // disables search.
        view?.findViewById<ImageButton>(R.id.imageButtonClearText)?.run {
            setOnClickListener {
                view?.findViewById<TextInputEditText>(R.id.editTextVehiclePlateNumber)
                    ?.run {
                        setText("")
                    }
                presenter.clearSelection()
            }
        }

        // The router receives a LoginSuccessHandler wrapping this fragment, so it can report back
        // to this screen.
        view?.findViewById<ConstraintLayout>(R.id.layoutLoginBanner)?.run {
            setOnSafeClickListener {
                navigationInterfaceFragment.checkAuthentication(LoginSuccessHandler(this@VehiclePlateFragment))
            }
        }
    }

    /**
     * With no view, the safe call yields null, and toString turns that into the string "null",
     * which is what the presenter then validates.
     */
    private fun validaPlateNumber(): Boolean {
        return presenter.isValidPlate(view?.findViewById<TextInputEditText>(R.id.editTextVehiclePlateNumber)?.text.toString())
    }

    override fun enableSearchButton(shouldEnable: Boolean) {
        view?.findViewById<MaterialButton>(R.id.buttonVehiclePlateSearch)?.setEnabledAlpha(shouldEnable)
    }

    /**
     * The cast is unchecked, so every element must really be an AdapterItem or the adapter fails
     * later. After loading, the first row is highlighted and the presenter is told index 0, so a
     * vehicle is preselected.
     */
    override fun onVehicleListFetched(allItems: ArrayList<Any>) {
        view?.findViewById<RecyclerView>(R.id.recyclerPlates)?.setVisibility(View.VISIBLE)
        @Suppress("UNCHECKED_CAST") adapter.setItems(allItems as ArrayList<AdapterItem<*>>)
        view?.findViewById<AppCompatTextView>(R.id.textVehiclePlateExplanation)?.run {
            setText(fragmentContext.getString(R.string.title_choose_or_add_a_vehicle))
        }
        view?.findViewById<TextView>(R.id.textVehiclePlateExample)?.run {
            setVisibleOrGone(false)
        }
        adapter.selectedPosition = 0
        presenter?.onVehicleSelected(0)
    }

    override fun changeLoginBannerVisibility(visible: Boolean) {
        view?.findViewById<ConstraintLayout>(R.id.layoutLoginBanner)?.run {
            setVisibleOrGone(visible)
        }
    }

    /**
     * setText fires the text-change pipeline, so the chosen plate is validated and the button
     * updated. Clearing focus afterwards emits false, so the focus listener does not undo the
     * selection.
     */
    override fun setSearchFieldText(selectedVehicle: String?) {
        view?.findViewById<TextInputEditText>(R.id.editTextVehiclePlateNumber)?.run {
            setText(selectedVehicle)
        }
        view?.findViewById<TextInputEditText>(R.id.editTextVehiclePlateNumber)?.run {
            clearFocus()
        }
        hideKeyboard()
    }

    /**
     * The keyboard is hidden before leaving, and the plate goes to the parent fragment's
     * navigator.
     */
    override fun openSearchResultPage(vehicleNumber: String) {
        activity?.run {
            hideKeyboard()
        }
        navigationInterface.navigateToFenlaTorSearchResult(vehicleNumber)
    }

    /**
     * A position of -1 means no row is highlighted. A full rebind is needed so that the previously
     * highlighted row redraws.
     */
    override fun unselectPlate() {
        adapter.selectedPosition = -1
        adapter.notifyDataSetChanged()
    }

    /**
     * Reverses the list-mode changes made in onVehicleListFetched: the list is hidden, the typing
     * explanation is shown and the example becomes visible.
     */
    override fun switchToPlateTypingOnlyMode() {
        view?.findViewById<RecyclerView>(R.id.recyclerPlates)?.setVisibility(View.GONE)
        view?.findViewById<AppCompatTextView>(R.id.textVehiclePlateExplanation)?.run {
            setText(fragmentContext.getText(R.string.enter_vehicle_plate_explanation))
        }
        view?.findViewById<TextView>(R.id.textVehiclePlateExample)?.run {
            setVisibleOrGone(true)
        }
    }

    override fun onDestroy() {
        activity?.run {
            hideKeyboard()
        }
        super.onDestroy()
    }

    /**
     * The progress overlay and the content are mutually exclusive. hideProgress restores exactly
     * the views this hides.
     */
    override fun showProgress() {
        view?.findViewById<FrameLayout>(R.id.layoutProgress)?.visibility = View.VISIBLE
        view?.findViewById<NestedScrollView>(R.id.scrollVehicleList)?.visibility = View.GONE
        view?.findViewById<AppCompatTextView>(R.id.textVehiclePlateExplanation)?.visibility = View.GONE
    }

    override fun hideProgress() {
        view?.findViewById<FrameLayout>(R.id.layoutProgress)?.visibility = View.GONE
        view?.findViewById<NestedScrollView>(R.id.scrollVehicleList)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.textVehiclePlateExplanation)?.visibility = View.VISIBLE
    }

    /**
     * Returns a string resource id, not the resolved text.
     */
    override val firebaseScreenName: Int?
        get() = R.string.sn_find_my_car_plate_entry
}
