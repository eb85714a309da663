/*
 * Abstract binding that exposes the views of a form with five text inputs, each wrapped in its own
 * TextInputLayout, plus tabs, two dividers, a button container, a spacer, and two text views for
 * error and footer messages. It declares no bindable variables and no abstract setters, so a
 * subclass only has to supply the views through the constructor, and callers reach them through
 * the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FilterFormBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText cardInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextInputLayout cardLayout;
    @NonNull
    public final TextInputLayout codeLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final View spacer;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView footerText;

    /**
     * Parameters are stored under different field names: fullNameInput and fullNameLayout become
     * nameInput and nameLayout, and businessCardInput and businessCardLayout become codeInput and
     * codeLayout. Code that works with the business-card field must therefore use the code names.
     */
    public FilterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             MaterialButton applyButton, MaterialButton cancelButton, EditText fullNameInput,
                             EditText emailInput, EditText phoneInput, EditText cardInput,
                             EditText businessCardInput, TextInputLayout fullNameLayout, ImageView shopIcon,
                             TextInputLayout emailLayout, TextInputLayout phoneLayout,
                             TextInputLayout cardLayout, TextInputLayout businessCardLayout, View topDivider,
                             View bottomDivider, LinearLayout buttonContainer, View spacer,
                             ScrollView form, TabLayout tabs, TextView errorText, TextView footerText) {
        // _localFieldCount tells ViewDataBinding how many observable local fields a subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = fullNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.cardInput = cardInput;
        this.codeInput = businessCardInput;
        this.nameLayout = fullNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.cardLayout = cardLayout;
        this.codeLayout = businessCardLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.buttonContainer = buttonContainer;
        this.spacer = spacer;
        this.tabs = tabs;
        this.errorText = errorText;
        this.footerText = footerText;
    }
}
