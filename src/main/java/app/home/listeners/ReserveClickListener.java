/*
 * Click listener that runs the reserve flow behind the navigator's authentication check, passing
 * an EvnoLixAction built on the fragment. It then logs a Firebase event carrying the text
 * currently shown in the smart-parking message view.
 */
package app.home.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.belongi.citycenter.R;

import analytics.events.AnalyticsManager;

import app.home.NavigationRouter;

import java.util.HashMap;

public final class ReserveClickListener implements View.OnClickListener {
    public final SmartParkingFragment fragment;

    public ReserveClickListener(SmartParkingFragment smartParkingFragment) {
        this.fragment = smartParkingFragment;
    }

    @Override
    public final void onClick(View view) {
        SmartParkingFragment smartParkingFragment = this.fragment;
        NavigationRouter navigationRouter = smartParkingFragment.getNavigator();
        if (navigationRouter != null) {
            navigationRouter.checkAuthentication(new EvnoLixAction(smartParkingFragment));
        }
        AnalyticsManager analyticsManager = smartParkingFragment.getAnalyticsManager$citycenter();
        // The map gets "current_msg" only when the root view, the message view and its text are
        // all non-null; otherwise the event is logged with an empty map.
        HashMap<String, String> params = new HashMap<>();
        View rootView = smartParkingFragment.getView();
        if (rootView != null) {
            // The lookup result is cast to AppCompatTextView, so the view with this id must be of
            // that type or the click throws.
            AppCompatTextView messageView = (AppCompatTextView) rootView.findViewById(R.id.smartParkingMessage);
            if (messageView != null) {
                CharSequence text = messageView.getText();
                if (text != null) {
                    // toString turns the CharSequence into a plain String, so styled text is
                    // logged without its spans.
                    params.put("current_msg", text.toString());
                }
            }
        }
        analyticsManager.logFirebaseEvent("sp_home_general_reserve_msg", params);
    }
}
