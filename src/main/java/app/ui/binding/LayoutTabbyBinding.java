package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The checkout's pay-later row (id layoutTabby in fragment_checkout). */
public final class LayoutTabbyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layoutTabbyRoot;

    public LayoutTabbyBinding(@NonNull ConstraintLayout layoutTabbyRoot) {
        this.layoutTabbyRoot = layoutTabbyRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return layoutTabbyRoot;
    }
}
