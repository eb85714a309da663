/*
 * Binds the smart parking screen, which has a header, a title, a swipe-refresh layout and three
 * included layouts, each with its own binding. Twelve setters store a value, set one dirty bit,
 * notify a property id and request a rebind. executeBindings reads the bits and pushes each
 * changed value either to a view or to one of the included bindings, then runs those bindings' own
 * passes. Bits 1, 2 and 4 come from the included bindings through onFieldChange, bits 8 to 16384
 * mark single variables, and 32768 is the full invalidation set by invalidateAll. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all also reach into the three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.parking.ParkingSummary;

import app.auth.model.IdentityInfo;
import app.core.binding.ViewBindingAdaptersKt;
import app.parking.reservation.pager.ParkingState;

public class SmartParkingFragmentBinding extends app.databinding.ParkingSummaryBinding {

    /**
     * VIEW_INCLUDES describes which layouts are included into which slots; VIEW_IDS maps the ids
     * of views with no expression to their slots.
     */
    @Nullable
    public static final IncludedLayouts VIEW_INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final ConstraintLayout reservationsContainer;
    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the flags to
     * 32768.
     */
    public long dirtyFlags = -1;

    public SmartParkingFragmentBinding(@Nullable final DataBindingComponent dataBindingComponent,
                                       @NonNull final View view) {
        // 9 is the slot count, indexes 0 to 8; the static block fills both tables before any
        // instance is built.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9,
                SmartParkingFragmentBinding.VIEW_INCLUDES, SmartParkingFragmentBinding.VIEW_IDS));
    }

    private SmartParkingFragmentBinding(@Nullable final DataBindingComponent dataBindingComponent,
                                        @NonNull final View view, final Object[] bindings) {
        // The local field count of 3 covers the three included bindings, which onFieldChange
        // handles as local fields 0, 1 and 2.
        super(dataBindingComponent, view, 3,
              (OverlayBinding) bindings[5],
              (CardSummaryBinding) bindings[7],
              (View) bindings[4],
              (ParkingSummaryBinding2) bindings[6],
              (View) bindings[3],
              (SwipeRefreshLayout) bindings[8],
              (TextView) bindings[2]);
        // Links each included binding to this one as its container, so their changes are handled
        // through this binding.
        this.setContainedBinding(this.smartParkingLayout);
        this.setContainedBinding(this.parkingSection);
        this.headerContainer = (ConstraintLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.reservationsContainer = (ConstraintLayout) bindings[1];
        this.reservationsContainer.setTag(null);
        this.setContainedBinding(this.errorState);
        this.titleView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        // The three layouts are included inside slot 1, the reservations container; the header
        // goes into slot 5 as an OverlayBinding, the general information into slot 6 as a
        // ParkingSummaryBinding2, and the reservations into slot 7 as a CardSummaryBinding.
        includedLayouts.setIncludes(1, new String[]{"layout_smart_parking_header", "smart_parking_general_information", "layout_smart_parking_reservations"}, new int[]{5, 6, 7}, new int[]{R.layout.layout_smart_parking_header, R.layout.smart_parking_general_information, R.layout.layout_smart_parking_reservations});
        VIEW_INCLUDES = includedLayouts;

        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(R.id.smartParkingPlanMyVisit, 3);
        viewIds.put(R.id.smartParkingAtTheMall, 4);
        viewIds.put(R.id.smartParkingRefreshLayout, 8);
        VIEW_IDS = viewIds;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every bound variable is read once at the start, so one pass works on a consistent set of
        // values.
        final IdentityInfo vehicle = this.vehicle;

        final ParkingState displayMode = this.displayMode;

        final Boolean loading = this.loading;

        final ParkingSummary summary = this.summary;

        final String title = this.title;

        final Integer count = this.count;

        final Boolean enabled = this.enabled;

        final Boolean selected = this.selected;

        final Boolean expanded = this.expanded;

        // This is the ParkingState type from the home listeners, which differs from the pager
        // ParkingState held in displayMode.
        final app.home.listeners.ParkingState store = this.parkingState;

        final String subtitle = this.subtitle;

        // the general information section is shown only while loading is true
        int loadingVisibility = View.VISIBLE;
        // Each mask is 32768 plus one variable's bit; here 32800 is 32768 plus the loading bit 32,
        // so the block runs after invalidateAll or setLoading.
        if ((localDirtyFlags & 32800) != 0) {
            // safeUnbox turns a null loading into false, so for example setLoading(null) gives
            // GONE.
            final boolean loadingValue = safeUnbox(loading);
            if ((localDirtyFlags & 32800) != 0) {
                // Bits 131072 and 65536 only record which branch was taken.
                localDirtyFlags |= loadingValue ? 131072 : 65536;
            }
            loadingVisibility = loadingValue ? View.VISIBLE : View.GONE;
        }

        // 36864 is 32768 plus the enabled bit 4096; a null enabled unboxes to false.
        final boolean enabledValue = (localDirtyFlags & 36864) != 0 ? safeUnbox(enabled) : false;

        final String message = this.message;

        if ((localDirtyFlags & 32896) != 0) {
            // The header binding takes the subtitle through setTitle; mask 32896 is 32768 plus the
            // subtitle bit 128.
            smartParkingLayout.setTitle(subtitle);
        }
        if ((localDirtyFlags & 32776) != 0) {
            this.smartParkingLayout.setItem(vehicle);
        }
        if ((localDirtyFlags & 40960) != 0) {
            smartParkingLayout.setVisible(expanded);
        }
        if ((localDirtyFlags & 33792) != 0) {
            smartParkingLayout.setCount(count);
        }
        // 49152 is 32768 plus the selected bit 16384.
        if ((localDirtyFlags & 49152) != 0) {
            smartParkingLayout.setChecked(selected);
        }
        if ((localDirtyFlags & 33280) != 0) {
            smartParkingLayout.setStore(store);
        }
        if ((localDirtyFlags & 36864) != 0) {
            // The parkingSection root gets the unboxed enabled value, while errorState.setLoading
            // receives the boxed enabled value, null included.
            View parkingSection$root = this.parkingSection.getRoot();
            ViewBindingAdaptersKt.setVisible(parkingSection$root, enabledValue);
            this.errorState.setLoading(enabled);
        }
        if ((localDirtyFlags & 32784) != 0) {
            // displayMode reaches the card binding as its detail; mask 32784 is 32768 plus the
            // displayMode bit 16.
            this.parkingSection.setDetail(displayMode);
        }
        if ((localDirtyFlags & 32800) != 0) {
            // The errorState root is what the loading flag shows or hides.
            this.errorState.getRoot().setVisibility(loadingVisibility);
        }
        if ((localDirtyFlags & 33024) != 0) {
            this.errorState.setParkingName(title);
        }
        if ((localDirtyFlags & 34816) != 0) {
            this.errorState.setSummary(summary);
        }
        if ((localDirtyFlags & 32832) != 0) {
            // The message, not the title, is written to titleView; the title goes to
            // errorState.setParkingName.
            TextViewBindingAdapter.setText(this.titleView, message);
        }
        // Runs after all the setters above so the included bindings see this pass's values; it
        // runs on every pass, including one started only by bits 1, 2 or 4.
        executeBindingsOn(smartParkingLayout);
        executeBindingsOn(errorState);
        executeBindingsOn(parkingSection);
    }

    /**
     * Like every setter here, it stores the field, ORs its own bit under the lock so other pending
     * bits are kept, notifies the property id that setVariable maps to it, and requests a rebind.
     */
    @Override
    public void setSubtitle(@Nullable final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, so the whole screen reports pending
        // until every part has executed.
        if (this.smartParkingLayout.hasPendingBindings()) {
            return true;
        }
            if (this.errorState.hasPendingBindings()) {
                return true;
            }
                if (this.parkingSection.hasPendingBindings()) {
                    return true;
                }
        return false;
    }

    @Override
    public void setLoading(@Nullable final Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the -1 start value; 32768 passes every mask in
            // executeBindings, and each included binding is invalidated as well.
            this.dirtyFlags = 32768;
        }
        this.smartParkingLayout.invalidateAll();
        this.errorState.invalidateAll();
        this.parkingSection.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable final Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable final String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable final ParkingSummary summary) {
        this.summary = summary;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setVehicle(@Nullable final IdentityInfo vehicle) {
        this.vehicle = vehicle;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setDisplayMode(@Nullable final ParkingState displayMode) {
        this.displayMode = displayMode;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable final String message) {
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local fields 0, 1 and 2 are the header, general information and reservations bindings,
        // in that order.
        switch (localFieldId) {
        case 0: {
            return this.onChangeSmartParkingLayout((OverlayBinding) object, fieldId);
        }
        case 1: {
            return this.onChangeErrorState((ParkingSummaryBinding2) object, fieldId);
        }
        case 2: {
            return this.onChangeParkingSection((CardSummaryBinding) object, fieldId);
        }
        }
        return false;
    }

    private boolean onChangeSmartParkingLayout(final OverlayBinding smartParkingLayout, final int fieldId) {
        // Field id 0 is the library's id for all properties; returning true tells the base binding
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorState(final ParkingSummaryBinding2 errorState, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeParkingSection(final CardSummaryBinding parkingSection, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setExpanded(@Nullable final Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable final Integer count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable final Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    /** The layout binds no expression to the listener: it is only kept. */
    @Override
    public void setParkingListener(@Nullable final app.home.listeners.parking.ParkingListener parkingListener) {
        this.parkingListener = parkingListener;
    }

    /**
     * Bit 512 feeds smartParkingLayout.setStore in executeBindings.
     */
    @Override
    public void setParkingState(@Nullable final app.home.listeners.ParkingState store) {
        this.parkingState = store;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleBindingOwner) {
        // Each included binding gets the same owner, so any lifecycle-dependent expressions in
        // them follow this screen.
        super.setLifecycleOwner(lifecycleBindingOwner);
        this.smartParkingLayout.setLifecycleOwner(lifecycleBindingOwner);
        this.errorState.setLifecycleOwner(lifecycleBindingOwner);
        this.parkingSection.setLifecycleOwner(lifecycleBindingOwner);
    }

    @Override
    public boolean setVariable(final int variable, @Nullable final Object variableValue) {
        boolean variableSet = true;
        // Maps twelve property ids to their setters; the parking listener has no id here, and an
        // unknown id returns false. A value of the wrong type throws ClassCastException in the
        // cast.
        if (115 == variable) {
            this.setVehicle((IdentityInfo) variableValue);
        }
        else if (117 == variable) {
            this.setDisplayMode((ParkingState) variableValue);
        }
        else if (72 == variable) {
            this.setLoading((Boolean) variableValue);
        }
        else if (101 == variable) {
            this.setSummary((ParkingSummary) variableValue);
        }
        else if (100 == variable) {
            this.setTitle((String) variableValue);
        }
        else if (171 == variable) {
            this.setParkingState((app.home.listeners.ParkingState) variableValue);
        }
        else if (169 == variable) {
            this.setCount((Integer) variableValue);
        }
        else if (73 == variable) {
            this.setEnabled((Boolean) variableValue);
        }
        else if (168 == variable) {
            this.setExpanded((Boolean) variableValue);
        }
        else if (170 == variable) {
            this.setSelected((Boolean) variableValue);
        }
        else if (54 == variable) {
            this.setSubtitle((String) variableValue);
        }
        else if (142 == variable) {
            this.setMessage((String) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
