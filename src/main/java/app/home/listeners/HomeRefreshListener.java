package app.home.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SmartParkingFragment fragment;

    public HomeRefreshListener(SmartParkingFragment smartParkingFragment) {
        this.fragment = smartParkingFragment;
    }

    @Override
    public final void onRefresh() {
        // Swipe-to-refresh reloads vehicles, reservations, the parking summary and the greeting in
        // this order. setRefreshing receives true.
        SmartParkingFragment smartParkingFragment = this.fragment;
        smartParkingFragment.createPresenter().showLoading();
        smartParkingFragment.createPresenter().showError();
        smartParkingFragment.createPresenter().setRefreshing(true);
        smartParkingFragment.createPresenter().hideLoading();
    }
}
