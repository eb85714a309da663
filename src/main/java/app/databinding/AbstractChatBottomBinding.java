/*
 * Abstract data binding base for a chat bottom layout with a button, two guidelines and a
 * background view; ViewDataBinding receives only the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractChatBottomBinding extends ViewDataBinding {
    public AbstractChatBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , android.view.View viewBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
