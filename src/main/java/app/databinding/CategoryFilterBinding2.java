/*
 * Binds one ItemSummary to a filter chip whose title shows the item name and whose subtitle shows
 * the product count, and restyles both views for the selected and unselected states. setItem,
 * invalidateAll and onChangeItem only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock and pushes the values to the views.
 * The item is registered as observable local field 0, so its change events come back through
 * onFieldChange. Bit 0x1 marks a new or wholly changed item, 0x2 a change to field id 126, and 0x4
 * a full invalidation.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belongi.citycenter.R;

import app.binding.BindingAdapters;
import app.data.store.ItemSummary;

public class CategoryFilterBinding2
        extends CardItemBinding
{
    // region Fields
    @Nullable
    public static final SparseIntArray filterSelectionStates;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Pending-change bits, written only inside synchronized(this) blocks. The initial -1 is
     * replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags;

    public CategoryFilterBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a 4-slot array: slot 0 is the root, slots 1 and 2 are the two text
        // views, and slot 3 is the view found by id through filterSelectionStates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, CategoryFilterBinding2.filterSelectionStates));
    }

    private CategoryFilterBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 1 as the local field count because only the item is observed.
        super(bindingComponent, root, 1, (TextView)bindings[2], (TextView)bindings[1], (View)bindings[3]);
        this.dirtyFlags = -1L;
        // executeBindings reaches the font adapter through mBindingComponent.getBindingAdapters(),
        // so this binding must be created with a component that supplies BindingAdapters.
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with bit 0x4 and schedules the first bind, so both the 0x7 and
        // the 0x5 branches of executeBindings run once.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and clears the bits in one locked step. A setter that runs during the rest of
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ItemSummary item = this.item;
        // Background, colours and font depend on any of the bits 0x1, 0x2 or 0x4.
        final long itemDirty = dirtyFlags & 0x7L;
        String name = null;
        Drawable drawableFromResource = null;
        boolean selected = false;
        String string;
        int fontFamily;
        int colorFromResource;
        int colorFromResource2;
        if (itemDirty != 0x0L) {
            // The name and count are re-read only for 0x1 or 0x4, so a field-126 change (0x2)
            // restyles the views without touching their text. Example: a null item gives a null
            // name and a count of 0, shown as "0"; a count of 12 becomes "12".
            if ((dirtyFlags & 0x5L) != 0x0L) {
                int productsCount;
                if (item != null) {
                    name = item.getItemName();
                    productsCount = item.getProductsCount();
                }
                else {
                    productsCount = 0;
                }
                string = String.valueOf(productsCount);
            }
            else {
                string = null;
            }
            // A null item counts as unselected.
            if (item != null) {
                selected = item.getSelected();
            }
            if (itemDirty != 0x0L) {
                if (selected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            int n2;
            // Example: when selected is true, this picks the selected background,
            // selected_filter_text_color for the title, and futura_bold with
            // trends_category_filter_selected for the subtitle. When it is false, it picks the
            // not-selected background, white, futura_regular and some_fantastic_grey.
            if (selected) {
                n2 = R.drawable.bg_trends_categories_filter_selected;
            }
            else {
                n2 = R.drawable.bg_trends_categories_filter_notselected;
            }
            // The drawable is resolved against the title's context because it becomes the title's
            // background.
            drawableFromResource = AppCompatResources.getDrawable(this.titleText.getContext(), n2);
            int n3;
            if (selected) {
                n3 = R.color.selected_filter_text_color;
            }
            else {
                n3 = R.color.white;
            }
            colorFromResource = getColorFromResource(this.titleText, n3);
            if (selected) {
                fontFamily = R.font.futura_bold;
            }
            else {
                fontFamily = R.font.futura_regular;
            }
            if (selected) {
                colorFromResource2 = getColorFromResource(this.subtitleText, R.color.trends_category_filter_selected);
            }
            else {
                colorFromResource2 = getColorFromResource(this.subtitleText, R.color.some_fantastic_grey);
            }
        }
        else {
            // Fallback values that are never applied, since the apply block below needs the same
            // 0x7 bits.
            string = null;
            colorFromResource = 0;
            colorFromResource2 = 0;
            fontFamily = 0;
        }
        // Colours, background and font are written only when a bit in 0x7 was taken.
        if ((0x7L & dirtyFlags) != 0x0L) {
            ViewBindingAdapter.setBackground(this.titleText, drawableFromResource);
            this.titleText.setTextColor(colorFromResource);
            this.subtitleText.setTextColor(colorFromResource2);
            this.mBindingComponent.getBindingAdapters().setFontFamily(this.subtitleText, fontFamily);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // titleText shows the item name, while subtitleText shows the product count.
            TextViewBindingAdapter.setText(this.titleText, name);
            TextViewBindingAdapter.setText(this.subtitleText, string);
        }
    }

    @Override
    public void setItem(@Nullable final ItemSummary item) {
        // Moves the listener for local field 0 to the new item, so that item's property changes
        // reach onFieldChange.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 48 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still awaits executeBindings.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are replaced by 0x4, which still
            // covers every value.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0, the item, is observed here.
        if (n != 0) {
            return false;
        }
        return this.onChangeItem((ItemSummary)o, n2);
    }

    private boolean onChangeItem(final ItemSummary itemSummary, final int n) {
        // Field id 0 means the whole item changed and is marked like a new item (0x1). Field id
        // 126 sets 0x2, which refreshes styling only. Any other id is ignored and returns false.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n != 126) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean value = true;
        // Any id other than 48 is not handled here and yields false.
        if (48 == n) {
            this.setItem((ItemSummary)o);
        }
        else {
            value = false;
        }
        return value;
    }

    static {
        // Maps the separator's view id to slot 3 of the bindings array, so mapBindings can find
        // that view by id.
        filterSelectionStates = new SparseIntArray();
        CategoryFilterBinding2.filterSelectionStates.put(R.id.viewSeparator, 3);
    }
}
