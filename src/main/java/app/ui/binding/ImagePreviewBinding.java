/*
 * Binds a list item's arrow image to a title string and turns clicks on it into an event on the
 * item's view model. setItem and setTitle set bits in mDirtyFlags under a lock on this and call
 * requestRebind. executeBindings then reloads the image from the title and, on a full pass,
 * attaches the click listener. Clicks come back through onPositionClick, which reads the current
 * item and title and posts a slider-image-clicked event carrying the title to item.notifyMeEvent.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.product.details.listeners.ProductDetailsEvent;
import app.product.details.listeners.ProductOptionsViewModel;
import app.ui.listeners2.PositionClickListener;

import com.belongi.citycenter.R;

public class ImagePreviewBinding extends ListItemBinding implements PositionClickListener.ClickCallback {

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ImagePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: slot 0 is the root ConstraintLayout and slot 1 is the arrow
        // image handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.arrowImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings both attaches the click listener
        // and loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout is 0x1 item, 0x2 title and 0x4 full rebind. Plain assignment clears
                // any item or title bits, but 0x4 alone passes both the 0x4 and 0x6 tests in
                // executeBindings, so no view is skipped.
                mDirtyFlags = 0x4L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 172 is the variable id for the item and 159 for the title; any other id returns false so
        // the caller knows the variable was not taken.
        if (172 == variableId) {
            setItem((ProductOptionsViewModel) variable);
        }
        else if (159 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ProductOptionsViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in neither executeBindings mask, so a new item alone rewrites no view;
            // the item is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so each new title reloads the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observed fields, so no observable change ever marks a bit
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under one lock means a setter racing this pass sets a
            // fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;

        if ((dirtyFlags & 0x4L) != 0) {

            this.arrowImage.setOnClickListener(mCallback1);
        }
        // Example: after setTitle the mask is 0x2, and 0x2 & 0x6 is nonzero, so the image reloads;
        // after only setItem it is 0x1, and 0x1 & 0x6 is 0, so nothing is loaded.
        if ((dirtyFlags & 0x6L) != 0) {

            AppCompatImageView imageArrowIcon = this.arrowImage;
            // The same placeholder drawable fills both drawable arguments, and a null title is
            // passed on as is.
            Drawable placeholder = AppCompatResources.getDrawable(imageArrowIcon.getContext(), R.drawable.ic_placeholder);
            // loads the image from the title path with the placeholder drawable
            app.ui.util.AppExtensionsKt.loadImageUrl(imageArrowIcon, title, placeholder, placeholder);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, View ignored) {
        // title
        String title = mTitle;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ProductOptionsViewModel item = mItem;

        // A click before any item is set is dropped; the title is read at click time, so it is the
        // latest one set even if no rebind has run since.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            // item.notifyMeEvent.postValue(ProductDetailsEvent.SliderImageClicked(title))
            item.notifyMeEvent.postValue(new ProductDetailsEvent.SliderImageClicked(title));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
