/*
 * Declares the views and bindable state of a vehicle section: a count of registered vehicles, an
 * expanded flag and a loading flag. Each has an abstract setter that a subclass implements to
 * record the change and rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class VehicleSectionBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView title;
    @Bindable
    public Integer mRegisteredCount;
    @Bindable
    public Boolean mExpanded;
    @Bindable
    public Boolean mLoading;

    /**
     * The guidelines, arrow image and divider are accepted to fill the layout's full slot list but
     * are not stored. Only the button, the list and the title become fields.
     */
    public VehicleSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button,
                                 Guideline guidelineEnd, Guideline guidelineStart, ImageView imageArrow,
                                 RecyclerView recyclerView, AppCompatTextView title, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public abstract void setRegisteredCount(@Nullable Integer registeredCount);

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setLoading(@Nullable Boolean loading);
}
