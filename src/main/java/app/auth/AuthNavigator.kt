/*
 * Contract for showing auth fragments in a FragmentManager and closing the flow; by default it
 * animates and disallows state loss.
 */
package app.auth

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface AuthNavigator {
    fun showFragment(
        fragment: Fragment,
        manager: FragmentManager,
        allowStateLoss: Boolean = false,
        animated: Boolean = true
    )

    fun dismiss()
}
