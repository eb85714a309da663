/*
 * Full-screen dialog that lists malls so the user can pick one, serving as the MallListView for a
 * MallListPresenter. The presenter keeps the current selection in a subject. The nearest mall and
 * the active mall seed it, and list rows and the nearest-mall link change it. Each emission
 * redraws the list and enables the continue button. Continue opens SetDefaultMallDialog, whose
 * answer goes to presenter.confirmSelection. onMallSelectionCompleted then passes the mall and the
 * default flag to callback and dismisses the dialog.
 */
package com.landerel.maf.screens.midaren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppState
import app.core2.AdapterItem
import app.di.component.AppComponent
import app.mall.picker.CountryListAdapter
import app.mall.picker.MallListContract
import app.mall.picker.MallListPresenter
import app.mall.picker.SetDefaultMallDialog
import app.ui.util.setEnabledAlpha
import app.ui.util.setHtmlText
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.landerel.maf.data.usecases.malls.Mall
import com.landerel.maf.screens.common.views.BaseMvpDialogFragment
import java.util.ArrayList
import java.util.Objects
import kotlin.UninitializedPropertyAccessException

class MallListDialogFragment : BaseMvpDialogFragment<MallListView, MallListContract>(), MallListView {

    private var adapter: CountryListAdapter? = null

    /**
     * nearest mall is by default selected
     */
    var nearestMall: Mall? = null
    /**
     * Receives the chosen mall and whether to make it the default; when null, the result is
     * dropped.
     */
    var callback: ((Mall, isDefault: Boolean) -> Unit)? = null
    /**
     * When false, which is the default, onStart makes the dialog non-cancelable, so back presses
     * and outside taps don't close it.
     */
    var dismissable = false

    companion object {}

    override fun getFirebaseScreenName() = R.string.sn_mall_list

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the analytics manager and the presenter from the presentation component
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.provideAnalyticsManager(component.appComponent)
        val activityPresenter = component.activityPresenter
        val preferencesManager: AppPreferencesManager = component.appComponent.preferencesManager.get()
        // Throws NullPointerException if the component has no activity presenter.
        Objects.requireNonNull(activityPresenter)
        // The presenter is assigned before super.onCreate is called.
        injectedPresenter = MallListPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
        : View? = inflater.inflate(R.layout.dialog_mall_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the presenter with nearestMall, which may be null, before initViews loads the
        // malls.
        presenter.setSelectedMall(nearestMall)
        nearestMall?.let { presenter.getSelectedMallSubject().accept(it) }

        initViews()
    }

    override fun onStart() {
        super.onStart()
        setFullScreen()
        dialog?.setCancelable(dismissable)
    }

    override fun displayMalls(items: ArrayList<AdapterItem<*>>) {
        adapter?.setItems(items)
    }

    private fun initViews() {
        // The first lambda lets rows read the current selection from the subject; the second
        // reports a tapped mall to the presenter.
        adapter = CountryListAdapter(
            getContext()!!,
            { presenter.getSelectedMallSubject().value },
            { presenter.selectMall(it) })
        getView()?.findViewById<RecyclerView>(R.id.recyclerMalls)?.adapter = adapter
        getView()?.findViewById<RecyclerView>(R.id.recyclerMalls)?.layoutManager =
            LinearLayoutManager(getContext())
        presenter.loadMalls()

        // Show the nearest mall name, or hide its section when it can't be shown
        val mall = nearestMall
        // The group is hidden if nearestMall is null, or if textMallName is not found, because the
        // inner let then yields null.
        mall?.let {
            getView()?.findViewById<TextView>(R.id.textMallName)?.let { textView ->
                textView.setHtmlText(getString(R.string.nearest_mall_name_template, it.name))
            }
        } ?: getView()?.findViewById<Group>(R.id.groupNearestMall)?.let {
            it.visibility = View.GONE
        }
        // Disable "continue" button
        getView()?.findViewById<MaterialButton>(R.id.buttonContinue)?.setEnabledAlpha(false)

        // Every selection emission redraws the rows and enables continue; the disposable is added
        // to compositeDisposable.
        val disposable = presenter.getSelectedMallSubject().subscribe {
            adapter?.notifyDataSetChanged()
            getView()?.findViewById<MaterialButton>(R.id.buttonContinue)?.setEnabledAlpha(true)
        }
        compositeDisposable.add(disposable)

        // Click listener for "continue" button
        getView()?.findViewById<MaterialButton>(R.id.buttonContinue)?.setOnClickListener {
            showDefaultMallPopUp()
        }

        // Click listener for nearest mall
        getView()?.findViewById<TextView>(R.id.textMallName)?.setOnClickListener {
            // Tell the presenter that user has selected a mall
            presenter.selectMall(nearestMall!!.id)
            // The programmatic click goes straight to the default-mall popup for the nearest mall.
            getView()?.findViewById<MaterialButton>(R.id.buttonContinue)?.performClick()
        }

         // Preselects the active mall over nearestMall. If reading AppState.ACTIVE_MALL throws
         // UninitializedPropertyAccessException, the exception is swallowed and the earlier
         // selection stays.
         try {
            val activeMallId = AppState.ACTIVE_MALL.id
             presenter.selectMall(activeMallId)
         }catch (e: UninitializedPropertyAccessException){
             // ignore
         }
    }

    /**
     * Display popup for setting active mall as default
     *
     */
    private fun showDefaultMallPopUp() {
        val dialog = SetDefaultMallDialog()
        // The popup's result is passed to presenter.confirmSelection.
        dialog.onResult = {
            presenter.confirmSelection(it)
        }
        dialog.show(childFragmentManager, "CONTACT")
    }

    override fun onMallSelectionCompleted(mall: Mall, setAsDefault: Boolean) {
        // Forward the result
        callback?.invoke(mall, setAsDefault)

        // Finish
        dismiss()
    }

    /**
     * Unlike onMallSelectionCompleted, this closes the dialog without invoking callback.
     */
    override fun finish() {
        dialog?.dismiss()
    }

    override fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

}
