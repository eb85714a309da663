// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.fragment_oboarding_pager (View receiver).

package kotlinx.android.synthetic.main.fragment_oboarding_pager.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belongi.citycenter.R

val View.image: ImageView get() = requireViewById(R.id.image)
val View.textTitle: TextView get() = requireViewById(R.id.textTitle)
val View.textDescription: TextView get() = requireViewById(R.id.textDescription)
