/*
 * Base for screens that host a lifecycle-observing presenter: subclasses supply the presenter and
 * the layout id, and onCreate registers the presenter as an observer of this fragment's lifecycle.
 * Progress display is passed to whichever of two host activity types is attached. Closing removes
 * the fragment through its parent's child manager, or through the activity's manager when there is
 * no parent. When the fragment becomes visible again after being hidden, the screen named by its
 * class annotation is reported to analytics.
 */
package presentation.fragment

import analytics.events.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.annotation.Priority
import app.core2.ErrorHandler
import app.di.modules.ActivityCallback
import app.di.modules.ActivityPresenter
import app.dialog.FragmentUtils
import app.holder.consumer.PresenterContract
import app.holder.consumer.ProgressView
import app.mall.config.MallConfig
import com.belongi.citycenter.R
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.landerel.maf.common.CustomApplication
import com.landerel.maf.screens.common.views.BaseMvpActivity
import com.landerel.maf.ui.base.activities.BaseActivity
import javax.inject.Inject

abstract class BaseFragment<P : PresenterContract> : Fragment(), ProgressView {

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    @Inject
    internal lateinit var remoteConfigManager: MallConfig

    @Inject
    lateinit var appPreferencesManager: AppPreferencesManager

    /**
     * Builds a new activity component on every read, and needs an attached host that is an
     * AppCompatActivity whose application is CustomApplication, because both casts are unchecked.
     */
    val presentationComponent: ActivityCallback
        get() = run {
            val application = activity?.application as CustomApplication
            val appComponent = application.appComponent()
            val appCompatActivity = activity as AppCompatActivity
            val activityModule = ActivityPresenter(appCompatActivity)

            appComponent.activityComponent(activityModule)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From here on, the presenter receives this fragment's lifecycle events.
        lifecycle.addObserver(createPresenter())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId, container, false)
    }

    abstract fun createPresenter(): P

    abstract val layoutId: Int

    /**
     * Each read creates a new handler and needs an attached context.
     */
    override val errorHandler: ErrorHandler
        get() = ErrorHandler(requireContext())

    override fun showProgress() {
        // A host of neither type shows no progress indicator.
        if (activity is BaseActivity) {
            (activity as? BaseActivity)?.showProgress()
        } else {
            (activity as? BaseMvpActivity<*, *>)?.showProgress()

        }
    }

    override fun hideProgress() {
        if (activity is BaseActivity) {
            (activity as? BaseActivity)?.hideProgress()
        } else {
            (activity as? BaseMvpActivity<*, *>)?.hideProgress()
        }
    }

    override fun finish() {
        // When a parent fragment exists, its child manager removes this fragment; only without a
        // parent does the activity's manager do it. Allowing state loss lets the commit go through
        // after state has been saved.
        parentFragment?.childFragmentManager?.beginTransaction()?.remove(this)
            ?.commitAllowingStateLoss()
            ?: activity?.supportFragmentManager?.let {
                it.beginTransaction()?.remove(this)
                    ?.commitAllowingStateLoss()
            }
    }

    open fun showGeneralError() {
        FragmentUtils.showGeneralErrorDialog(requireActivity())
    }

    open fun showNoInternetError() {
        FragmentUtils.showNoInternetDialog(requireActivity())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to visible is tracked; hiding reports nothing.
        if (!hidden) trackScreen()
    }

    /**
     *  Reports the screen named by the class annotation to analytics.
     */
    open fun trackScreen() {
        val screenNameAnnotation = javaClass.getAnnotation(Priority::class.java)
        screenNameAnnotation?.let {
            val screenName = requireContext().getString(it.value)
            val hostActivity = activity
            // Skipped while detached or before injection has set the manager.
            if (hostActivity != null && ::analyticsManager.isInitialized) {
                analyticsManager.trackScreen(screenName, hostActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(createPresenter())

    }

    fun setupToolbar(toolbar: Toolbar, title: String, showBackButton: Boolean) {
        val parentActivity = activity
        if (parentActivity is AppCompatActivity) {
            parentActivity.setSupportActionBar(toolbar)
            // With a back button, the default title is hidden so that only the toolbar's own title
            // view shows text.
            if (showBackButton) {
                //dismiss previous title
                parentActivity.supportActionBar!!.setDisplayShowTitleEnabled(false)
                parentActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            }
        }
        // A toolbar without that view is left untitled instead of failing.
        val titleView = toolbar.findViewById<TextView>(R.id.titleToolbar)
        titleView?.text = title
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
