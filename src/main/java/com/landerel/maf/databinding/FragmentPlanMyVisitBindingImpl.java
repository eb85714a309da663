/*
 * Renders the plan-my-visit layout from the five variables, using a single dirty flag. Every
 * setter stores its value and calls invalidateAll, which marks the binding dirty and asks for a
 * rebind. executeBindings then clears the flag and rewrites all five views from the current
 * fields, so one change redraws everything.
 */
package com.landerel.maf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.parking.ParkingSummary;

/**
 * Binding of fragment_plan_my_visit. Each pass pushes every variable into the views it drives.
 */
public class FragmentPlanMyVisitBindingImpl extends FragmentPlanMyVisitBinding {

    /**
     * Any nonzero value means a rebind is pending; the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlanMyVisitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        // Schedules the first pass, so the three buttons start gone and both texts start empty
        // until values arrive.
        invalidateAll();
    }

    @Override public void setAvailable(@Nullable Boolean available) { mAvailable = available; invalidateAll(); }
    @Override public void setShowDetails(@Nullable Boolean showDetails) { mShowDetails = showDetails; invalidateAll(); }
    @Override public void setHighlighted(@Nullable Boolean highlighted) { mHighlighted = highlighted; invalidateAll(); }
    @Override public void setSummary(@Nullable ParkingSummary summary) { mSummary = summary; invalidateAll(); }
    @Override public void setSubtitle(@Nullable String subtitle) { mSubtitle = subtitle; invalidateAll(); }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variable is accepted through the id-based path; values arrive only through the typed
     * setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observed fields exist, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are written, so a setter that runs meanwhile leaves the
            // binding dirty for another pass.
            mDirtyFlags = 0;
        }
        View root = getRoot();
        // Boolean.TRUE.equals makes null count as false: setAvailable(null) leaves
        // btnParkingAvailability gone.
        root.findViewById(R.id.btnParkingAvailability).setVisibility(Boolean.TRUE.equals(mAvailable) ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.btnEvnoLix).setVisibility(Boolean.TRUE.equals(mShowDetails) ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.btnValetParking).setVisibility(Boolean.TRUE.equals(mHighlighted) ? View.VISIBLE : View.GONE);
        ((TextView) root.findViewById(R.id.txAvailableCount)).setText(mSummary == null ? null : mSummary.getAvailablePercentage());
        ((TextView) root.findViewById(R.id.txLastUpdated)).setText(mSubtitle);
    }
}
