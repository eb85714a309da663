/*
 * Holds the views of a section with a title, a subtitle, a `MafSecondaryButton` and a
 * `NewInConstraint` view; it declares no variables and no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import com.dranotix.malls.features.calnedex.presentation.newin.view.NewInConstraint;

public abstract class NewInBinding extends ViewDataBinding {

    public static final int UNSET = 0;

    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final MafSecondaryButton secondaryButton;

    @NonNull
    public final NewInConstraint newInView;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores the views in parameter order: the first text view becomes `titleText` and the second
     * becomes `subtitleText`.
     */
    public NewInBinding(Object _bindingComponent, View _root, int _localFieldCount, MafSecondaryButton mafSecondaryButton, NewInConstraint newInConstraint, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView1) {
        super(_bindingComponent, _root, _localFieldCount);

        this.secondaryButton = mafSecondaryButton;
        this.newInView = newInConstraint;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView1;
    }
}
