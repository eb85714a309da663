/*
 * A bottom sheet that lists opening hours from a map passed in its arguments under
 * KEY_OPENING_TIME. onCreate reads the map after the base onCreate has run. onViewCreated finds
 * today's weekday name and hands it, together with the map, to an OpeningHourAdapter shown in a
 * vertical list. The map must be set before the view is created, because reading the lateinit
 * field throws if the arguments were missing.
 */
package app.store.detail2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.component.AppComponent
import app.ui.bottomsheet.BaseBottomSheetFragment
import com.belongi.citycenter.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OpeningHoursSheet : BaseBottomSheetFragment() {

    private lateinit var openingHours: Map<String, String>
    private lateinit var adapter: OpeningHourAdapter

    override val firebaseScreenName: Int? = R.string.opening_hours

    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsManager = AppComponent.getAnalyticsManager(
            (presentationComponent as AppComponent.ActivityComponentImpl).appComponent
        )
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Generic types are erased at runtime, so the cast checks only that the value is a
            // Map, not that its keys and values are strings.
            openingHours =
                it.getSerializable("KEY_OPENING_TIME") as Map<String, String>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.layout_opening_hour_bottom_sheet,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val day = Date()
        // The English locale names the day, whatever the device language. The full name is
        // lowercased, so English gives "monday".
        val format: SimpleDateFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)
        val dayName: String = format.format(day)
        val currentDay =
            (dayName.lowercase(Locale.ROOT))
        adapter = OpeningHourAdapter(openingHours, currentDay)
        // The RecyclerView is looked up twice, once to set its layout manager and once to set its
        // adapter.
        this.view?.findViewById<RecyclerView?>(R.id.recyclerOpeningHours)
            ?.layoutManager = LinearLayoutManager(context)
        this.view?.findViewById<RecyclerView?>(R.id.recyclerOpeningHours)
            ?.adapter = adapter
    }
}
