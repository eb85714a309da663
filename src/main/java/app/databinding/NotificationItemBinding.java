/*
 * Declares the views and bindable state for one notification row: an icon image, the root
 * ConstraintLayout, a message text view and a bindable Notification. A concrete subclass
 * implements setNotification. The static inflate method builds the binding from the notification
 * item layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.belongi.citycenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.network.schemas.Notification;

public abstract class NotificationItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public Notification notification;

  @NonNull
  public final AppCompatTextView messageText;

  public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageUnreadMark, AppCompatImageView iconImage, ConstraintLayout rootLayout,
      AppCompatTextView messageText, View separator, View viewSeparator) {
    // Of the six views passed in, three are kept as fields: the icon, the root layout and the
    // message text.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
  }

  public abstract void setNotification(@Nullable Notification notification);

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the item layout with no binding component and returns its
        // binding. The layout must bind to a NotificationItemBinding subtype for the cast to hold.
        return ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, null);
    }
}
