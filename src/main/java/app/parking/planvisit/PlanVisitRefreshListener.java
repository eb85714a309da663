/*
 * Swipe-to-refresh listener that forwards each pull-down gesture to the fragment's presenter by
 * calling refresh.
 */
package app.parking.planvisit;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PlanVisitRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PlanMyVisitFragment outer;

    public PlanVisitRefreshListener(PlanMyVisitFragment planMyVisitFragment) {
        this.outer = planMyVisitFragment;
    }

    @Override
    public final void onRefresh() {
        PlanMyVisitFragment fragment = this.outer;
        // The presenter is looked up at refresh time, not captured when the listener is built.
        fragment.getPresenter().refresh();
    }
}
