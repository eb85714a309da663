package app.map.ui;

import com.landerel.maf.screens.mapscreen.MapFragment;
import com.landerel.maf.screens.mapscreen.MapView;

public final class MapStateResetter implements Runnable {
    public final MapPresenter presenter;

    public MapStateResetter(MapPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter's view must be a MapView, or the cast throws. Its state helper is moved back
     * to Empty.
     */
    @Override
    public final void run() {
        // Return the map screen to its initial state.
        ((MapView) presenter.getView()).getStateHelper().navigate(MapFragment.MapState.Empty.INSTANCE, false, false);
    }
}
