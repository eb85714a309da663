/*
 * Binds one sub-filter category to a row: an optional circular icon, a name, and a count badge
 * whose text colour, background and title weight follow the checked state. Setting the item
 * through setVariable registers it as an observable, so its changes arrive in onFieldChange and
 * set bits in mDirtyFlags. Every setter or change then requests a rebind, and executeBindings
 * later takes and clears those bits and updates only the views they cover. Bit 0x1 means the whole
 * item changed, 0x2 only its checked state, and 0x4 a full invalidation.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.MainFilterItem;

import app.core.binding.ViewBindingAdaptersKt;

public class FilterItemBinding extends SubFilterItemBinding3 {

    /**
     * Maps the two views that are located by id into slots 4 and 5 of the bindings array that
     * mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sFilterIds = new SparseIntArray();

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The outer layout from slot 0 is not passed to the parent constructor, so this class keeps
     * its own reference to it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sFilterIds.put(R.id.textSelectedFilters, 4);
        sFilterIds.put(R.id.viewLineBottom, 5);
    }

    /**
     * mapBindings walks the inflated root and returns a six-slot array of views, which the private
     * constructor unpacks into fields.
     */
    public FilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sFilterIds));
    }
    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register; onFieldChange handles
        // only slot 0, the item.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[5]
            );
        // Clears the layout tags that mapBindings matched on, now that each view is held in a
        // field.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change not yet applied to the views; the all-ones starting value
        // also reads as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 falls inside both masks tested in executeBindings, 0x5 and 0x7, so a full
                // invalidation refreshes every bound view.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the registered item, is observed; any other slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSubFilterCategory((MainFilterItem.SubFilterCategory) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class a rebind is needed; other field ids of the item are
     * ignored and leave the views as they are.
     */
    private boolean onChangeItemSubFilterCategory(MainFilterItem.SubFilterCategory ItemSubFilterCategory, int fieldId) {
        // field id 0 stands for all properties, 22 for the checked state
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // A checked-only change sets 0x2, which only the 0x7 mask sees, so the name, image and
            // count are not rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            if (20 == variableId) {
                MainFilterItem.SubFilterCategory Item = (MainFilterItem.SubFilterCategory) variable;
                // Moves the change listener from any previously set item to this one; a null item
                // just drops the old registration.
                updateRegistration(0, Item);
                this.subFilterCategory = Item;
                synchronized(this) {
                    // A new item sets 0x1, which reaches both the content block and the
                    // checked-state block in executeBindings.
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(20);
                super.requestRebind();
                variableSet = true;
            }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive during
            // binding set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainFilterItem.SubFilterCategory item = subFilterCategory;
        int itemHasImageIntGoneInt8 = 0;
        String itemImage;
        String itemName;
        String itemQuantityText;
        int countTextColor;
        String itemCheckedTextStyle;
        Drawable countTextBackground;

        // Values are derived only when some bit of 0x7 is set; otherwise they stay null or zero
        // and neither write block below runs.
        if ((dirtyFlags & 0x7L) != 0) {
            int itemHasImageVisibility;
            // Content fields are read only when the item itself changed (0x1) or everything was
            // invalidated (0x4).
            if ((dirtyFlags & 0x5L) != 0) {
                boolean itemHasImage;
                Long itemQuantity;
                if (item != null) {
                    itemHasImage = item.isHasImage();
                    itemImage = item.getImage();
                    itemName = item.getName();
                    itemQuantity = item.getQuantity();
                } else {
                    itemHasImage = false;
                    itemImage = null;
                    itemName = null;
                    itemQuantity = null;
                }
                dirtyFlags |= itemHasImage ? 0x100L : 0x80L;
                itemHasImageVisibility = itemHasImage ? View.VISIBLE : View.GONE;
                // safeUnbox turns a null quantity into 0, so a missing quantity shows as "0"
                // rather than being cleared.
                itemQuantityText = String.valueOf(ViewDataBinding.safeUnbox(itemQuantity));
            } else {
                // These defaults never reach a view, because the 0x5 write block below is skipped
                // whenever this branch runs.
                itemHasImageVisibility = View.VISIBLE;
                itemQuantityText = null;
                itemImage = null;
                itemName = null;
            }

            boolean itemChecked = false;
            if (item != null) {
                itemChecked = item.getChecked();
            }
            if (itemChecked) {
                dirtyFlags |= 0x10L | 0x40L | 0x400L;
            } else {
                dirtyFlags |= 0x8L | 0x20L | 0x200L;
            }

            // Example: a checked item gets black count text on the selected badge and a bold
            // title; an unchecked one gets white text, the unselected badge and a normal title.
            countTextColor = ViewDataBinding.getColorFromResource(countText,
                    itemChecked ? R.color.theme_black : R.color.theme_white);
            itemCheckedTextStyle = itemChecked ? "bold" : "normal";
            countTextBackground = AppCompatResources.getDrawable(countText.getContext(),
                    itemChecked ? R.drawable.ic_filter_item_selected : R.drawable.ic_filter_item_unselected);
            itemHasImageIntGoneInt8 = itemHasImageVisibility;
        } else {
            countTextColor = 0;
            itemCheckedTextStyle = null;
            countTextBackground = null;
            itemQuantityText = null;
            itemImage = null;
            itemName = null;
        }

        // Content writes happen only on 0x1 or 0x4, so a checked-state change alone leaves icon,
        // name and count untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconView.setVisibility(itemHasImageIntGoneInt8);
            ViewBindingAdaptersKt.setCircleImageUrl(this.iconView, itemImage, null, null);
            TextViewBindingAdapter.setText(this.titleText, itemName);
            TextViewBindingAdapter.setText(this.countText, itemQuantityText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdaptersKt.setTypeFace(this.titleText, itemCheckedTextStyle);
            ViewBindingAdapter.setBackground(this.countText, countTextBackground);
            this.countText.setTextColor(countTextColor);
        }
    }
}
