/*
 * Abstract binding for an overlay that combines three included bindings (header, body and footer),
 * a title and subtitle text view, a Group and a divider with six bindable values. Each @Bindable
 * field has an abstract setter that a concrete subclass implements. Because the fields are public,
 * reading one returns whatever was last stored in it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.auth.model.IdentityInfo;
import app.home.listeners.ParkingState;

public abstract class OverlayBinding extends ViewDataBinding {
    /**
     * Included layouts are exposed as their own bindings rather than as views, so their children
     * are reached through headerLayout, bodyLayout and footerLayout.
     */
    @NonNull
    public final VehicleSectionBinding headerLayout;
    @NonNull
    public final Group group;
    @NonNull
    public final AbstractChatBottomBinding footerLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageOnlyBinding bodyLayout;
    /**
     * All six values are reference types that start as null, so a subclass that reads checked,
     * count or visible must handle null.
     */
    @Bindable
    public String title;
    @Bindable
    public Integer count;
    @Bindable
    public ParkingState store;
    @Bindable
    public Boolean checked;
    @Bindable
    public IdentityInfo item;
    @Bindable
    public Boolean visible;

    public OverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          AppCompatImageView titleIcon, AppCompatTextView titleView, AppCompatTextView subtitleView,
                          Group group, AppCompatImageView actionIcon, AppCompatImageView mediaBadge,
                          View divider, VehicleSectionBinding headerLayout, AbstractChatBottomBinding footerLayout,
                          ImageOnlyBinding bodyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.group = group;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setItem(@Nullable IdentityInfo item);

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setStore(@Nullable ParkingState store);
}
