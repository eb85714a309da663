package app.indoor.map;

import android.view.View;

import com.zentario.jmapandroidsdk.components.Floor;

// Click handler that passes the floor to the adapter's floor selection callback
public final class FloorButtonClickListener implements View.OnClickListener {
    public final FloorListAdapter owner;
    public final Floor floor;

    /**
     * The floor is fixed at construction, so each button reports its own floor.
     */
    public FloorButtonClickListener(FloorListAdapter owner, Floor floor) {
        this.owner = owner;
        this.floor = floor;
    }

    @Override
    public final void onClick(View it) {
        // onFloorSelected is read at click time, so a callback replaced later is used.
        owner.getOnFloreSelected().invoke(floor);
    }
}
