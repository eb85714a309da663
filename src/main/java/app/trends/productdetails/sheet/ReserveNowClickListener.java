/*
 * Click handler for the reserve-now button that asks the sheet's presenter, cast to
 * ProductDetailsNavigator, to dismiss, then logs an analytics event.
 */
package app.trends.productdetails.sheet;

import android.view.View;

import com.belongi.citycenter.R;

public final class ReserveNowClickListener implements View.OnClickListener {
    public final TrendsProductDetailsSheet sheet;

    public ReserveNowClickListener(TrendsProductDetailsSheet trendsProductDetailsSheet) {
        this.sheet = trendsProductDetailsSheet;
    }

    @Override
    public final void onClick(View it) {
        ((ProductDetailsNavigator) this.sheet.getPresenter()).onDismissRequested();
        // Passes a string resource id, not text, and runs only after the dismiss request returns.
        this.sheet.sendAnalyticsEvent(R.string.event_action_reserve_now_button);
    }
}
