/*
 * Caps the recyclerStores list of a multi-store dialog at two thirds of the default display
 * height, read through the fragment's activity. Only a list taller than that cap gets its layout
 * height overwritten, so shorter lists keep their size.
 */
package app.map.ui;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

public final class RecyclerHeightAdjuster implements Runnable {
    public final View view;
    public final MultiStoreDialogFragment fragment;

    public RecyclerHeightAdjuster(View view, MultiStoreDialogFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Limit the store list to two thirds of the screen height.
        float listHeight = ((RecyclerView) view.findViewById(R.id.recyclerStores)).getHeight();
        // getActivity is dereferenced directly, so the fragment must still be attached when this
        // runs.
        Activity activity = fragment.getActivity();
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        float screenHeight = point.y;
        // Float values keep 2/3 from becoming integer 0. For example, a display 1920 high gives a
        // cap of 1280, so a 1500-pixel list is set to 1280 and a 900-pixel list is left alone.
        float numerator = 2;
        float denominator = 3;
        if (listHeight > screenHeight * numerator / denominator) {
            ViewGroup group = (RecyclerView) view.findViewById(R.id.recyclerStores);
            ViewGroup.LayoutParams layoutParams = ((RecyclerView) view.findViewById(R.id.recyclerStores)).getLayoutParams();
            Activity activity1 = fragment.getActivity();
            Point point1 = new Point();
            activity1.getWindowManager().getDefaultDisplay().getSize(point1);
            // The cast truncates, for example 1000 * 2 / 3 = 666.67 becomes 666.
            layoutParams.height = (int) (point1.y * numerator / denominator);
            group.setLayoutParams(layoutParams);
        }
    }
}
