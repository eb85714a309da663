/*
 * Shows the read-more link under a row's description only while the description text is
 * ellipsized, and hides it with GONE otherwise, so it takes no space. An ellipsis is known only
 * after the text has been laid out, so the check happens when run, not at construction.
 */
package app.store.detail;

import android.view.View;
import android.widget.TextView;

import com.belongi.citycenter.R;

import app.ui.util.AppExtensionsKt;

public final class ReadMoreVisibilityRunnable implements Runnable {
    public final View itemView;

    public ReadMoreVisibilityRunnable(View view) {
        this.itemView = view;
    }

    @Override
    public final void run() {
        View description = itemView.findViewById(R.id.textDescription);
        // Only offer "read more" when the description does not fit
        if (AppExtensionsKt.isTextEllipsized((TextView) description)) {
            ((TextView) itemView.findViewById(R.id.textReadMore)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) itemView.findViewById(R.id.textReadMore)).setVisibility(View.GONE);
        }
    }
}
