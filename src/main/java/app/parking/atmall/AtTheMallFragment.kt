/*
 * Hosts a screen whose back button, car-profile image, service item and call-us text each get a
 * listener object built around this fragment. While attached, the activity is kept as
 * navigationRouter so actions holding the fragment can route through it. Base-class managers are
 * pulled from the activity component before super.onCreate, and the presenter is built lazily on
 * first use.
 */
package app.parking.atmall

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.annotation.Priority
import app.di.component.AppComponent
import app.home.NavigationRouter
import com.belongi.citycenter.R
import com.landerel.maf.screens.smartparking.atthemall.AtTheMallPresenterImpl
import com.landerel.maf.view.SmartParkingServiceItemView
import presentation.fragment.BaseFragment

@Priority(R.string.sn_plan_my_visit)
class AtTheMallFragment : BaseFragment<AtTheMallPresenter>(), AtTheMallView {
    @JvmField var navigationRouter: NavigationRouter? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the activity is not a NavigationRouter, so every action that reads it
        // quietly does nothing.
        navigationRouter = context as? NavigationRouter
    }

    /**
     * Built once, on first access, with only this fragment as its view.
     */
    private val presenter: AtTheMallPresenter by lazy {
        presentationComponent
        AtTheMallPresenterImpl(
            this@AtTheMallFragment
        )
    }

    /**
     * The cast throws ClassCastException if presentationComponent is any other component type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the base fragment's dependencies before the fragment is created
        (presentationComponent as AppComponent.ActivityComponentImpl).let { component ->
            analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
            remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
            appPreferencesManager = component.appComponent.preferencesManager.get()
        }
        super.onCreate(savedInstanceState)
    }

    override val layoutId: Int = R.layout.fragment_at_the_mall

    override fun createPresenter() = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup is nullable, so a layout lacking one of these ids simply leaves that control
        // without a listener.
        view.findViewById<ImageButton?>(R.id.atTheMallTopBarBack)?.setOnClickListener(AtmallBackClickListener(this))
        view.findViewById<AppCompatImageView?>(R.id.atTheMallCarProfile)?.setOnClickListener(AtmallCarDetailsClickListener(this))
        view.findViewById<SmartParkingServiceItemView?>(R.id.btnFenlaTor)?.setOnClickListener(AtmallFenlaTorClickListener(this))
        view.findViewById<AppCompatTextView?>(R.id.buttonReservationCallUs)?.setOnClickListener(AtmallCallUsClickListener(this))
    }
}
