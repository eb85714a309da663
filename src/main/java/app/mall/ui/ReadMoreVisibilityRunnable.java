/*
 * Shows the read-more button only when the description has more lines than the view's maxLines
 * limit, and hides it otherwise. Both the text view and the button are late-initialized fields;
 * running this before either is set throws UninitializedPropertyAccessException naming that field.
 */
package app.mall.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dranotix.malls.commons.ui_components.ReadMoreView;

import kotlin.jvm.internal.Intrinsics;

public final class ReadMoreVisibilityRunnable implements Runnable {
    public final ReadMoreView view;

    public ReadMoreVisibilityRunnable(ReadMoreView readMoreView) {
        this.view = readMoreView;
    }

    @Override
    public final void run() {
        ReadMoreView view = this.view;
        TextView textView = view.descriptionTextView;
        if (textView != null) {
            // Equal counts hide the button: with maxLines 3, three lines hide it and four show it.
            // A TextView that has not been laid out reports 0 lines, which hides the button.
            if (textView.getLineCount() <= view.maxLines) {
                Button button = view.readMoreButton;
                if (button != null) {
                    button.setVisibility(View.GONE);
                } else {
                    // The helper always throws, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("readMoreButton");
                    throw null;
                }
            } else {
                Button button2 = view.readMoreButton;
                if (button2 != null) {
                    button2.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("readMoreButton");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("descriptionTextView");
            throw null;
        }
    }
}
