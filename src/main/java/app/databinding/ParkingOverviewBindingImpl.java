/*
 * Implements the parking overview binding. Five setters store available, subtitle, highlighted,
 * summary and showDetails, each marking one dirty bit and requesting a rebind. executeBindings
 * takes and clears the bits under a lock, then updates only the affected views. The three Boolean
 * flags set the visibility of the available, total and occupied items, the summary fills both
 * percentage texts and a formatted total-spaces line, and the subtitle goes to its own text view.
 * All views are found once by mapBindings into a 22-slot array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class ParkingOverviewBindingImpl extends ParkingOverviewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id fill slots 9 to 21; slots 0 to 8 hold the views that the
        // constructor casts and binds.
        sViewsWithIds.put(R.id.layoutParkingOutOffService, 9);
        sViewsWithIds.put(R.id.layoutTop, 10);
        sViewsWithIds.put(R.id.planMyVisitTopBarBack, 11);
        sViewsWithIds.put(R.id.textTitle, 12);
        sViewsWithIds.put(R.id.planMyVisitCarProfile, 13);
        sViewsWithIds.put(R.id.refreshLayout, 14);
        sViewsWithIds.put(androidx.transition.R.id.scrollView, 15);
        sViewsWithIds.put(R.id.lytAvailableParkingInfo, 16);
        sViewsWithIds.put(R.id.lytArchProgress, 17);
        sViewsWithIds.put(R.id.arcProgress, 18);
        sViewsWithIds.put(R.id.separatorView, 19);
        sViewsWithIds.put(R.id.txAvailable, 20);
        sViewsWithIds.put(R.id.txOccupied, 21);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout layoutTop;

    public ParkingOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 22 slots. The casts below map 5, 6 and 7 to the available, occupied and total
        // items, 3 and 4 to the available and occupied percentages, 8 to the subtitle and 2 to the
        // total-spaces text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ParkingOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.lzyzsd.circleprogress.ArcProgress) bindings[18]
            , (com.landerel.maf.view.SmartParkingServiceItemView) bindings[5]
            , (com.landerel.maf.view.SmartParkingServiceItemView) bindings[6]
            , (com.landerel.maf.view.SmartParkingServiceItemView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on each bound view once it is captured.
        this.availableItem.setTag(null);
        this.occupiedItem.setTag(null);
        this.totalItem.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The LinearLayout at slot 1 is stored here as layoutTop; the RelativeLayout at slot 10,
        // passed to the base constructor under the same name, is not kept.
        this.layoutTop = (android.widget.LinearLayout) bindings[1];
        this.layoutTop.setTag(null);
        this.availablePercentageText.setTag(null);
        this.occupiedPercentageText.setTag(null);
        this.subtitleText.setTag(null);
        this.totalSpacesText.setTag(null);
        setRootTag(root);
        // Marks every field dirty, so the first pass sets all three visibilities and all four
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 stands for all fields and is part of every mask in executeBindings:
                // 0x21, 0x22, 0x24, 0x28 and 0x30.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map to setters: 72 is available, 82 subtitle, 78 highlighted, 101 summary and 73
        // showDetails. An unknown id returns false, and a value of the wrong type fails at the
        // cast.
        if (72 == variableId) {
            setAvailable((java.lang.Boolean) variable);
        }
        else if (82 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (78 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (101 == variableId) {
            setSummary((com.landerel.maf.data.usecases.parking.ParkingSummary) variable);
        }
        else if (73 == variableId) {
            setShowDetails((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvailable(@Nullable java.lang.Boolean Available) {
        // Per-field bits are 0x1 available, 0x2 subtitle, 0x4 highlighted, 0x8 summary and 0x10
        // showDetails. Each setter ORs in its bit, notifies observers of its id and asks for a
        // rebind.
        this.available = Available;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable com.landerel.maf.data.usecases.parking.ParkingSummary Summary) {
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setShowDetails(@Nullable java.lang.Boolean ShowDetails) {
        this.showDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass marks work for the next pass rather than losing it.
            mDirtyFlags = 0;
        }
        java.lang.Boolean available = this.available;
        java.lang.String subtitle = this.subtitle;
        java.lang.Boolean highlighted = this.highlighted;
        // Locals start at the values used when a field's bit is clear; those defaults never reach
        // a view, because each write below is gated by the same mask.
        java.lang.String summaryOccupiedPercentage = null;
        java.lang.String stringFormatTxtViewsAvailableItemGetResourcesGetStringR2131821025SummaryTotalParking = null;
        boolean availableSafeUnbox = false;
        boolean showDetailsSafeUnbox = false;
        java.lang.Boolean showDetails = this.showDetails;
        com.landerel.maf.data.usecases.parking.ParkingSummary summary = this.summary;
        int androidxDatabindingViewDataBindingSafeUnboxAvailableVisibleGone = 0;
        int summaryTotalParking = 0;
        boolean highlightedSafeUnbox = false;
        int androidxDatabindingViewDataBindingSafeUnboxHighlightedVisibleGone = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowDetailsVisibleGone = 0;
        java.lang.String summaryAvailablePercentage = null;

        // Only the available flag drives the available item's visibility. safeUnbox turns null
        // into false, so null or false gives GONE and true gives VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(available)
                availableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(available);
            if((dirtyFlags & 0x21L) != 0) {
                if(availableSafeUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(available) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxAvailableVisibleGone = ((availableSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The highlighted flag controls the total item, with the same rule of treating null as
        // false.
        if ((dirtyFlags & 0x24L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(highlighted)
                highlightedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
            if((dirtyFlags & 0x24L) != 0) {
                if(highlightedSafeUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(highlighted) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxHighlightedVisibleGone = ((highlightedSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The total-spaces string is formatted even when summary is null, with 0 as the argument.
        // For a summary whose getTotalParking returns 120, String.format receives the resource
        // template and 120, formatted in the default locale.
        if ((dirtyFlags & 0x28L) != 0) {



                // With a null summary both percentages stay null, which clears their texts, and
                // the total stays 0.
                if (summary != null) {
                    // read summary.getOccupiedPercentage()
                    summaryOccupiedPercentage = summary.getOccupiedPercentage();
                    // read summary.getAvailablePercentage()
                    summaryAvailablePercentage = summary.getAvailablePercentage();
                    // read summary.getTotalParking()
                    summaryTotalParking = summary.getTotalParking();
            }


                // read @string/smart_parking_general_information_total_space
                stringFormatTxtViewsAvailableItemGetResourcesGetStringR2131821025SummaryTotalParking = java.lang.String.format(totalSpacesText.getResources().getString(R.string.smart_parking_general_information_total_space), summaryTotalParking);
        }
        // The showDetails flag controls the occupied item, again treating null as false.
        if ((dirtyFlags & 0x30L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showDetails)
                showDetailsSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showDetails);
            if((dirtyFlags & 0x30L) != 0) {
                if(showDetailsSafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(showDetails) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxShowDetailsVisibleGone = ((showDetailsSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is touched only when its own bit or the all-fields bit is set. For example,
        // setHighlighted(true) alone sets 0x4, so only the total item changes.
        if ((dirtyFlags & 0x21L) != 0) {

            this.availableItem.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAvailableVisibleGone);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.occupiedItem.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowDetailsVisibleGone);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.totalItem.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHighlightedVisibleGone);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null percentage here clears the text rather than leaving the previous value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availablePercentageText, summaryAvailablePercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.occupiedPercentageText, summaryOccupiedPercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalSpacesText, stringFormatTxtViewsAvailableItemGetResourcesGetStringR2131821025SummaryTotalParking);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The subtitle is shown as given; null leaves the view with no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
