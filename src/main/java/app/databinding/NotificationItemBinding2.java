/*
 * Binds one Notification to a row layout. The title goes into a text view, the notification icon
 * URL is loaded into an image view, and the read state picks the text color. A setter or
 * invalidateAll sets a bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits and pushes the values to the views. Bit 0x1
 * means the notification changed and 0x2 means invalidate everything, so either one refreshes all
 * three views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class NotificationItemBinding2 extends NotificationItemBinding {

    /**
     * Maps the id of each view that has no binding expression to its slot in the array that
     * mapBindings fills; slots 0 to 2 are the views that carry binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewTopSeparator, 3);
        sViewsWithIds.put(R.id.imageArrow, 4);
        sViewsWithIds.put(R.id.viewSeparator, 5);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2; it is
     * read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public NotificationItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the three tagged views plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private NotificationItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order of the parent constructor's parameters, so layout
        // indices and this order must change together; the 0 means no observable fields are
        // tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 90 is accepted, and a value of another type fails the cast with
        // ClassCastException; any other id returns false so the caller knows nothing was set.
        if (90 == variableId) {
            setNotification((com.landerel.maf.data.network.schemas.Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable com.landerel.maf.data.network.schemas.Notification Notification) {
        this.notification = Notification;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the pass that follows is sure to
            // see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Executes pending binds.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notificationIsRead = false;
        java.lang.String notificationTitle = null;
        com.landerel.maf.data.network.schemas.Notification notification = this.notification;
        int messageTextAndroidColorWhiteMessageTextAndroidColorNotificationTextRead = 0;
        java.lang.String notificationNotificationIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null notification leaves isRead false and title and icon null, so the row
                // shows empty text in white and the image call receives a null URL.
                if (notification != null) {
                    // read notification.isRead
                    notificationIsRead = notification.isRead();
                    // read notification.title
                    notificationTitle = notification.getTitle();
                    // read notification.notificationIcon
                    notificationNotificationIcon = notification.getNotificationIcon();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records which side of the color choice was taken, 0x8 for read and 0x4 for
                // unread, in the local copy only.
                if(notificationIsRead) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read notification.isRead ? @color/notification_text_read : @color/white
                messageTextAndroidColorWhiteMessageTextAndroidColorNotificationTextRead = ((notificationIsRead) ? (getColorFromResource(messageText, R.color.notification_text_read)) : (getColorFromResource(messageText, R.color.white)));
        }
        // Example: a read notification titled "Sale" shows "Sale" in the notification_text_read
        // color, while an unread one shows it in white.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon_info drawable is passed for both drawable arguments, so the same icon is
            // supplied whichever of them loadImageUrl uses.
            app.ui.util.AppExtensionsKt.loadImageUrl(this.iconImage, notificationNotificationIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.icon_info), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.icon_info));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, notificationTitle);
            this.messageText.setTextColor(messageTextAndroidColorWhiteMessageTextAndroidColorNotificationTextRead);
        }
    }
}
