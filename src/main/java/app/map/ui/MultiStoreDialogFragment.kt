/*
 * Bottom sheet that lists several stores and reports which one the user picks. The store list is
 * read from the fragment arguments in onCreate. The caller must assign the three lateinit function
 * properties before the sheet is shown. A pick sets a flag before dismissing, so onDismiss can
 * tell it apart from a plain dismissal.
 */
package app.map.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.component.AppComponent
import app.ui.bottomsheet.BaseBottomSheetFragment
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.stores.Store

class MultiStoreDialogFragment : BaseBottomSheetFragment() {

  lateinit var stores: ArrayList<Store>
  lateinit var callback: (Store) -> Unit
  lateinit var onNavigateStoreClicked: (Store) -> Unit
  lateinit var onDialogDismissed: () -> Unit
  private var dismissedBySelection = false

  companion object {
    const val NO_FLAGS = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    analyticsManager = (this.presentationComponent as AppComponent.ActivityComponentImpl)
        .appComponent.let { appComponent -> AppComponent.getAnalyticsManager(appComponent) }
    super.onCreate(savedInstanceState)
    // Falls back to an empty list when there are no arguments or no list under this key.
    stores = arguments?.getParcelableArrayList("KEY_STORES") ?: arrayListOf()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_multi_store, container, false)

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Only report a plain dismissal, not one caused by picking a store
    if (!dismissedBySelection)
      onDialogDismissed()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<RecyclerView>(R.id.recyclerStores).run {
      layoutManager = LinearLayoutManager(this@MultiStoreDialogFragment.context)
      adapter = MultiStoreAdapter(
        stores,
        { store: Store ->
          dismissedBySelection = true
          dialog?.dismiss()
          callback(store)
        },
        { store: Store ->
          dialog?.dismiss()
          // The adapter calls this only after the selection lambda has run, so the flag is already
          // set and onDialogDismissed is not reported.
          onNavigateStoreClicked(store)
        }
      )
    }

    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerStores)
    // Posted so RecyclerHeightAdjuster runs later, after the list has its adapter.
    recyclerView.post(
      RecyclerHeightAdjuster(view, this@MultiStoreDialogFragment)
    )
  }

  override val firebaseScreenName: Int?
    get() = null
}
