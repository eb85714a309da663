package app.map.ui;

import com.landerel.maf.screens.mapscreen.MapFragment;
import com.landerel.maf.screens.mapscreen.MapView;

import i.a0.a.g.f.widget.NavigationStack;

public final class MapStateResetter implements Runnable {
    public final MapPresenter presenter;

    public MapStateResetter(MapPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter's view must be a MapView, or the cast throws. Its state helper is moved back
     * to Initial.
     */
    @Override
    public final void run() {
        // Return the map screen to its initial state.
        NavigationStack.changeState$default(((MapView) presenter.getView()).getStateHelper(), MapFragment.State.Initial.INSTANCE, false, false, 6);
    }
}
