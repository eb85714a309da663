/*
 * Runnable that asks the fragment's navigation interface to show the navigation container. It does
 * nothing when the fragment has no interface at the moment it runs.
 */
package app.navigation;

import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment;

import app.home.HomeNavigator;

public final class NavigationContainerRunnable implements Runnable {
    public final NavigationContainerFragment fragment;

    public NavigationContainerRunnable(NavigationContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        NavigationContainerFragment containerFragment = fragment;
        // The interface is looked up when run executes, not when the runnable is created, so a
        // posted runnable sees the fragment's state at that later time.
        HomeNavigator navigationInterface = containerFragment.getNavigationInterface();
        if (navigationInterface != null) {
            navigationInterface.showNavigationContainer();
        }
    }
}
