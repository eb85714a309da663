/*
 * Builds the map screen's amenities strip. It creates a StoreListAdapter sized to the rclAmenities
 * list's width and wired to the fragment's selection listener and selected-item provider, then
 * stores it in mapFragment.amenitiesAdapter. When the fragment's view and list exist, the list
 * gets a horizontal layout manager and that adapter. Finally the adapter's items are replaced with
 * the amenities passed in, and the list is told to redraw.
 */
package app.map.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.landerel.maf.screens.mapscreen.MapFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AmenitiesPopulator implements Runnable {
    public final MapFragment mapFragment;
    public final ArrayList amenities;

    public AmenitiesPopulator(MapFragment mapFragment, ArrayList amenities) {
        this.mapFragment = mapFragment;
        this.amenities = amenities;
    }

    @Override
    public final void run() {
        View view = mapFragment.getView();
        ViewGroup group;
        int width;
        // Width falls back to 0 when the fragment has no view or the list is missing, so the
        // adapter is still created in that case.
        if (view != null && (group = (RecyclerView) view.findViewById(R.id.rclAmenities)) != null) {
            width = group.getWidth();
        } else {
            width = 0;
        }
        StoreSelectListener onSelected = new StoreSelectListener(mapFragment);
        GetSelectedItemFunction selectedProvider = new GetSelectedItemFunction(mapFragment);
        // The adapter lives on the fragment, and each later step reads it back from that field.
        mapFragment.amenitiesAdapter = new StoreListAdapter(width, onSelected, selectedProvider);
        View view1 = mapFragment.getView();
        RecyclerView recycler;
        if (view1 != null) {
            recycler = (RecyclerView) view1.findViewById(R.id.rclAmenities);
        } else {
            recycler = null;
        }
        if (recycler != null) {
            Context context = mapFragment.getContext();
            // Horizontal and not reversed, so amenities run in list order from the start edge.
            recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        View view2 = mapFragment.getView();
        RecyclerView recycler1;
        if (view2 != null) {
            recycler1 = (RecyclerView) view2.findViewById(R.id.rclAmenities);
        } else {
            recycler1 = null;
        }
        if (recycler1 != null) {
            StoreListAdapter adapter = mapFragment.amenitiesAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("amenitiesAdapter");
                throw null;
            }
            recycler1.setAdapter(adapter);
        }
        StoreListAdapter adapter = mapFragment.amenitiesAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("amenitiesAdapter");
            throw null;
        }
        // Clearing and refilling the adapter's own list replaces its contents in place.
        // notifyDataSetChanged then rebinds every row. This step runs even when the fragment has
        // no view.
        adapter.getItems().clear();
        adapter.getItems().addAll(amenities);
        adapter.notifyDataSetChanged();
    }
}
