/*
 * Shows a bottom sheet whose single text view displays a description passed in the fragment
 * arguments.
 */
package app.mall.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bottomsheet.BaseBottomSheetFragment
import com.belongi.citycenter.R

class InfoBottomSheetFragment : BaseBottomSheetFragment() {

    private lateinit var textMessage: TextView
    /**
     * Set in onCreate only when arguments exist; without arguments it stays uninitialized and
     * onViewCreated throws on reading it.
     */
    private lateinit var description: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            description = it.getString("description", "") // Use a default value if the parameter is not passed
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates a plain layout without data binding; the base class still supplies the dialog
        // and its show listener.
        return inflater.inflate(R.layout.info_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textMessage = view.findViewById(R.id.textMessage)

        textMessage.text = description
    }
}
