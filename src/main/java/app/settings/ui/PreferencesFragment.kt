/*
 * Screen for choosing preference subcategories: the presenter supplies the list data, toggling and
 * saving, and this fragment implements the view callbacks the presenter needs. Arguments read in
 * onViewCreated set the analytics area and whether the screen is in edit mode, which hides the
 * skip action. Skip and save are both reported through trackAction, before the activity goes back
 * or receives RESULT_OK. Progress, the Done button and the list are looked up in the inflated view
 * on each call, so those calls do nothing once the view is gone.
 */
package app.settings.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.screens.preferences.PreferencesPresenterImpl
import app.annotation.Priority
import app.databinding.AbstractPreferencesBinding
import app.injection.AppState
import app.data.preferences.actions.PreferencesRepository
import app.di.component.AppComponent
import app.ui.util.setEnabledAlpha
import app.ui.util.setOnSafeClickListener
import presentation.fragment.BaseFragment

@Priority(R.string.sn_preferences)
class PreferencesFragment : BaseFragment<PreferencesPresenter>(), PreferencesView {

    companion object {
        private const val zero = 0
    }

    private lateinit var adapter: PreferencesAdapter
    private lateinit var area: StartDestination
    private var editMode = false
    lateinit var viewBinding: AbstractPreferencesBinding

    lateinit var preferencesCommunicationListener: LoginNavigator
    /**
     * Built lazily on first use; presentationComponent must be an ActivityComponentImpl, or the
     * cast throws, and createPresenter returns this same instance.
     */
    val presenter: PreferencesPresenter by lazy {
        val component = presentationComponent as AppComponent.ActivityComponentImpl
        PreferencesPresenterImpl(this, PreferencesRepository(AppComponent.getMallApi(component.appComponent)), component.appComponent.preferencesManager.get(), component.appComponent.authenticationManager.get())
    }

    override val layoutId: Int = R.layout.fragment_preferences

    override fun createPresenter(): PreferencesPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // analyticsManager is assigned before super.onCreate runs; setHasOptionsMenu is needed for
        // onCreateOptionsMenu to be called.
        analyticsManager = AppComponent.getAnalyticsManager((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_preferences, menu)
        menu.findItem(R.id.action_skip).isVisible = !editMode
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home and skip both go back, and skip logs SKIPPED first; the result of super is returned
        // in every case rather than true.
        when (item.getItemId()) {
            android.R.id.home -> {
                activity?.onBackPressed()
            }
            R.id.action_skip -> {
                trackAction(SaveResult.SKIPPED)
                activity?.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated through data binding so that viewBinding gives access to the toolbar label.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_preferences, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // area and editMode are set only when arguments exist; trackAction reads area, which
        // throws if it was never set.
        arguments?.let {
            area = it.getSerializable("area") as StartDestination
            editMode = it.getBoolean("editMode")
        }
        // The toolbar becomes the support action bar with its title hidden, because the title goes
        // on the bound label instead; the !! requires an action bar after setSupportActionBar.
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).setSupportActionBar(this.view?.findViewById<Toolbar>(R.id.toolbar))
            (activity as AppCompatActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
            (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        viewBinding.toolbarBinding.label.setText(getString(R.string.preferences_title))
        presenter.markPreferencesAsShown()
        presenter.loadSubCategories()
        this.view?.findViewById<MaterialButton>(R.id.buttonDone)?.setOnSafeClickListener(PreferencesButtonClickListener(this))
    }

    override fun hideProgress() {
        view?.findViewById<ProgressBar>(R.id.progressPreferences)?.visibility = View.GONE
    }

    override fun showProgress() {
        view?.findViewById<ProgressBar>(R.id.progressPreferences)?.visibility = View.VISIBLE
    }

    override fun setupAdapter() {
        // The adapter reads its data from the presenter; the click listener is attached before the
        // full refresh.
        adapter = PreferencesAdapter(presenter)
        view?.findViewById<RecyclerView>(R.id.recyclerPreferences)?.let {
            it.adapter = adapter
        }
        adapter.setOnItemClickListener(PreferenceClickListener(this))
        adapter.notifyDataSetChanged()
    }

    override fun isEditMode() = editMode

    override fun disableDoneButton() {
        view?.findViewById<MaterialButton>(R.id.buttonDone)?.setEnabledAlpha(false)
    }

    override fun enableDoneButton() {
        view?.findViewById<MaterialButton>(R.id.buttonDone)?.setEnabledAlpha(true)
    }

    override fun onPreferencesSaved() {
        trackAction(SaveResult.SAVED)
        // Only sets the activity result; closing the screen is left to finish.
        activity?.setResult(Activity.RESULT_OK)
    }

    fun trackAction(action: SaveResult) {
        // Logs a "preferences" event with the active mall name, the area string and the SKIPPED or
        // SAVED action.
        analyticsManager.logFirebaseEvent(
                "preferences",
                hashMapOf(
                        "mall_name" to AppState.ACTIVE_MALL.name,
                        "area_name" to area.toString(),
                        "action_name" to action.toString()
                )
        )
    }

    override fun finish() {
        activity?.finish()
    }

    override fun showLoginScreen() {
        // preferencesCommunicationListener is lateinit and must be assigned from outside before
        // this is called.
        preferencesCommunicationListener.showLoginScreen()
    }
}
