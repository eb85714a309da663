/*
 * Notifications screen that sets up its toolbar, attaches a paged NotificationsAdapter and asks
 * the presenter to load data each time its view is created. The presenter pushes results back
 * through the NotificationsView methods: items, empty state, progress, opening a detail sheet and
 * marking a row as read. The presenter is built lazily from the activity component's notification
 * repository and authentication manager, so every createPresenter call returns that one instance.
 */
package app.notification.click

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.Notification
import com.landerel.maf.data.network.schemas.UserAction
import com.landerel.maf.screens.notifications.NotificationsPresenterImpl
import app.annotation.Priority
import app.ui.util.setGifImage
import app.core2.BackClickListener
import app.di.component.AppComponent
import app.notifications.data.NotificationRepository
import app.ui.util.setVisibleOrGone
import presentation.fragment.BaseFragment

@Priority(R.string.sn_notifications)
class NotificationsFragment : BaseFragment<NotificationsPresenter>(), NotificationsView
{
	// Because this is lazy, the repeated createPresenter calls in the click handler and in
	// onViewCreated all reach the same presenter.
	private val presenterLazy = lazy {
		val mallService = (presentationComponent as AppComponent.ActivityComponentImpl).notificationRepositoryFactory.get() as NotificationRepository
		val sessionManager = (presentationComponent as AppComponent.ActivityComponentImpl).appComponent.authenticationManager.get()
			NotificationsPresenterImpl(this, mallService, sessionManager)
	}

	private var adapter: NotificationsAdapter? = null

	override val layoutId: Int = R.layout.fragment_notifications

	override fun createPresenter(): NotificationsPresenter = presenterLazy.value

	override fun onCreate(savedInstanceState: Bundle?) {
		// These managers are set before super.onCreate, so they are already there when the base
		// fragment's onCreate runs.
		analyticsManager = AppComponent.getAnalyticsManager((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
		remoteConfigManager = AppComponent.getMallConfig((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
		appPreferencesManager = (presentationComponent as AppComponent.ActivityComponentImpl).appComponent.preferencesManager.get()
		super.onCreate(savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		view.findViewById<ImageView?>(R.id.progress)?.let { setGifImage(it, R.raw.mafgif) }

		// use the toolbar as the action bar, with a back button
		if (activity is AppCompatActivity) {
			// The toolbar becomes the support action bar, which is why supportActionBar is not
			// null on the next lines.
			this.view?.findViewById<Toolbar?>(R.id.toolbar)?.let {

				(activity as AppCompatActivity).setSupportActionBar(it)
				(activity as AppCompatActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
				(activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)

				it.setNavigationOnClickListener(BackClickListener((activity as AppCompatActivity)))
			}
		}

		this.view?.findViewById<Toolbar?>(R.id.toolbar)?.findViewById<TextView?>(R.id.titleToolbar)?.setText(R.string.notifications)

		this.view?.findViewById<Toolbar?>(R.id.toolbar)?.findViewById<TextView?>(R.id.titleToolbar)?.run {
			isAllCaps = true
		}

		// The adapter outlives the view: when the view is recreated, the existing adapter and its
		// loaded pages are reattached instead of being replaced.
		if (adapter == null) {
			adapter = NotificationsAdapter { position, notification ->
				createPresenter().updateUserAction(position, notification)
			}

			this.view?.findViewById<RecyclerView?>(R.id.recyclerNotifications)?.adapter = adapter
		}
		else {
			this.view?.findViewById<RecyclerView?>(R.id.recyclerNotifications)?.adapter = adapter
			adapter?.notifyDataSetChanged()
		}

		// Loading runs on every view creation, including when the adapter is reused.
		createPresenter().loadNotifications()
	}

	override fun setEmptyState(isEmpty: Boolean) {
		view?.findViewById<RecyclerView?>(R.id.recyclerNotifications)?.setVisibleOrGone(!isEmpty)
		view?.findViewById<LinearLayout?>(R.id.layoutEmpty)?.setVisibleOrGone(isEmpty)
	}

	override fun submitItems(data: PagedList<Notification>) {
		adapter?.submitList(data)
	}

	// This does nothing when the fragment has no fragment manager, for example when it is not
	// attached.
	override fun showDetails(notification: Notification) {
		val ft = fragmentManager
		if (ft != null) {
			val bottomSheetFragment = NotificationBottomSheet()

			bottomSheetFragment.arguments = Bundle().apply {
				// The bottom sheet reads this parcelable back in its onCreate under the same key.
				putParcelable(NotificationBottomSheet.KEY_NOTIFICATION, notification)
			}
			bottomSheetFragment.show(ft, NotificationBottomSheet::javaClass.name)
		}
	}

	// The read state is written into the item in place, and notifyDataSetChanged then redraws
	// every row, because DiffUtil has no new list to compare.
	override fun markAsRead(position: Int) {
		adapter?.run {
			(adapter?.getItem(position))?.userAction = UserAction(1)
			adapter?.notifyDataSetChanged()
		}
	}

	override fun showProgress() {
		view?.findViewById<ImageView?>(R.id.progress)?.visibility = View.VISIBLE
	}

	override fun hideProgress() {
		view?.findViewById<ImageView?>(R.id.progress)?.visibility = View.GONE
	}

	companion object {
		private const val DEFAULT_ID = 0
	}
}
