package com.dranotix.authentication

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Implemented by the application object: controls the app-wide authentication dialog.
 */
interface AuthenticationDialogProxy {
    fun dismiss()

    /**
     * Asks the user to log in over sourceFragment's screen; sourceFragment then gets
     * onActivityResult(10, 30) once logged in, or (10, 20) when it continues as a guest.
     */
    fun showFragment(
        sourceFragment: Fragment,
        targetFragmentManager: FragmentManager,
        modal: Boolean,
        disposePrevious: Boolean
    )
}
