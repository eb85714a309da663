// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.dialog_store_search.

package kotlinx.android.synthetic.main.dialog_store_search

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R

/**
 * Each getter is null until the fragment's view exists and again after it is destroyed, so callers
 * must handle null. Every read repeats the findViewById search.
 */
val Fragment.recyclerSearchResults: RecyclerView? get() = view?.findViewById(R.id.recyclerSearchResults)
val Fragment.imageExitActiveSearch: ImageView? get() = view?.findViewById(R.id.imageExitActiveSearch)
val Fragment.viewSearchOverlay: View? get() = view?.findViewById(R.id.viewSearchOverlay)
/**
 * editTextSearch is also declared for fragment_store_list with the same id, and the import decides
 * which one a call binds to.
 */
val Fragment.editTextSearch: EditText? get() = view?.findViewById(R.id.editTextSearch)
val Fragment.progressSearch: ProgressBar? get() = view?.findViewById(R.id.progressSearch)
