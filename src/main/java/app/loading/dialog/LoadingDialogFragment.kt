/*
 * Shows a full-screen loading dialog whose only content is an image that Glide loads from a raw
 * resource. The theme is set in onCreate, the layout is inflated in onCreateView, and the window
 * is sized in onStart, following the DialogFragment lifecycle order.
 */
package app.loading.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.belongi.citycenter.R
import com.bumptech.glide.Glide

class LoadingDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.dialog_loading, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here and not in onCreate because the dialog and its window exist
        // only once the fragment starts. The transparent background lets the full-screen layout
        // show over the screen beneath.
        if (dialog != null && dialog?.window != null) {
            with(dialog?.window) {
                this?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            with(dialog?.window) {
                this?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageProgress = view.findViewById<ImageView>(R.id.imageProgress)!!
        Glide.with(requireContext())
            .load(R.raw.mafgif)
            .into(imageProgress)
    }
}
