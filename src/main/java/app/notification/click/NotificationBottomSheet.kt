/*
 * Shows one notification's title and text in a bottom sheet, taking the notification from the
 * fragment arguments under KEY_NOTIFICATION. A "view details" button appears only when the
 * notification's deep link points to a supported parking screen. Tapping that button closes the
 * sheet and passes the deep link to the host activity through NavigationRouter.
 */
package app.notification.click

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.data.network.schemas.Notification
import app.di.component.AppComponent
import app.home.NavigationRouter
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.util.setOnSafeClickListener

class NotificationBottomSheet : BaseBottomSheetFragment()
{
	private var notification: Notification? = null

	private var navigator: NavigationRouter? = null

	override fun onAttach(context: Context)
	{
		super.onAttach(context)
		// This is null when the host activity is not a NavigationRouter, and then the details
		// click only dismisses the sheet.
		navigator = context as? NavigationRouter
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		// Assigned before super.onCreate, so the analytics manager is already set while the base
		// class runs its own onCreate.
		analyticsManager = AppComponent.getAnalyticsManager((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
		super.onCreate(savedInstanceState)
		notification = getParamsSafe(KEY_NOTIFICATION) as Notification?
	}

	override val firebaseScreenName: Int? = R.string.sn_notification_screen

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.bottom_sheet_notification, container, false)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)

		this.view?.findViewById<TextView>(R.id.textTitle)?.text = notification?.title

		this.view?.findViewById<TextView>(R.id.textContent)?.text = notification?.content

		this.view?.findViewById<MaterialButton>(R.id.buttonViewDetails)?.apply {
			val deepLink = notification?.deeplink
			// details are only offered for parking deep links of the "vms" host
			var isDeepLinkSupported = false
			if (deepLink != null) {
				val deepLinkUri = Uri.parse(deepLink)
				val host = deepLinkUri.host ?: deepLinkUri.pathSegments.firstOrNull()
				val parkingIndex = if (deepLinkUri.host != null) 0 else 1
				val lastSegment = deepLinkUri.pathSegments.lastOrNull()
				if (host == "vms"
					&& deepLinkUri.pathSegments.size > parkingIndex
					&& deepLinkUri.pathSegments[parkingIndex] == "parking"
				) {
					// The last segment picks the case: for example, a link ending in
					// .../parking/entry shows the button, and one ending in .../parking gives
					// "parking" as its last segment and hides it.
					isDeepLinkSupported = when (lastSegment) {
						"free", "entry", "declined", "charged" -> true
						else -> false
					}
				}
			}
			visibility = if(!isDeepLinkSupported) View.GONE else View.VISIBLE
		}

		this.view?.findViewById<MaterialButton>(R.id.buttonViewDetails)?.setOnSafeClickListener {
			// The sheet is dismissed before navigation starts, so it does not stay open over the
			// screen it opened.
			dismiss()

			navigator?.navigateToDeepLink(notification?.deeplink, "")
		}
	}

	companion object
	{
		const val KEY_NOTIFICATION = "KEY_NOTIFICATION"
	}
}
