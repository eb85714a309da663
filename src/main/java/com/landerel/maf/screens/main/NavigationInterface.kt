package com.landerel.maf.screens.main

/**
 * Implemented by the host activity of the profile screens.
 */
interface NavigationInterface {
    fun navigateToHomeTabFragment()
}
