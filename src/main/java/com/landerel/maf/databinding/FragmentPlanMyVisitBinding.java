/*
 * Declares the five variables of the plan-my-visit binding as nullable protected fields, with one
 * abstract setter each; FragmentPlanMyVisitBindingImpl stores them and redraws the views from
 * them.
 */
package com.landerel.maf.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.parking.ParkingSummary;

/**
 * Base binding for fragment_plan_my_visit: which services show (available = parking availability,
 * showDetails = reserve parking, highlighted = valet), the parking summary and the last-updated
 * line (subtitle).
 */
public abstract class FragmentPlanMyVisitBinding extends ViewDataBinding {
    /**
     * Each Boolean is boxed and nullable, and the rebind treats null like false.
     */
    @Bindable
    protected Boolean mAvailable;
    @Bindable
    protected Boolean mShowDetails;
    @Bindable
    protected Boolean mHighlighted;
    @Bindable
    protected ParkingSummary mSummary;
    @Bindable
    protected String mSubtitle;

    /**
     * FragmentPlanMyVisitBindingImpl passes 0 local fields, as it observes none.
     */
    public FragmentPlanMyVisitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAvailable(@Nullable Boolean available);
    public abstract void setShowDetails(@Nullable Boolean showDetails);
    public abstract void setHighlighted(@Nullable Boolean highlighted);
    public abstract void setSummary(@Nullable ParkingSummary summary);
    public abstract void setSubtitle(@Nullable String subtitle);
}
