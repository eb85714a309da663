/*
 * Abstract binding for the row_schedule_session_time row, which holds one AppCompatRadioButton and
 * a bindable SessionTime item. PackageRadioBindingImpl implements setItem and the view updates.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stylist.data.session.SessionTime;

public abstract class PackageRadioBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0x0;

    @NonNull
    public final AppCompatRadioButton radioButton;
    @Bindable
    public SessionTime item;

    public PackageRadioBinding(Object bindingComponent, View root, int localFieldCount, AppCompatRadioButton appCompatRadioButton) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = appCompatRadioButton;
    }

    public abstract void setItem(@Nullable SessionTime sessionTime);

    @NonNull
    public static PackageRadioBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent and attach set to false, the root's layout parameters from XML are
        // not applied until the view is added to a parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.row_schedule_session_time, null, false);
    }
}
