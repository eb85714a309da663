/*
 * Click handler that only acts on a collapsed button: it marks the button expanded and then
 * refreshes its view state. Clicks on an already expanded button are ignored.
 */
package app.indoor.map;

import android.view.View;

import com.landerel.maf.view.FloorButton;

/**
 * Expands the FloorButton when it is clicked while collapsed
 */
public final class FloorButtonToggleListener implements View.OnClickListener {
    public final FloorButton owner;

    public FloorButtonToggleListener(FloorButton owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        if (!owner.isExpanded()) {
            owner.setExpanded(true);
            owner.updateViewState();
        }
    }
}
