/*
 * Bottom sheet that shows a title and a description taken from its arguments and closes through
 * its Close button. The arguments also supply the screen name reported through firebaseScreenName.
 * onCreate reads the arguments before onViewCreated copies them into the views.
 */
package app.indoor.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R

class InfoBottomSheet : BaseBottomSheetFragment() {

    /**
     * Reports screenName, which stays -1 until onCreate reads the arguments.
     */
    override val firebaseScreenName: Int? get() {
        return screenName
    }

    private lateinit var title: String
    private lateinit var description: String
    private var screenName = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Title and description are lateinit, so onViewCreated relies on this block having run
        // with non-null arguments.
        arguments?.let {
            title = it.getString("title", "")
            description = it.getString("description", "")
            // A bundle without this key keeps -1.
            screenName = it.getInt("screenName", -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()?.findViewById<TextView>(R.id.textTitle)?.text = title
        getView()?.findViewById<TextView>(R.id.textDescription)?.text = description
        // The close button dismisses this sheet through DismissOnClickAction.
        getView()?.findViewById<Button>(R.id.buttonClose)?.setOnSafeClickListener(DismissOnClickAction(this))

    }

}
