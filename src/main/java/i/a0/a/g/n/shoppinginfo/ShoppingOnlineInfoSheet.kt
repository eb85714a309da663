/*
 * Bottom sheet that shows static shopping-online information from a layout, with a close button
 * that dismisses it.
 */
package i.a0.a.g.n.shoppinginfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.di.component.AppComponent
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R

class ShoppingOnlineInfoSheet : BaseBottomSheetFragment() {
    /**
     * Supplies the string resource used as this sheet's screen name.
     */
    override val firebaseScreenName: Int? get() = R.string.sn_shopping_online_info

    override fun onCreate(savedInstanceState: Bundle?) {
        // The analytics manager is assigned before super.onCreate, the same order MoreFragment
        // uses.
        analyticsManager = AppComponent.getAnalyticsManager((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)

        super.onCreate(savedInstanceState)
    }

    /**
     * Inflated without attaching to container, because the fragment machinery adds the returned
     * view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.bottom_sheet_shopping_online_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe calls tolerate a missing buttonClose, in which case the sheet simply has no
        // close handler.
        getView()?.findViewById<Button?>(R.id.buttonClose)?.setOnSafeClickListener { dismiss() }
    }
}
