/*
 * Builds a custom bottom bar from an inflated SnackBarView and fills its binding through chained
 * setters. make() inflates the layout, records it in the shared currentView and wraps it. The
 * setters then write to currentView, so they act on the most recently made bar and should run
 * before make() is called again.
 */
package app.snackbar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belongi.citycenter.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dranotix.malls.commons.ui_components.snackbar.SnackBarView

class SnackBarManager(
    parent: ViewGroup,
    content: SnackBarView
) : BaseTransientBottomBar<SnackBarManager>(parent, content, content) {

    init {
        // Removes the bar's own background and padding so the inflated layout fills it.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
        // content view of the most recently made snackbar
        private var currentView: SnackBarView? = null

        /** The content view of the most recently made snackbar. */
        val sbView: SnackBarView? get() = currentView

        fun make(
            viewGroup: ViewGroup,
            duration: Int
        ): SnackBarManager {
            // attachToRoot is false, so inflation uses the parent only for layout params.
            currentView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_snackbar, viewGroup, false) as SnackBarView
            return SnackBarManager(
                viewGroup,
                currentView!!
            )
                .setDuration(duration)
        }
    }

    fun setMessage(message: String?): SnackBarManager {
        currentView?.binding?.imageUrl = message
        return this
    }

    fun setIcon(icon: Int?): SnackBarManager {
        currentView?.binding?.quantity = icon
        return this
    }

    /** Closes the bar as its action button does, so callbacks see DISMISS_EVENT_ACTION. */
    fun dismissWithAction() = dispatchDismiss(BaseCallback.DISMISS_EVENT_ACTION)

    fun setActionText(text: String?): SnackBarManager {
        currentView?.binding?.actionText = text
        return this
    }

    fun setTextColor(colorId: Int): SnackBarManager {
        currentView?.binding?.titleText?.setTextColor(
            ContextCompat.getColor(
                currentView?.context!!,
                colorId
            )
        )
        return this
    }
}
