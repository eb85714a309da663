package app.home.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SmartParkingFragment fragment;

    public HomeRefreshListener(SmartParkingFragment smartParkingFragment) {
        this.fragment = smartParkingFragment;
    }

    @Override
    public final void onRefresh() {
        // Swipe-to-refresh asks the presenter for data, status, parking and message in this order.
        // refreshParking receives true.
        SmartParkingFragment smartParkingFragment = this.fragment;
        smartParkingFragment.getPresenter().refreshData();
        smartParkingFragment.getPresenter().refreshStatus();
        smartParkingFragment.getPresenter().refreshParking(true);
        smartParkingFragment.getPresenter().refreshMessage();
    }
}
