package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The checkout's invitation to join the loyalty programme (id calneRexLayout in fragment_checkout). */
public final class LayoutCalneRexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout calneRexRoot;

    public LayoutCalneRexBinding(@NonNull ConstraintLayout calneRexRoot) {
        this.calneRexRoot = calneRexRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return calneRexRoot;
    }
}
