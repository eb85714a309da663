/*
 * Holds a `ViewPager2` and a `StoriesProgressView` for a stories screen; there are no bound
 * variables and no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotix.malls.commons.ui_components.StoriesProgressView;

public abstract class StoriesBinding extends ViewDataBinding {

    public static final int UNSET = 0;

    @NonNull
    public final StoriesProgressView storiesProgress;
    @NonNull
    public final ViewPager2 pager;

    /**
     * The guideline argument is accepted but not kept; only the progress view and the pager are
     * stored.
     */
    public StoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, StoriesProgressView storiesProgressView, ViewPager2 viewPager2) {
        super(_bindingComponent, _root, _localFieldCount);

        this.storiesProgress = storiesProgressView;
        this.pager = viewPager2;
    }
}
