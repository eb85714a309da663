/*
 * Declares the binding for an announcement list item: three view references, a bindable
 * announcement, and an abstract setter that a concrete subclass implements to push that value into
 * the views. inflate creates the item_announcement layout and returns its binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.belongi.citycenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.network.schemas.announcements.Announcement;

public abstract class AnnouncementBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dateView;
    public static final int NO_ID = 0;


    public AnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView titleView, TextView dateView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.dateView = dateView;
    }

    public abstract void setAnnouncement(@Nullable Announcement announcement);

    @Bindable
    public Announcement announcement;

    @NonNull
    public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AnnouncementBinding>inflateInternal(inflater, R.layout.item_announcement, root, attachToRoot, null);
    }
}
