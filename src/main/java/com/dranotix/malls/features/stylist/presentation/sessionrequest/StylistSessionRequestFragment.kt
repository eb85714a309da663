/*
 * Runs a stepped booking screen where the user picks a stylist package, a date and a time slot,
 * then moves on to a details screen with a SessionDetails. injectDependencies builds the Retrofit
 * API, a Room package DAO and the repository, and passes them into the view model factory.
 * onCreate reads the navigation arguments and loads stored packages on the io scheduler into the
 * view model. onViewCreated binds the slot adapter and reacts to view model events by opening a
 * package picker, opening a date picker, or proceeding. Proceeding to the details screen needs a
 * selected package and a selected time slot; logged-out users first get the authentication dialog.
 */
package com.dranotix.malls.features.stylist.presentation.sessionrequest

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.room.Room
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationDialogProxy
import com.dranotix.malls.features.stylist.data.database.StylistDataBase
import com.dranotix.malls.features.stylist.data.local.SessionDetails
import com.dranotix.malls.features.stylist.data.model.Package
import com.dranotix.malls.features.stylist.data.model.Stylist
import app.dialog.FragmentUtils
import app.ui.base.BaseFragment
import app.util2.AppUtils
import app.ui.util.setEditTextReadOnly
import app.core.binding.ViewBindingAdaptersKt.setViewEnabledDimmed
import app.stylist.databinding.PackageDetailsBinding2
import app.stylist.data.rx.StylistApi
import app.stylist.sessionrequest.*
import app.stylist.sessionrequest.SlotsState as StylistSessionRequestViewEvent
import com.dranotix.core.extensions.getAppComponent
import app.stylist.data.rx.StylistRepository
import stylist.result.mapper.StylistRepositoryHolder
import stylist.di.session.StylistSessionUseCaseFactory
import app.core.MallApplication
import ui.indexclick.ItemPickerDialog
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import java.util.Calendar
import java.util.Date

class StylistSessionRequestFragment :
    BaseFragment<PackageDetailsBinding2, StylistSessionRequestViewModel>(R.layout.fragment_stylist_session_request) {
    companion object {
        const val initialIndex = 0
    }

    private val screenName = "stylists_session_request"

    override fun getScreenName() = screenName

    /**
     * Assigned in onCreate from the navigation arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedStylist: Stylist
    /**
     * Null means no package has been chosen yet, and navigateToSessionDetails does nothing while
     * it stays null.
     */
    var selectedPackage: Package? = null
    /**
     * Replaced by the viewModel.packages observer and used to build the items of the package
     * picker dialog.
     */
    var packages: List<Package> = emptyList()
    /**
     * Lazy, so the cast runs on first use while the fragment is attached; it throws
     * ClassCastException if the application does not implement AuthenticationDialogProxy.
     */
    private val authenticationProxy: Lazy<AuthenticationDialogProxy> =
        lazy { requireActivity().application as AuthenticationDialogProxy }
    private lateinit var adapter: TimeSlotAdapter
    private val navArgs: StylistSessionRequestFragmentArgs by navArgs()

    override fun injectDependencies() {
        getAppComponent().run {
            val stylistApi = getRetrofit().create(StylistApi::class.java)
            // Each call to injectDependencies builds a new Room database instance on the file
            // "mall.db" and keeps only its package DAO.
            val packageDatabase = Room.databaseBuilder(
                getApplication().applicationContext,
                StylistDataBase::class.java, "mall.db"
            )
                .build()
                .packageDao()
            val stylistRepository =
                StylistRepository(stylistApi, packageDatabase, (getApplication() as MallApplication).mallCode)
            val repositoryHolder = StylistRepositoryHolder(stylistRepository)

            viewModel = FragmentUtils.getViewModel(
                this@StylistSessionRequestFragment,
                StylistSessionUseCaseFactory(repositoryHolder, getAuthenticationManager())
            )
            this@StylistSessionRequestFragment.analyticsManager = getAnalyticsManager()
            ecommerceAnalyticsManager = getEcommerceAnalytics()
            this@StylistSessionRequestFragment.appPreferencesManager = getAppPreferences()
        }
    }

    override fun setupViews() {
        viewBinding.setStylist(selectedStylist)
        viewBinding.setSessionViewModel(viewModel)
    }

    fun enableProceedAction(enabled: Boolean) {
        setViewEnabledDimmed(viewBinding.bookButton, enabled)
    }

    /**
     * Called from onViewCreated when a package was already passed in, so the screen opens directly
     * on the date step.
     */
    fun showDateStep() {
        viewBinding.descriptionText.visibility = View.VISIBLE
        viewBinding.labelText.visibility = View.VISIBLE
        viewBinding.packageInput.visibility = View.VISIBLE
        viewBinding.progressBar.progress = 50
        viewBinding.dateText.text = "2"
        viewBinding.timeText.text = getString(R.string.title_stylist_session_request_pick_a_date_step)
    }

    private fun navigateToSessionDetails() {
        selectedPackage?.let {
            // first throws NoSuchElementException if no time slot is marked selected, so this must
            // only run after a slot is chosen.
            val sessionDetails =
                SessionDetails(it, selectedStylist, viewModel.timeSlots.first { timeSlot -> timeSlot.selected })
            ActionStylistConfirmDetailsFragment(sessionDetails).run {
                findNavController().navigate(this)
            }
        }
    }

    fun showPackageDetails() {
        viewBinding.setPackage(selectedPackage)
        viewBinding.packageDescriptionText.visibility = View.VISIBLE
        viewBinding.packagePriceText.visibility = View.VISIBLE
    }

    fun initAdapter() {
        adapter = TimeSlotAdapter(viewModel)
        viewBinding.timesRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        // Slot taps go through SlotToggleAction, which holds a reference to this fragment.
        adapter.setOnItemClickListener(SlotToggleAction(this))
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10 is handled, and result codes 30 and 20 both lead to the same
        // navigation; any other combination is ignored.
        if (requestCode == 10 &&
            resultCode == 30
        ) {
            navigateToSessionDetails()
        } else if (requestCode == 10 &&
            resultCode == 20
        ) {
            navigateToSessionDetails()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedStylist = navArgs.selectedStylist
        selectedPackage = navArgs.selectedPackage
        // Packages are read from the local data source off the main thread and delivered on it.
        // The subscription is added to the view model's compositeDisposable, so it is tied to the
        // view model's lifetime, and errors go to RxJava's default error consumer.
        viewModel.stylistUseCase.repository.localDataSource.getAllPackages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SessionConsumer(PackagesObserver(viewModel)), Functions.ERROR_CONSUMER)
            .addTo(viewModel.compositeDisposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.stylistInput.setEditTextReadOnly()
        viewBinding.packageInput.setEditTextReadOnly()
        // A package passed in through the arguments skips package picking: its title goes into
        // stylistInput and the details and date step are shown.
        if (selectedPackage != null) {
            viewBinding.stylistInput.setText(selectedPackage?.packageTitle)
            showPackageDetails()
            showDateStep()
        }

        initAdapter()

        viewBinding.backButton.setOnClickListener(BackClickListener(this))

        AppUtils.observeMutableLiveData(this, viewModel.events) { event ->
            when (event) {
                is StylistSessionRequestViewEvent.Empty -> fragmentManager?.let {
                    val packageItems = packages.map { PackageItem(it) }
                    ItemPickerDialog(ArrayList(packageItems), PackageSelectedAction(this, packageItems), NoOpAction)
                        .show(it, "PickPackage")
                }
                is StylistSessionRequestViewEvent.Loaded -> {
                    // Logged-in users go straight to the details screen and others get the
                    // authentication dialog, but the proceed event is tracked in both cases.
                    if (viewModel.authenticationManager.isLoggedIn()) {
                        navigateToSessionDetails()
                    } else {
                        authenticationProxy.value.showFragment(
                            this,
                            requireFragmentManager(),
                            false,
                            true
                        )
                    }
                    analyticsManager.trackEvent(
                        "stylist",
                        screenName,
                        "proceed"
                    )
                }
                is StylistSessionRequestViewEvent.Loading -> {
                    // The latest date allowed is the last day of the month of the date that
                    // addToDate returns for one month ahead; for example, a result in February
                    // becomes February 28 or 29.
                    val maxDate = Calendar.getInstance().apply {
                        time = AppUtils.addToDate(Date(), Calendar.MONTH, 1)
                        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                    }.time
                    // The earliest date allowed comes from addToDate with three days added to now.
                    val minDate = AppUtils.addToDate(Date(), Calendar.DAY_OF_MONTH, 3)
                    val today = Calendar.getInstance()
                    // The dialog opens on today's date, while the limits set below bound what can
                    // be picked.
                    val pickDateDialog = DatePickerDialog(
                        this.requireContext(), R.style.DatePickerDialog,
                        DateSetListener(
                            DateSelectedAction(
                                this
                            )
                        ),
                        today.get(Calendar.YEAR),
                        today.get(Calendar.MONTH),
                        today.get(Calendar.DAY_OF_MONTH)
                    )

                    maxDate?.let {
                        pickDateDialog.datePicker.maxDate = it.time
                    }
                    pickDateDialog.datePicker.minDate = minDate.time
                    pickDateDialog.show()
                }
            }
        }

        // Keeps the fragment's own copy of the packages, so the picker shown on an Empty event
        // uses the latest list.
        AppUtils.observeLiveData(this, viewModel.packages) { packages = it }
        AppUtils.observeLiveData(this, viewModel.loading) {
            // The loading value is passed unchanged as the enabled flag of the book button.
            enableProceedAction(it)
        }
    }
}
