package kotlinx.android.synthetic.main.fragment_movie_session

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R

// View accessors for layout fragment_movie_session (stand-in for the removed Kotlin synthetics plugin).

val Fragment.recyclerSessions: RecyclerView?
    get() = view?.findViewById(R.id.recyclerSessions)

val View.recyclerSessions: RecyclerView?
    get() = findViewById(R.id.recyclerSessions)
