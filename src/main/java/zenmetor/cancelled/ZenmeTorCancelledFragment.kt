/*
 * A full screen confirming that a reserved parking was cancelled. onCreate pulls the analytics,
 * remote config and preferences managers from the activity component before calling super. The
 * presenter is a ZenmeTorCancelledPresenterImpl that receives this fragment as its view. It is
 * created lazily and handed to the base class through createPresenter. After the view exists, the
 * title is set, and the back button and Done button both close the screen with finish().
 */
package zenmetor.cancelled

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.screens.evnolix.zenmetor.reservation.cancelled.ZenmeTorCancelledPresenterImpl
import app.annotation.Priority
import app.di.component.AppComponent
import app.holder.consumer.PresenterContract
import app.parking.callback.EvnoLixFormView
import presentation.fragment.BaseFragment
import app.ui.util.setOnSafeClickListener

@Priority(R.string.sn_reserved_parking_cancelled)
class ZenmeTorCancelledFragment :
    BaseFragment<ZenmeTorCancelledPresenter>(), ZenmeTorCancelledView {

    private var parentScreen: EvnoLixFormView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null instead of throwing when there is no parent fragment or the parent is not
        // an EvnoLixFormView.
        parentScreen = parentFragment as? EvnoLixFormView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This cast throws ClassCastException for any other component type. All three managers are
        // filled before super.onCreate runs.
        val activityComponent = presentationComponent as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.getAnalyticsManager(activityComponent.appComponent)
        remoteConfigManager = AppComponent.getMallConfig(activityComponent.appComponent)
        appPreferencesManager = activityComponent.appComponent.preferencesManager.get()
        super.onCreate(savedInstanceState)
    }

    /**
     * The lazy block runs at most once, on the first read of value. Repeated createPresenter calls
     * therefore return the same instance.
     */
    private val presenterLazy: Lazy<PresenterContract> =
        lazy {
            presentationComponent
            ZenmeTorCancelledPresenterImpl(this)
        }

    override val layoutId: Int = R.layout.fragment_reserved_parking_cancelled

    override fun createPresenter(): ZenmeTorCancelledPresenter {
        // Fails fast unless the presenter also implements ZenmeTorCancelledPresenter.
        return presenterLazy.value as ZenmeTorCancelledPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the title text from a resource on the shared textTitle view.
        view?.findViewById<TextView>(R.id.textTitle)?.setText(R.string.reserved_parking)

        // Back and Done do the same thing, and neither reaches the presenter.
        view?.findViewById<ImageButton>(R.id.evnoLixCancelledImageTopBarBack)
            ?.setOnSafeClickListener { finish() }

        view?.findViewById<MaterialButton>(R.id.buttonEvnoLixCancelledDone)
            ?.setOnSafeClickListener { finish() }
    }

}
