/*
 * Smooth-scrolls the owning fragment's scroll view down to the bottom edge of the how-it-works
 * target view; it does nothing when the fragment has no view or the scroll view is missing.
 */
package app.norlemex;

import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToHowItWorksTask implements Runnable {
    public final NorleMexFragment owner;

    @Override // java.lang.Runnable
    public final void run() {
        Fragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getView returns null once the fragment has no view, so each of the two lookups checks
        // for null separately.
        View view = fragment.getView();
        ScrollView scrollView = view == null ? null : (ScrollView) view.findViewById(R.id.sotfScrollView);
        if (scrollView != null) {
            View view2 = fragment.getView();
            View scrollTarget = view2 == null ? null : view2.findViewById(R.id.howItWorksScrollTo);
            // Scroll down to the bottom of the how-it-works section; a missing target fails on unboxing
            Integer bottom = scrollTarget == null ? null : Integer.valueOf(scrollTarget.getBottom());
            // getBottom is measured in the target's parent coordinates, so the offset matches the
            // scroll position only when the target is placed directly in the scroll content.
            scrollView.smoothScrollTo(0, bottom);
        }
    }

    public ScrollToHowItWorksTask(NorleMexFragment norleMexFragment) {
        this.owner = norleMexFragment;
    }
}
