package app.brimevio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.util.AppExtensionsKt;

import com.belongi.citycenter.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the read-more icon and label only while the description text is ellipsized.
 */
public final class ReadMoreVisibilityUpdater implements Runnable {
    public final View itemView;

    @Override // java.lang.Runnable
    public final void run() {
        View itemView = this.itemView;
        Intrinsics.checkNotNullParameter(itemView, "$itemView");
        // 0 is View.VISIBLE and 8 is View.GONE, so hidden controls take no layout space.
        if (AppExtensionsKt.isTextEllipsized((TextView) itemView.findViewById(R.id.textDescription))) {
            ((ImageView) itemView.findViewById(R.id.imageReadMore)).setVisibility(0);
            ((TextView) itemView.findViewById(R.id.textReadMore)).setVisibility(0);
            return;
        }
        ((ImageView) itemView.findViewById(R.id.imageReadMore)).setVisibility(8);
        ((TextView) itemView.findViewById(R.id.textReadMore)).setVisibility(8);
    }

    public ReadMoreVisibilityUpdater(View view) {
        this.itemView = view;
    }
}
