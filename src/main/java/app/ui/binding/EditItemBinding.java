/*
 * Declares the data-binding holder for an edit screen with a toolbar, title and subtitle texts and
 * a done button. It also holds bindable title and subtitle strings and a return-policy view model
 * as the selected item. Each bindable value has an abstract setter that a concrete subclass
 * implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import app.payments.handlers.consumers.ReturnPolicyViewModel;

public abstract class EditItemBinding extends ViewDataBinding {


    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final MaterialTextView subtitleText;


    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MafToolbar toolbar;

    @Bindable
    public String subtitle;

    @Bindable
    public String title;

    /**
     * Typed as ReturnPolicyViewModel under the selectedItem name; its setter is setSelectedItem
     * and accepts null.
     */
    @Bindable
    public ReturnPolicyViewModel selectedItem;

    /**
     * Forwards the base arguments to ViewDataBinding, then stores the done button, both texts and
     * the toolbar.
     */
    public EditItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton doneButton, Guideline buttonGuideline, Guideline guideline, MaterialTextView subtitleText, MaterialTextView titleText, MafToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;

        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }


    public abstract void setSubtitle(@Nullable String subtitle);


    public abstract void setTitle(@Nullable String title);

    public abstract void setSelectedItem(@Nullable ReturnPolicyViewModel selectedItem);
}
