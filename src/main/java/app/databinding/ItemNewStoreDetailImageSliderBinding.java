/*
 * Exposes the slider row's pager and progress bars under this layout's names while handing the
 * same two views to the StoriesBinding base. The row binds no variables. Every data-binding hook
 * is overridden to do nothing, report no pending work or refuse a variable. All content therefore
 * reaches the pager and the progress view through direct calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.StoriesProgressView;

/**
 * Binding of R.layout.item_new_store_detail_image_slider, the store's image slider: the stories pager and its
 * progress bars, under the names the row reads.
 */
public class ItemNewStoreDetailImageSliderBinding extends StoriesBinding {

    @NonNull
    public final StoriesProgressView indicatorViewPagerStories;
    @NonNull
    public final ViewPager2 viewPagerNewStoreDetail;

    public ItemNewStoreDetailImageSliderBinding(@NonNull View root) {
        // The views are looked up inside the super call, since nothing may run before it. The two
        // fields then read back the base's storiesProgress and pager, so both pairs of names point
        // at the same objects.
        super(null, root, 0, null, root.findViewById(R.id.indicatorViewPagerStories), root.findViewById(R.id.viewPagerNewStoreDetail));
        this.indicatorViewPagerStories = storiesProgress;
        this.viewPagerNewStoreDetail = pager;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No state is tracked, so there is never pending work to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ItemNewStoreDetailImageSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ItemNewStoreDetailImageSliderBinding(inflater.inflate(R.layout.item_new_store_detail_image_slider, parent, attachToParent));
    }
}
