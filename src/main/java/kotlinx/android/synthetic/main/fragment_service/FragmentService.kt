// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.fragment_service.

package kotlinx.android.synthetic.main.fragment_service

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R

/**
 * Each read searches the fragment's current view for the id. It yields null when the view isn't
 * created yet, has been destroyed, or lacks the id.
 */
val Fragment.recyclerServices: RecyclerView? get() = view?.findViewById(R.id.recyclerServices)
val Fragment.buttonLogInOrRegister: Button? get() = view?.findViewById(R.id.buttonLogInOrRegister)
/**
 * groupProfile is a ConstraintLayout Group, so setting its visibility sets that of every view it
 * references.
 */
val Fragment.groupProfile: Group? get() = view?.findViewById(R.id.groupProfile)
val Fragment.textGuestUser: TextView? get() = view?.findViewById(R.id.textGuestUser)
val Fragment.imageUser: ImageView? get() = view?.findViewById(R.id.imageUser)
val Fragment.textUserName: TextView? get() = view?.findViewById(R.id.textUserName)
