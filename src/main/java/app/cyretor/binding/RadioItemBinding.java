/*
 * Declares the binding for a single time-slot radio item. It exposes the radio button and a
 * bindable session time, and inflates the item layout through the data binding library, which
 * returns the generated binding for it.
 */
package app.cyretor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

import cyretor.session.CyreTorSessionTime;

@SuppressWarnings("CanBeFinal")
public abstract class RadioItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final AppCompatRadioButton radioButton;
    @Bindable
    public CyreTorSessionTime sessionTime;

    public RadioItemBinding(Object _bindingComponent, View _root,
                            int _localFieldCount, AppCompatRadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding class generated for
        // item_men_lounge_time_slot, cast to this type. attachToRoot decides whether the inflated
        // view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_men_lounge_time_slot, root, attachToRoot);
    }

    public abstract void setSessionTime(
            @SuppressWarnings("SpellCheckingInspection") @Nullable CyreTorSessionTime SessionTime);
}
