/*
 * Shows a full-screen dialog that walks the user through granting fine-location permission,
 * turning location on and, optionally, enabling Bluetooth. Once the view exists, a 200 ms poll on
 * the main thread rereads those system states and updates the status labels and buttons. Because
 * of the poll, changes made elsewhere, such as in system settings, appear without any callback.
 * Button taps start the permission request, open app settings after a permanent denial, or enable
 * the Bluetooth adapter. The Continue button dismisses the dialog and reports to
 * allConditionsValidListener whether all required conditions hold at that moment.
 */
package com.landerel.maf.screens.homescreen.map.permissionsDialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.belongi.citycenter.R
import com.landerel.maf.screens.common.views.BaseMvpDialogFragment

import app.di.component.AppComponent
import app.di.modules.ActivityFactory
import app.core2.LocationFetcher
import i.a0.a.g.n.map.permission.PermissionPresenter
import app.ui.util.isEmulator
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.dialog_permission.*
import kotlinx.android.synthetic.main.dialog_permission.view.*
import java.util.concurrent.TimeUnit

class PermissionsDialog: BaseMvpDialogFragment<PermissionView, PermissionPresenter>(), PermissionView {
    /**
     * Created in onAttach, so permission checks work only after attachment; the poll that reads it
     * starts later, in onViewCreated.
     */
    private lateinit var permissionsManager: RxPermissions
    lateinit var locationHelper: LocationFetcher
    /**
     * Null when the device has no Bluetooth adapter; the Bluetooth condition then fails whenever
     * it is asked for.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * When false, Bluetooth is left out of every check and its views are hidden; it must be set
     * before onViewCreated for the hiding to happen.
     */
    private var askForBluetoothPermission = true
    /**
     * Set once a denial comes back without a rationale flag, after which the Allow button opens
     * the app settings page instead of asking again.
     */
    private var isSkipSelectedWithDontShow = false

    /**
     * Must be assigned before Continue is tapped, or the lateinit access throws; it receives true
     * only if location, permission and Bluetooth conditions all hold.
     */
    lateinit var allConditionsValidListener: (Boolean) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        injectedPresenter = PermissionPresenter()

        val activity = ActivityFactory.providesActivity(component.activityPresenter)
        locationHelper = LocationFetcher(activity)
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // The presenter, analytics manager, location helper and adapter are all set before
        // super.onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.permissionsManager = RxPermissions(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_permission, container, false)
    }

    /**
     * Returns a string resource id naming this screen for analytics.
     */
    override fun getFirebaseScreenName(): Int? = R.string.sn_bluedot_permissions

    override fun onStart() {
        super.onStart()

        // Stretches the window to full screen with a transparent background; the non-null
        // assertion throws if no dialog exists.
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        // Re-checks the permission state every 200 ms, endlessly
        Observable.just(1).delay(200L, TimeUnit.MILLISECONDS).repeat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread because of observeOn, so checkState can touch views
                    // directly; the subscription is added to compositeDisposable.
                    checkState()
                }
                .let { compositeDisposable.add(it) }

        // INVISIBLE rather than GONE keeps the Bluetooth block's space in the layout, and the
        // location description switches to another string resource.
        if (!askForBluetoothPermission) {
            view.buttonBluetoothTurnOn.visibility = View.INVISIBLE
            view.textBluetoothStatus.visibility = View.INVISIBLE
            view.textBluetoothTitle.visibility = View.INVISIBLE
            view.textBluetoothDescription.visibility = View.INVISIBLE
            view.imageBluetoothLogo.visibility = View.INVISIBLE
            view.viewSeparatorMid.visibility = View.INVISIBLE

            view.textLocationPermissionDescription.setText(R.string.location_permission_description_nearest_mall)
        }
    }

    override fun finish() {
    }

    fun setAskForBluetoothPermission(askForBluetoothPermission: Boolean) {
        this.askForBluetoothPermission = askForBluetoothPermission
    }

    fun getAskForBluetoothPermission() = this.askForBluetoothPermission

    private fun checkState() {
        // Example: permission granted with location off shows the Turn on button; permission not
        // granted changes nothing, leaving the location views as laid out.
        if (isLocationOn() && isLocationPermissionGranted()) {
            showLocationSuccessful()
        } else if (isLocationPermissionGranted() && !isLocationOn()) {
            showOnlyLocationOn()
        }

        // An emulator counts as Bluetooth-ready for the status display only; isAllConditionsValid
        // still reads the real adapter.
        if (askForBluetoothPermission && (isBluetoothConditionValid() || isEmulator())) {
            showBluetoothSuccessful()
        }

        if (isAllConditionsValid()) {
            // Only the label changes: Continue stays clickable in every state, and the label is
            // not reset if a condition later fails.
            buttonContinue?.text = context?.getString(R.string.continue_)
        }
    }

    // Public interface start

    override fun showLocationSuccessful() {
        // Posted to the button's queue, so the change lands after pending view work; the Allow
        // text is restored here because showOnlyLocationOn may have changed it to Turn on.
        buttonLocationAllow?.post {
            buttonLocationAllow?.text = context?.getText(R.string.allow)
            textLocationStatus?.visibility = View.VISIBLE
            buttonLocationAllow?.visibility = View.INVISIBLE
        }
    }

    override fun showBluetoothSuccessful() {
        textBluetoothStatus?.visibility = View.VISIBLE
        buttonBluetoothTurnOn?.visibility = View.INVISIBLE
    }

    // Public interface end

    /**
     * Evaluates location, location permission and bluetooth conditions to see if this screen can be
     * dismissed legitimately.
     * ====================================
     * @return true if location is on, location permission is granted and bluetooth is on (or not asked for)
     */
    private fun isAllConditionsValid(): Boolean {
        return isLocationOn() && isLocationPermissionGranted() && isBluetoothConditionValid()
    }

    private fun isBluetoothConditionValid(): Boolean {
        return if (askForBluetoothPermission) {
            // A missing adapter counts as disabled.
            bluetoothAdapter?.isEnabled ?: false
        } else {
            true
        }
    }

    private fun isLocationOn() = locationHelper.isLocationEnabled2()

    private fun isLocationPermissionGranted() = permissionsManager.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

    private fun initViews() {
        buttonContinue?.setOnClickListener {
            // The dialog is dismissed before the listener is called, and the result is evaluated
            // at tap time.
            dismiss()
            allConditionsValidListener.invoke(isAllConditionsValid())
        }

        buttonLocationAllow?.setOnClickListener {
            if (isSkipSelectedWithDontShow) {
                goToAppSettingsPage()
            } else {
                askForLocationPermission()
            }
        }

        buttonBluetoothTurnOn?.setOnClickListener {
            // A null adapter compares unequal to false, so nothing happens; an adapter that is
            // already enabled is left alone.
            if (bluetoothAdapter?.isEnabled == false) {
                bluetoothAdapter?.enable()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun askForLocationPermission() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // requestEach emits one result per requested permission; only the granted case starts
        // location updates, whose subscription goes into compositeDisposable, while the request
        // subscription itself is not kept.
        permissionsManager.requestEach(*permissions)
                .subscribe({ permission ->
                    if (permission.granted) {
                        locationHelper.requestLocationUpdates(true).subscribe()
                                .let { compositeDisposable.add(it) }
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        // A denial with no rationale to show is treated as permanent.
                        isSkipSelectedWithDontShow = true
                    }
                })
    }

    private fun goToAppSettingsPage() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Targets the details page of a fixed package name, not one read from the context.
            data = Uri.parse("package:com.belongi.citycenter")
        }
        startActivity(intent)
    }

    private fun showOnlyLocationOn() {
        buttonLocationAllow?.text = context?.getText(R.string.turn_on)
        textLocationStatus?.visibility = View.INVISIBLE
        buttonLocationAllow?.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes reach locationHelper; the Intent data is dropped.
        locationHelper.onActivityResult(requestCode, resultCode)
    }

    companion object
}
