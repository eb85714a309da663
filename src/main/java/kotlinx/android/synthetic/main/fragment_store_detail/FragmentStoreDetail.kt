// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.fragment_store_detail.

package kotlinx.android.synthetic.main.fragment_store_detail

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton

/**
 * These getters are nullable and re-run findViewById on each read. Null means the fragment has no
 * view or the id is missing.
 */
val Fragment.recyclerView: RecyclerView? get() = view?.findViewById(R.id.recyclerView)
/**
 * buttonGoBack is typed plain View, unlike the Button-typed getter of the same name for
 * fragment_login, so only View members are available.
 */
val Fragment.buttonGoBack: View? get() = view?.findViewById(R.id.buttonGoBack)
val Fragment.buttonNavigateToStore: MaterialButton? get() = view?.findViewById(R.id.buttonNavigateToStore)
val Fragment.buttonNavigate: MaterialButton? get() = view?.findViewById(R.id.buttonNavigate)
/**
 * This buttonBookTable is a nullable MaterialButton on a Fragment. The View-receiver getter of the
 * same name in the view package is non-null and fails on a missing id instead.
 */
val Fragment.buttonBookTable: MaterialButton? get() = view?.findViewById(R.id.buttonBookTable)
val Fragment.imageFavorite: AppCompatImageView? get() = view?.findViewById(R.id.imageFavorite)
val Fragment.layoutStoreActions: LinearLayout? get() = view?.findViewById(R.id.layoutStoreActions)
val Fragment.viewSpace: View? get() = view?.findViewById(R.id.viewSpace)
