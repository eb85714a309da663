// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.fragment_map (View receiver).

package kotlinx.android.synthetic.main.fragment_map.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.view.FloorButton
import com.landerel.maf.view.IndoorMapViewImpl

/**
 * These are non-null getters over findViewById: reading one on a view without that id fails at the
 * read. A view of another class under the id fails with ClassCastException. Each read searches the
 * subtree again, so code touching these often can keep the result in a local.
 */
val View.mapView: IndoorMapViewImpl get() = findViewById(R.id.mapView)
val View.btnFloor: FloorButton get() = findViewById(R.id.btnFloor)
val View.lytBarSearch: ViewGroup get() = findViewById(R.id.lytBarSearch)
val View.lytWheelchair: ViewGroup get() = findViewById(R.id.lytWheelchair)
val View.recyclerviewInstructions: RecyclerView get() = findViewById(R.id.recyclerviewInstructions)
val View.rclDistanceSteps: RecyclerView get() = findViewById(R.id.rclDistanceSteps)
val View.rclAmenities: RecyclerView get() = findViewById(R.id.rclAmenities)
val View.tvSourceHint: TextView get() = findViewById(R.id.tvSourceHint)
val View.tvStoreHint: TextView get() = findViewById(R.id.tvStoreHint)
val View.txtvGoingTo: TextView get() = findViewById(R.id.txtvGoingTo)
val View.txtvGoingToTitle: TextView get() = findViewById(R.id.txtvGoingToTitle)
val View.txtvArrived: TextView get() = findViewById(R.id.txtvArrived)
val View.btnNavigationStart: Button get() = findViewById(R.id.btnNavigationStart)
val View.btnEndNavigation: Button get() = findViewById(R.id.btnEndNavigation)
/**
 * btnReCenter and btnFindLocation are typed plain View, so only View members such as click
 * listeners and visibility are reachable without a cast.
 */
val View.btnReCenter: View get() = findViewById(R.id.btnReCenter)
val View.btnFindLocation: View get() = findViewById(R.id.btnFindLocation)
val View.layoutSearch: ViewGroup get() = findViewById(R.id.layoutSearch)
val View.lytTopContainer: ViewGroup get() = findViewById(R.id.lytTopContainer)
val View.lytStoreDetails: ViewGroup get() = findViewById(R.id.lytStoreDetails)
val View.lytActiveNavigationStatus: ViewGroup get() = findViewById(R.id.lytActiveNavigationStatus)
val View.lytNavigationSource: ViewGroup get() = findViewById(R.id.lytNavigationSource)
val View.lytAmenities: ViewGroup get() = findViewById(R.id.lytAmenities)
/**
 * imgNavigationDots is typed LinearLayout, so the layout must hold a LinearLayout or a subclass
 * under that id or the read fails.
 */
val View.imgNavigationDots: android.widget.LinearLayout get() = findViewById(R.id.imgNavigationDots)
val View.imgBack: ImageView get() = findViewById(R.id.imgBack)
val View.imgvResetSource: ImageView get() = findViewById(R.id.imgvResetSource)
val View.imgMagnifier: ImageView get() = findViewById(R.id.imgMagnifier)
val View.prgrsInstructionSummary: ProgressBar get() = findViewById(R.id.prgrsInstructionSummary)
val View.viewDismissFloorButton: View get() = findViewById(R.id.viewDismissFloorButton)
/**
 * This is the framework Switch; a switch widget of an unrelated class under this id fails the
 * cast.
 */
val View.switchWheelChair: Switch get() = findViewById(R.id.switchWheelChair)
val View.reroutingView: View get() = findViewById(R.id.reroutingView)
val View.txStoreDetailName: TextView get() = findViewById(R.id.txStoreDetailName)
val View.imageLeft: ImageView get() = findViewById(R.id.imageLeft)
val View.imageRight: ImageView get() = findViewById(R.id.imageRight)
