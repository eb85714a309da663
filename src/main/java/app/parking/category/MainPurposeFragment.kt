/*
 * Lists parking purpose categories for the user to choose from. One lazily built presenter is
 * shared by the adapter, the row-click handler and this fragment. onViewCreated sets up the back
 * arrow, a Next button that starts dimmed, and the list, then asks the presenter to load. The
 * presenter answers through refreshList and enableNextButton.
 */
package app.parking.category

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.component.AppComponent
import app.di.component.AppComponent.ActivityComponentImpl
import app.parking.callback.EvnoLixFormView
import app.ui.util.setEnabledAlpha
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.screens.evnolix.mainpurpose.MainPurposePresenterImpl
import presentation.fragment.BindingFragment

class MainPurposeFragment : BindingFragment<MainPurposePresenter>(), MainPurposeView {

    override val layoutId = R.layout.fragment_main_purpose

    /**
     * Each createPresenter call returns this single instance; presentationComponent must be
     * available by the first access.
     */
    private val presenterLazy = lazy {
        MainPurposePresenterImpl(this, (presentationComponent as ActivityComponentImpl).mallRepoProvider.get())
    }

    override fun createPresenter(): MainPurposePresenter {
        return presenterLazy.value
    }

    private lateinit var adapter: MainPurposeAdapter

    @JvmField var parentCallback: EvnoLixFormView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the parent fragment is not a EvnoLixFormView.
        parentCallback = parentFragment as? EvnoLixFormView
    }

    /**
     * The managers are assigned before super.onCreate so they are already set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (presentationComponent as ActivityComponentImpl).run {
            analyticsManager = AppComponent.getAnalyticsManager(appComponent)
            remoteConfigManager = AppComponent.getMallConfig(appComponent)
            appPreferencesManager = appComponent.preferencesManager.get()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // top bar
        view.findViewById<RelativeLayout>(R.id.layoutTopBar)?.run {
            findViewById<TextView>(R.id.textTitle)?.setText(R.string.reserved_parking)
            findViewById<ImageView>(R.id.imageTopBarBack)?.let { viewBack ->
                viewBack.setOnSafeClickListener(BackClickHandler(this@MainPurposeFragment))
            }
        }

        // button next
        view.findViewById<MaterialButton>(R.id.buttonNext)?.let { next ->
            next.setEnabledAlpha(false)
            // The button was dimmed just above; in this class only enableNextButton reverses that.
            next.setOnClickListener(BookingNextClickListener(this))
        }

        // recycler view
        view.findViewById<RecyclerView>(R.id.recyclerCategories)?.run {
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Built with the same presenter instance, so row data, counts and the selection handler
        // all see one state.
        adapter = MainPurposeAdapter(createPresenter()).apply {
            animateItems = false
            setOnItemClickListener(PurposeSelectHandler(this@MainPurposeFragment))
        }
        // Inside run, adapter means the RecyclerView's own property, so the fragment's field has
        // to be qualified.
        view.findViewById<RecyclerView>(R.id.recyclerCategories)?.run {
            adapter = this@MainPurposeFragment.adapter
        }

        // initialize
        createPresenter().loadCategories()
    }

    /**
     * Rebinds every row, because the adapter pulls its count and items from the presenter
     * directly.
     */
    override fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    override fun enableNextButton() {
        view?.findViewById<MaterialButton>(R.id.buttonNext)?.run {
            setEnabledAlpha(true)
        }
    }
}
