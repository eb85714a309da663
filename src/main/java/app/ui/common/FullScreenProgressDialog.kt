/*
 * Shows a dialog that fills the screen, with the dialog_progress layout bound through data binding
 * and the mafgif raw resource loaded into its image view by Glide.
 */
package app.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.belongi.citycenter.R
import com.bumptech.glide.Glide
import ui.databinding.AbstractImageBinding

class FullScreenProgressDialog(context: Context) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)

        val binding = R.layout.dialog_progress.let {
            DataBindingUtil.inflate<AbstractImageBinding>(inflater, it, null, false)
        }

        setContentView(binding.root)
        // Glide uses the application context, so the load is tied to the app rather than to the
        // dialog's host activity.
        Glide.with(context.applicationContext)
            .load(R.raw.mafgif)
            .into(binding.imageView)
        // The transparent background drops the default dialog frame, and MATCH_PARENT stretches
        // the window beyond its default dialog size.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
