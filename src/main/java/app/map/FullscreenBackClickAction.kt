/*
 * Wraps a view click as a function that sends a back press to the fullscreen image activity.
 */
package app.map

import android.view.View
import com.landerel.maf.screens.common.FullscreenImageActivity

class FullscreenBackClickAction(val activity: FullscreenImageActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
