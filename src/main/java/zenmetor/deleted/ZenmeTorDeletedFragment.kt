/*
 * A full screen confirming that a reserved parking was deleted, built like the cancelled screen.
 * Before super.onCreate, onCreate takes the analytics, remote config and preferences managers from
 * the activity component. A lazily built ZenmeTorDeletedPresenterImpl, given this fragment,
 * becomes the presenter through createPresenter. Unlike the cancelled screen, onViewCreated sets
 * no title; it only makes the back and Done buttons call finish().
 */
package zenmetor.deleted

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.screens.evnolix.zenmetor.reservation.deleted.ZenmeTorDeletedPresenterImpl
import app.annotation.Priority
import app.di.component.AppComponent
import app.holder.consumer.PresenterContract
import app.parking.callback.EvnoLixFormView
import presentation.fragment.BaseFragment
import app.ui.util.setOnSafeClickListener

@Priority(R.string.sn_reserved_parking_deleted)
class ZenmeTorDeletedFragment :
    BaseFragment<ZenmeTorDeletedPresenter>(), ZenmeTorDeletedView {

    private var parentScreen: EvnoLixFormView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the parent fragment is absent or is not an EvnoLixFormView, since as? does not
        // throw.
        parentScreen = parentFragment as? EvnoLixFormView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws ClassCastException if presentationComponent is not
        // AppComponent.ActivityComponentImpl. The managers are assigned before the base onCreate.
        val activityComponent = presentationComponent as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.getAnalyticsManager(activityComponent.appComponent)
        remoteConfigManager = AppComponent.getMallConfig(activityComponent.appComponent)
        appPreferencesManager = activityComponent.appComponent.preferencesManager.get()
        super.onCreate(savedInstanceState)
    }

    /**
     * Built once, on the first access to value, so every createPresenter call shares one
     * presenter.
     */
    private val presenterLazy: Lazy<PresenterContract> =
        lazy {
            presentationComponent
            ZenmeTorDeletedPresenterImpl(this)
        }

    override val layoutId: Int = R.layout.fragment_reserved_parking_deleted

    override fun createPresenter(): ZenmeTorDeletedPresenter {
        // The cast requires the presenter to implement ZenmeTorDeletedPresenter.
        return presenterLazy.value as ZenmeTorDeletedPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons only call finish(); no presenter call is made when the screen closes.
        view?.findViewById<ImageButton>(R.id.evnoLixDeletedImageTopBarBack)
            ?.setOnSafeClickListener { finish() }

        view?.findViewById<MaterialButton>(R.id.buttonEvnoLixDeletedDone)
            ?.setOnSafeClickListener { finish() }
    }

}
