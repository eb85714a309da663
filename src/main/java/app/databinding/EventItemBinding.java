/*
 * Concrete binding for the favourites event row that copies an Event's image URL, short
 * description and title into its views. setEvent stores the event, sets a dirty bit and requests a
 * rebind; executeBindings snapshots and clears the bits under the object lock and writes the
 * values when the event bit or the invalidate-all bit is set. Views are found once in the
 * constructor by mapBindings, which fills an eight-slot array from view tags and idToIndex.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class EventItemBinding extends AbstractEventItemBinding  {

    /**
     * Views without expressions get slots 4 to 7; slots 0 to 3 (the root, image, title and
     * description) are found through their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray idToIndex;

    static {
        idToIndex = new android.util.SparseIntArray();
        idToIndex.put(R.id.guidelineStart, 4);
        idToIndex.put(R.id.guidelineEnd, 5);
        idToIndex.put(R.id.imageFavorite, 6);
        idToIndex.put(R.id.viewSeparator, 7);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags: 0x1 event, 0x2 invalidate all
    public long dirtyFlags = -1;

    public EventItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, idToIndex));
    }

    private EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slots: guidelineEnd is 5 and guidelineStart is 4, while image, title
        // and description are 1, 2 and 3. The 0 is the count of observed fields, matching
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (Guideline) bindings[5], (Guideline) bindings[4], (ImageView) bindings[1]
                , (ImageView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]
                , (View) bindings[7]
        );
        // The tags were only needed to find the views, so they are cleared; setRootTag then tags
        // the root with this binding.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setEvent made during this pass sets a
            // new bit and gets a pass of its own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.landerel.maf.data.usecases.home.Event event = mEvent;
        java.lang.String imageEventImageString = null;
        java.lang.String descriptionViewEventShortDescription = null;
        java.lang.String titleViewEventTitle = null;

        // Example: after setEvent alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the fields are
        // read; a null event leaves all three null, which clears both texts.
        if ((dirtyFlags & 0x3L) != 0) {
                if (event != null) {
                    // read event.shortDescription
                    descriptionViewEventShortDescription = event.getShortDescription();
                    // read event.title
                    titleViewEventTitle = event.getTitle();
                    // read event.image
                    imageEventImageString = event.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is passed as both the third and the fourth argument; a null
            // event passes a null URL.
            app.ui.util.AppExtensionsKt.loadImageUrl(this.imageView, imageEventImageString, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionViewEventShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewEventTitle);
        }
    }

    @Override
    public void setEvent(@Nullable com.landerel.maf.data.usecases.home.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 44 is also the id notified by setEvent. Any other id returns false, and a non-Event
            // value with id 44 fails the cast.
            if (44 == variableId) {
                setEvent((com.landerel.maf.data.usecases.home.Event) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}
