/*
 * Rx completion Action that restarts the indoor map's arrow animation only while the fragment's
 * state helper reports ActiveNavigation. It does nothing in any other state, or when the fragment
 * has no view or no mapView.
 */
package app.map.ui;

import android.view.View;

import com.belongi.citycenter.R;
import com.landerel.maf.screens.mapscreen.MapFragment;
import com.landerel.maf.view.IndoorMapViewImpl;

import io.reactivex.functions.Action;

import java.util.Objects;

public final class IndoorMapRefresher implements Action {
    public final MapFragment mapFragment;

    public IndoorMapRefresher(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void run() {
        // Objects.equals makes a null from peek count as not navigating rather than throwing.
        if (Objects.equals(mapFragment.getStateHelper().peek(), MapFragment.MapState.ActiveNavigation.INSTANCE)) {
            View view = mapFragment.getView();
            if (view != null) {
                IndoorMapViewImpl impl = (IndoorMapViewImpl) view.findViewById(R.id.mapView);
                if (impl != null) {
                    impl.startArrowAnimation();
                }
            }
        }
    }
}
