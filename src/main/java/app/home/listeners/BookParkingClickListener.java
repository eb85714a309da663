/*
 * Click listener that forwards every click, whatever the view, to the held fragment's
 * toggleVisibility.
 */
package app.home.listeners;

import android.view.View;

/**
 * Same action as BookParkingButtonListener. Both go through toggleVisibility.
 */
public final class BookParkingClickListener implements View.OnClickListener {
    /**
     * The listener holds the fragment strongly, so the fragment stays reachable while this
     * listener is set on a view.
     */
    public final SmartParkingFragment fragment;

    public BookParkingClickListener(SmartParkingFragment smartParkingFragment) {
        this.fragment = smartParkingFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.toggleVisibility();
    }
}
