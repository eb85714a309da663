/*
 * Shows a store's name, opening hours, floor and parking info, and hides each optional row when
 * its value is null. setStore stores the Store, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the Store getters
 * under the taken flags, derives text and visibility for each view, and writes them in one pass.
 * The parking icon shares the parking text's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.stores.Store;

public class StoreInfoBindingImpl extends StoreInfoBinding {
    /**
     * Only slots 6 to 9 are keyed by view id. Slots 1 to 5 are the views whose tags the
     * constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1;
    static {
        viewIdMap.put(R.id.guidelineStart, 6);
        viewIdMap.put(R.id.guidelineEnd, 7);
        viewIdMap.put(R.id.imageFavorite, 8);
        viewIdMap.put(R.id.viewSeparator, 9);
    }

    public StoreInfoBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, viewIdMap));
    }

    private StoreInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Guideline) bindings[7], (Guideline) bindings[6], (ImageView) bindings[8], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4], (View) bindings[9]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        parkingInfoView.setTag(null);
        floorView.setTag(null);
        openingHoursView.setTag(null);
        nameView.setTag(null);
        parkingIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 145 is the id that setStore passes to notifyPropertyChanged. Other ids are reported as
        // not handled.
        if (145 == variableId) {
            setStore((Store) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable Store store) {
        this.mStore = store;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Store store;
        String stringFormatOpeningHours1;
        int viewVisibility1 = 0;
        int viewVisibility2 = 0;
        int viewVisibility3 = 0;
        String name;
        String openingHours;
        String floor;
        String parkingInfo;
        // Copying and zeroing under the lock lets a setStore that arrives during binding queue a
        // fresh pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        store = mStore;
        stringFormatOpeningHours1 = null;
        name = null;
        floor = null;
        parkingInfo = null;
        boolean localOpeningHoursBoolean1 = false;
        boolean localFloorBoolean1 = false;
        boolean localParkingInfoBoolean1 = false;
        openingHours = null;
        if ((dirtyFlags & 3L) != 0) {
            // With a null Store every value stays null, so all optional rows below end up GONE and
            // the name text is cleared.
            if (store != null) {
                // read store.name
                name = store.getName();
                // read store.openingHours
                openingHours = store.getOpeningHours();
                // read store.floor
                floor = store.getFloor();
                // read store.parkingInfo
                parkingInfo = store.getParkingInfo();
            }
            // A row is shown whenever its value is non-null, including an empty string.
            localOpeningHoursBoolean1 = openingHours != null;
            localFloorBoolean1 = floor != null;
            localParkingInfoBoolean1 = parkingInfo != null;
            // The branch bits set here live only in the local copy. Of them, only 0x200, meaning
            // opening hours are present, is tested later.
            if ((dirtyFlags & 3L) != 0) {
                if (localOpeningHoursBoolean1) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                if (localFloorBoolean1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                if (localParkingInfoBoolean1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }
            // Example: a Store with opening hours and parking info but a null floor makes hours
            // and parking VISIBLE and the floor GONE. It also sets bit 0x200, so the hours get
            // formatted.
            viewVisibility1 = localOpeningHoursBoolean1 ? View.VISIBLE : View.GONE;
            viewVisibility2 = localFloorBoolean1 ? View.VISIBLE : View.GONE;
            viewVisibility3 = localParkingInfoBoolean1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0) {
            floor = localFloorBoolean1 ? floor : null;
            parkingInfo = localParkingInfoBoolean1 ? parkingInfo : null;
        }
        // The hours are formatted into opening_hours_formatted only when 0x200 is set, which
        // happens only for non-null hours.
        if ((dirtyFlags & 0x200L) != 0) {
            stringFormatOpeningHours1 = String.format(openingHoursView.getResources().getString(R.string.opening_hours_formatted), openingHours);
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.parkingInfoView, parkingInfo);
            this.parkingInfoView.setVisibility(viewVisibility3);
            TextViewBindingAdapter.setText(this.floorView, floor);
            this.floorView.setVisibility(viewVisibility2);
            // A hidden row also gets null text, so no earlier store's value lingers in it.
            TextViewBindingAdapter.setText(this.openingHoursView, localOpeningHoursBoolean1 ? stringFormatOpeningHours1 : null);
            this.openingHoursView.setVisibility(viewVisibility1);
            TextViewBindingAdapter.setText(this.nameView, name);
            // parkingIcon reuses the parking text's visibility, so the icon and the text appear
            // and hide together.
            this.parkingIcon.setVisibility(viewVisibility3);
        }
    }
}
