/*
 * Keeps a radio button showing one SessionTime: the text is the session date formatted with the
 * pattern hh:mma, and the checked state follows the item's selected flag. setItem registers the
 * item as observed local field 0 and marks bit 1. Change notifications from the item mark bit 1
 * for a whole-object change or bit 2 for the selected property. executeBindings then applies only
 * what the pending bits require.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util2.AppUtils;
import stylist.data.session.SessionTime;

public class PackageRadioBindingImpl extends PackageRadioBinding {
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public PackageRadioBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: the root ConstraintLayout at 0 and the radio button at 1, so no id map is
        // needed.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private PackageRadioBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (AppCompatRadioButton) objArr[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Dirty bits: 1 item, 2 item's selected state, 4 full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        String formatDate = null;
        boolean itemSelected = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SessionTime sessionTime = this.item;
        // Worked case: a selected-only change leaves the flags at 2, so the checked state is
        // refreshed while formatDate stays null and the text is not rewritten.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 5) != 0 && sessionTime != null) {
                // A new formatter is created on every text rebind.
                formatDate = new app.core2.DateFormatter().formatDate(sessionTime.getSessionDate(), "hh:mma");
            }
            // A null item unchecks the button and, on an item or full rebind, sets null text.
            if (sessionTime != null) {
                itemSelected = sessionTime.getSelected();
            }
        }
        if ((7 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, itemSelected);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.radioButton, formatDate);
        }
    }

    @Override
    public void setItem(@Nullable SessionTime sessionTime) {
        // Registering before storing the item makes later property changes on the new item reach
        // onFieldChange and stops listening to the previous item.
        updateRegistration(0, sessionTime);
        this.item = sessionTime;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone forces a full rebind, because both update masks, 7 and 5, include it.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((SessionTime) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (131 != variableId) {
            return false;
        }
        setItem((SessionTime) variable);
        return true;
    }

    private boolean onChangeItem(SessionTime sessionTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 126) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }
}
