// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.fragment_store_list.

package kotlinx.android.synthetic.main.fragment_store_list

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R

/**
 * Each getter returns null when the fragment has no view or the id isn't found, and repeats the
 * lookup on every read.
 */
val Fragment.recyclerStores: RecyclerView? get() = view?.findViewById(R.id.recyclerStores)
val Fragment.layoutTopBar: RelativeLayout? get() = view?.findViewById(R.id.layoutTopBar)
/**
 * editTextSearch shares its name and id with the dialog_store_search getter, and the imported
 * package decides which one a call binds to.
 */
val Fragment.editTextSearch: EditText? get() = view?.findViewById(R.id.editTextSearch)
/**
 * buttonClearQuery is typed ImageView, not Button.
 */
val Fragment.buttonClearQuery: ImageView? get() = view?.findViewById(R.id.buttonClearQuery)
val Fragment.textOffers: TextView? get() = view?.findViewById(R.id.textOffers)
val Fragment.textLoyalty: TextView? get() = view?.findViewById(R.id.textLoyalty)
val Fragment.textReset: TextView? get() = view?.findViewById(R.id.textReset)
/**
 * progressBalance is the only ProgressBar here, so it is null under the same conditions as the
 * others.
 */
val Fragment.progressBalance: ProgressBar? get() = view?.findViewById(R.id.progressBalance)
