/*
 * Binds a store, a selected flag and a view model to a store detail layout that includes a header
 * layout with its own StoreHeaderBinding. Each setter sets one bit in mDirtyFlags under the
 * object's lock and requests a rebind: 0x2 for selected, 0x4 for the view model and 0x8 for the
 * store, with 0x10 meaning invalidate all. Bit 0x1 is set when the included header reports a
 * change. executeBindings takes and clears the bits, derives texts, visibilities and a text size
 * from the dirty inputs, writes them to the views, and passes the store and view model on to the
 * header. The header is kept in step throughout: invalidateAll, hasPendingBindings and
 * setLifecycleOwner all reach it, and executeBindings ends by running its pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class StoreDetailBinding2 extends StoreDetailsBinding2 {

    /**
     * Describes the include: slot 0, the root, contains layout_store_of_future_header_actions, and
     * that layout's binding goes into slot 11.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views are found by id only and fill slots 12 to 17.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_store_of_future_header_actions"},
            new int[] {11},
            new int[] {R.layout.layout_store_of_future_header_actions});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 12);
        sViewsWithIds.put(R.id.guidelineEnd, 13);
        sViewsWithIds.put(R.id.imageDefault, 14);
        sViewsWithIds.put(R.id.viewDefaultImageMask, 15);
        sViewsWithIds.put(R.id.textParkingTitle, 16);
        sViewsWithIds.put(R.id.viewLineTop, 17);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StoreDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots; passing the include description makes slot 11 hold a binding rather than
        // a plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StoreDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, which setContainedBinding fills with the
        // header as field 0; the casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (app.databinding.StoreHeaderBinding) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            );
        this.detailsGroup.setTag(null);
        this.actionsGroup.setTag(null);
        this.loadingGroup.setTag(null);
        this.logoImage.setTag(null);
        this.coverImage.setTag(null);
        // Registers the header as local field 0, so changes it reports arrive in onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.hoursText.setTag(null);
        this.distanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Also marks the header fully dirty, so the next pass rebinds it even if none of this
        // binding's own inputs changed.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone counts as pending here, because executeBindings runs
        // the header's bindings as well.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 147, 83 and 145 map to selected, view model and store; a value of the wrong type
        // makes the cast throw, and any other id returns false.
        if (147 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (83 == variableId) {
            setViewModel((app.norlemex.NorleMexActions) variable);
        }
        else if (145 == variableId) {
            setStore((com.landerel.maf.data.usecases.stores.Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.norlemex.NorleMexActions ViewModel) {
        this.storeViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setStore(@Nullable com.landerel.maf.data.usecases.stores.Store Store) {
        this.store = Store;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes with the same lifecycle owner as this binding.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((app.databinding.StoreHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole header changed, so this sets bit 0x1 and returns true to ask for
     * a rebind; other field ids return false and cause nothing.
     */
    private boolean onChangeHeaderLayout(app.databinding.StoreHeaderBinding HeaderLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Executes pending binds.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step lets a setter called during binding
        // queue its bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        app.norlemex.NorleMexActions storeViewModel = this.storeViewModel;
        com.landerel.maf.data.usecases.stores.Store store = this.store;
        com.landerel.maf.data.usecases.stores.Status storeStoreStatus = null;
        java.lang.String storeName = null;
        java.lang.String storeImageUrl = null;
        java.lang.String storeParkingInfo = null;
        java.lang.String storeOpeningHours = null;
        java.lang.String storeFloor = null;
        com.landerel.maf.data.usecases.stores.NorleMex storeStoreFuture = null;
        java.lang.String storeStoreStatusText = null;
        java.lang.String storeStoreStatusIcon = null;
        java.lang.String storeStoreFutureStoreProfileImage = null;
        int storeNameLength = 0;
        boolean storeImageUrlNull = false;
        boolean storeOpeningHoursNotNull = false;
        boolean storeFloorNotNull = false;
        boolean storeNameLengthGt18 = false;
        int storeImageUrlNullViewVISIBLEViewGONE = 0;
        float storeNameLengthGt18DimenTextSizeH3DimenTextSizeH1 = 0;
        boolean selectedBooleanValue = false;
        boolean storeOpeningHoursNotEmpty = false;
        boolean storeFloorNotEmpty = false;
        boolean selectedStoreStoreStatusNotNull = false;
        int storeOpeningHoursNotEmptyViewVISIBLEViewGONE = 0;
        int storeFloorNotEmptyViewVISIBLEViewGONE = 0;
        int selectedStoreStoreStatusNotNullViewVISIBLEViewGONE = 0;
        java.lang.String storeOpeningHoursFormatted = null;
        int actionsGroupGONE = 0;

        // Mask 0x18 is the store bit or invalidate-all, and every store-derived value is computed
        // only when one of them is set.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= 0x2000000L;
            }

                // A null store leaves every store-derived value null, zero or false, so texts are
                // cleared, groups are hidden and the image loads receive null URLs.
                if (store != null) {
                    // read store.storeStatus
                    storeStoreStatus = store.getStoreStatus();
                    // read store.name
                    storeName = store.getName();
                    // read store.imageUrl
                    storeImageUrl = store.getImageUrl();
                    // read store.parkingInfo
                    storeParkingInfo = store.getParkingInfo();
                    // read store.openingHours
                    storeOpeningHours = store.getOpeningHours();
                    // read store.floor
                    storeFloor = store.getFloor();
                    // read store.storeFuture
                    storeStoreFuture = store.getStoreFuture();
                }


                if (storeStoreStatus != null) {
                    // read store.storeStatus.text
                    storeStoreStatusText = storeStoreStatus.getText();
                    // read store.storeStatus.icon
                    storeStoreStatusIcon = storeStoreStatus.getIcon();
                }


                // read store.name.length()
                storeNameLength = ((storeName != null) ? (storeName.length()) : (0));
                // read store.imageUrl == null
                storeImageUrlNull = (storeImageUrl) == (null);
                // read store.openingHours != null
                storeOpeningHoursNotNull = (storeOpeningHours) != (null);
                // read store.floor != null
                storeFloorNotNull = (storeFloor) != (null);
            // Bits set from here on only record which side of each condition was taken, and only
            // in the local copy.
            if((dirtyFlags & 0x18L) != 0) {
                if(storeImageUrlNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(storeOpeningHoursNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(storeFloorNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read store.storeFuture.storeProfileImage
                storeStoreFutureStoreProfileImage = ((storeStoreFuture != null) ? (storeStoreFuture.getStoreProfileImage()) : (null));
                // read store.name.length() > 18
                storeNameLengthGt18 = (storeNameLength) > (18);
                // read store.imageUrl == null ? View.VISIBLE : View.GONE
                storeImageUrlNullViewVISIBLEViewGONE = ((storeImageUrlNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A name longer than 18 characters uses text_size_h3, otherwise text_size_h1; for
            // example a 18-character name still gets h1 and a 19-character one gets h3, and a null
            // name counts as length 0.
            if((dirtyFlags & 0x18L) != 0) {
                if(storeNameLengthGt18) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read store.name.length() > 18 ? @dimen/text_size_h3 : @dimen/text_size_h1
                storeNameLengthGt18DimenTextSizeH3DimenTextSizeH1 = ((storeNameLengthGt18) ? (this.distanceText.getResources().getDimension(R.dimen.text_size_h3)) : (this.distanceText.getResources().getDimension(R.dimen.text_size_h1)));
        }
        // Mask 0x1a adds the selected bit to 0x18 because the loading group depends on both
        // selected and the store; safeUnbox turns a null selected into false.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read selected
                selectedBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x1aL) != 0) {
                if(selectedBooleanValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Bit 0x40 is set only when the opening hours are non-null, so the emptiness check runs
        // only then; the null case is forced to false in the later 0x18 block.
        if ((dirtyFlags & 0x40L) != 0) {

                // read !(store.openingHours.isEmpty())
                storeOpeningHoursNotEmpty = !(((storeOpeningHours != null) ? (storeOpeningHours.isEmpty()) : (false)));
        }
        // The selected-and-status test runs only when selected was true (bit 0x10000), and it
        // rereads the status from the store when a store is set.
        if ((dirtyFlags & 0x4010000L) != 0) {

                // read selected && store.storeStatus != null
                selectedStoreStoreStatusNotNull = ((dirtyFlags & 0x10000L) != 0) && ((((store != null) ? (store.getStoreStatus()) : (storeStoreStatus))) != (null));
            if ((dirtyFlags & 0x4000000L) != 0) {

                    if (store != null) {
                        // read store.parkingInfo
                        storeParkingInfo = store.getParkingInfo();
                    }
                if((dirtyFlags & 0x4000000L) != 0) {
                    if(storeParkingInfo != null) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        }
        // Bit 0x400 means the floor is non-null, so its emptiness check follows the same pattern
        // as the opening hours.
        if ((dirtyFlags & 0x400L) != 0) {

                // read !(store.floor.isEmpty())
                storeFloorNotEmpty = !(((storeFloor != null) ? (storeFloor.isEmpty()) : (false)));
        }
        // Null opening hours or floor are set to not-empty false here, so a null value and an
        // empty string both hide their text view.
        if ((dirtyFlags & 0x18L) != 0) {

                if (!storeOpeningHoursNotNull) {
                    storeOpeningHoursNotEmpty = false;
                }
                if (!storeFloorNotNull) {
                    storeFloorNotEmpty = false;
                }
            if((dirtyFlags & 0x18L) != 0) {
                // Non-empty hours also set 0x10000000, which enables the formatting step below.
                if(storeOpeningHoursNotEmpty) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(storeFloorNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read store.openingHours not empty ? View.VISIBLE : View.GONE
                storeOpeningHoursNotEmptyViewVISIBLEViewGONE = ((storeOpeningHoursNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read store.floor not empty ? View.VISIBLE : View.GONE
                storeFloorNotEmptyViewVISIBLEViewGONE = ((storeFloorNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A false selected forces the status test to false, so loadingGroup is VISIBLE only when
        // selected is true and the store status is non-null; for example selected null with a
        // status present gives GONE.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (!selectedBooleanValue) {
                    selectedStoreStoreStatusNotNull = false;
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(selectedStoreStoreStatusNotNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read selected && store.storeStatus != null ? View.VISIBLE : View.GONE
                selectedStoreStoreStatusNotNullViewVISIBLEViewGONE = ((selectedStoreStoreStatusNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x100000L) != 0 && storeParkingInfo != null) {
                // result is not used
                storeParkingInfo.isEmpty();
        }
        // The opening_hours_formatted resource string is the format and the opening hours string
        // its single argument.
        if ((dirtyFlags & 0x10000000L) != 0) {

                // read String.format(@string/opening_hours_formatted, store.openingHours)
                storeOpeningHoursFormatted = java.lang.String.format(this.addressText.getResources().getString(R.string.opening_hours_formatted), storeOpeningHours);
        }
        // Hidden hours get an empty string; when the store bits are clean the value is null, but
        // it is then not written to any view.
        if ((dirtyFlags & 0x18L) != 0) {

                if (!storeOpeningHoursNotEmpty) {
                    storeOpeningHoursFormatted = "";
                }
        }
        else {
                storeOpeningHoursFormatted = null;
        }
        // actionsGroup is set to GONE on every store or full refresh, and no branch here makes it
        // visible.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= 0x20000L;
            }

                actionsGroupGONE = android.view.View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // detailsGroup is VISIBLE only when the store has no image URL; for example a store
            // with an imageUrl set hides it.
            this.detailsGroup.setVisibility(storeImageUrlNullViewVISIBLEViewGONE);
            this.actionsGroup.setVisibility(actionsGroupGONE);
            app.ui.util.AppExtensionsKt.loadImageUrl(this.logoImage, storeStoreStatusIcon, null, null);
            app.ui.util.AppExtensionsKt.loadImageUrl(this.coverImage, storeStoreFutureStoreProfileImage, null, null);
            this.headerLayout.setVariable(145, store);
            // nameText shows the floor and is GONE when the floor is null or empty; addressText
            // likewise shows the formatted hours.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, storeFloor);
            this.nameText.setVisibility(storeFloorNotEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, storeOpeningHoursFormatted);
            this.addressText.setVisibility(storeOpeningHoursNotEmptyViewVISIBLEViewGONE);
            // phoneText shows the parking info and hoursText the status text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, storeParkingInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText, storeStoreStatusText);
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX before
            // distanceText receives the store name.
            this.distanceText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, storeNameLengthGt18DimenTextSizeH3DimenTextSizeH1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, storeName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.loadingGroup.setVisibility(selectedStoreStoreStatusNotNullViewVISIBLEViewGONE);
        }
        // Mask 0x14 is the view model bit or invalidate-all, so a new view model reaches the
        // header without recomputing store-derived views.
        if ((dirtyFlags & 0x14L) != 0) {

            this.headerLayout.setVariable(83, storeViewModel);
        }
        // Runs the header's own pending bindings after its variables were set above, so both
        // bindings update in the same pass.
        executeBindingsOn(headerLayout);
    }
}
