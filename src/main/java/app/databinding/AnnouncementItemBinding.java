/*
 * Binds one Announcement to an item view. The public constructor has mapBindings collect the
 * layout's views into an eight-slot array, passes them to the base binding, clears their tags and
 * calls invalidateAll so the first pass binds everything. setAnnouncement, or setVariable with id
 * 3, stores the value, sets dirty bit 1 and asks for a rebind. executeBindings later takes and
 * clears the flags under the object lock and copies image, description and title into the views.
 * Bit 1 marks a new announcement and bit 2 a full invalidation, and either one passes the mask 3
 * that gates all the work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.landerel.maf.data.network.schemas.announcements.Announcement;

import app.ui.util.AppExtensionsKt;

public class AnnouncementItemBinding extends AnnouncementBinding {

    /**
     * Maps the ids of views with no binding expression to their slots, 4 to 7, in the array
     * mapBindings fills; slots 0 to 3 hold the root and the three views whose tags the constructor
     * clears.
     */
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.clReadMore, 4);
        SPARSE_VIEW_IDS.put(R.id.ivReadMoreIcon, 5);
        SPARSE_VIEW_IDS.put(R.id.textReadMoreLabel, 6);
        SPARSE_VIEW_IDS.put(R.id.viewLineBottom, 7);
    }

    @NonNull
    public final ConstraintLayout root;
    /**
     * -1 sets every bit, so hasPendingBindings reports true until the constructor's invalidateAll
     * overwrites it with 2 and a pass clears it.
     */
    public long dirtyFlags = -1L;

    public AnnouncementItemBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View view) {
        // 8 is the slot count (indexes 0 to 7), and null means the layout includes no other
        // binding layouts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null,
                SPARSE_VIEW_IDS));
    }

    private AnnouncementItemBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View view, Object[] objects) {
        super(bindingComponent, view, 0,
                (ConstraintLayout) objects[4],
                (ImageView) objects[1],
                (ImageView) objects[5],
                (TextView) objects[6],
                (TextView) objects[3],
                (TextView) objects[2],
                (View) objects[7]);
        // Clears the tag each bound view was found by, after the base constructor has taken its
        // references; setRootTag then tags the root with this binding.
        this.imageView.setTag(null);
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String description = null;
        String descriptionText = null;
        long dirtyFlagsTmp;
        // Copying and zeroing under the same lock the setters use means a change made during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsTmp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String announcementTitle = null;

        final Announcement announcement = this.announcement;
        String image = null;
        int descriptionVisibility = 0;

        if ((dirtyFlagsTmp & 3) != 0) {
            // A null announcement leaves image, title and description null, so the views are
            // cleared rather than left showing the previous item.
            if (announcement != null) {
                image = announcement.getImage();
                announcementTitle = announcement.getTitle();
                description = announcement.getDescription();
            }
            descriptionText = description;
            boolean hasDescription = (descriptionText) != null;
            if ((dirtyFlagsTmp & 3) != 0) {
                if (hasDescription) {
                    dirtyFlagsTmp |= 8;
                }
                else {
                    dirtyFlagsTmp |= 4;
                }
            }
            // For example, a description "Closed Friday" gives VISIBLE, while a null description
            // or a null announcement gives GONE.
            descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlagsTmp & 3) != 0) {
            AppExtensionsKt.loadImageUrl(this.imageView, image, AppCompatResources
                    .getDrawable(imageView.getContext(), R.drawable.ic_placeholder),
                    AppCompatResources
                            .getDrawable(imageView.getContext(), R.drawable.ic_placeholder));
            // The description goes into titleView, whose visibility follows hasDescription; the
            // announcement's title goes into dateView.
            TextViewBindingAdapter.setText(this.titleView, descriptionText);
            this.titleView.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.dateView, announcementTitle);
        }
    }

    @Override
    public void setAnnouncement(@Nullable final Announcement announcement) {
        this.announcement = announcement;
        synchronized (this) {
            // ORs bit 1 in, so a pending invalidateAll bit 2 is kept.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, because the base constructor was given a count of
        // 0, so there is nothing to react to.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing, which drops the initial -1; bit 2 alone passes the
            // mask 3 check, so the next pass runs the full update even with a null announcement.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variable, @Nullable final Object variableValue) {
        boolean variableSet = true;
        // Only id 3 is handled. Its value is cast to Announcement, so another type throws
        // ClassCastException, while null is accepted. Any other id returns false.
        if (3 == variable) {
            this.setAnnouncement((Announcement) variableValue);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
