/*
 * Keeps the root layout and the title text of a small layout as layoutMessage and textMessage.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout layoutMessage;
    @androidx.annotation.NonNull
    public final AppCompatTextView textMessage;

    public TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView iconView,
                                 ConstraintLayout rootLayout,
                                 AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments run icon, then root, then title, and iconView gets no field. Each argument has
        // a distinct type, so a misordered call fails to compile.
        this.layoutMessage = rootLayout;
        this.textMessage = titleText;
    }
}
