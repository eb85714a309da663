/*
 * Shows the read-more icon and label of one list item when its description text is ellipsized, and
 * hides both otherwise; as a Runnable it can be posted to run later.
 */
package app.brimevio;

import android.view.View;
import android.widget.TextView;

import app.ui.util.AppExtensionsKt;

import com.belongi.citycenter.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReadMoreVisibilityUpdater implements Runnable {
    public final View itemView;

    @Override // java.lang.Runnable
    public final void run() {
        View itemView = this.itemView;
        Intrinsics.checkNotNullParameter(itemView, "$itemView");
        // Hidden controls use View.GONE, so they take no layout space.
        if (AppExtensionsKt.isTextEllipsized((TextView) itemView.findViewById(R.id.textDescription))) {
            itemView.findViewById(R.id.imageReadMore).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.textReadMore).setVisibility(View.VISIBLE);
            // The early return stops the hide calls below from undoing the visible state, so both
            // controls always end with the same visibility.
            return;
        }
        itemView.findViewById(R.id.imageReadMore).setVisibility(View.GONE);
        itemView.findViewById(R.id.textReadMore).setVisibility(View.GONE);
    }

    public ReadMoreVisibilityUpdater(View view) {
        this.itemView = view;
    }
}
