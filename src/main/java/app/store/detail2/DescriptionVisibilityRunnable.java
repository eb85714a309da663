/*
 * Shows or hides a binding's "read more" view, depending on whether its expandable description
 * text is currently ellipsized. Being a Runnable, the check runs whenever this object is run, not
 * when it is built.
 */
package app.store.detail2;

import android.view.View;

import at.blogc.android.views.ExpandableTextView;

import app.databinding.DescriptionBindingBase;
import app.ui.util.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptionVisibilityRunnable implements Runnable {
    public final DescriptionBindingBase binding;

    public DescriptionVisibilityRunnable(DescriptionBindingBase descriptionBindingBase) {
        this.binding = descriptionBindingBase;
    }

    @Override
    public final void run() {
        DescriptionBindingBase descriptionBindingBase = this.binding;
        // A null binding throws here, before any view is read or changed.
        Intrinsics.checkNotNullParameter(descriptionBindingBase, "$binding");
        ExpandableTextView expandableTextView = descriptionBindingBase.textDescription;
        Intrinsics.checkNotNullExpressionValue(expandableTextView, "binding.textDescription");
        // "Read more" is shown only while the description is cut off
        if (AppExtensionsKt.isTextEllipsized(expandableTextView)) {
            descriptionBindingBase.readMoreText.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE also frees the view's space, so a description that fits
            // leaves no empty row where the link would be.
            descriptionBindingBase.readMoreText.setVisibility(View.GONE);
        }
    }
}
