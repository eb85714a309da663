/*
 * Renders one category filter chip: the category name and its store count as text, plus selected
 * or unselected colours, font and background. setFilter, or setVariable with id 165, stores the
 * filter, registers it as observable local field 0 and marks bit 0x1 dirty. A change reported by
 * the filter itself reaches onFieldChange, which marks either the whole filter or only its
 * selection. executeBindings then takes and clears the dirty bits, recomputes only the values that
 * depend on them and pushes them into nameText and valueText.
 */
package app.databinding;

import android.content.Context;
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
import com.landerel.maf.data.usecases.trends.CategoryFilter;
import app.binding.BindingAdapters;

public class CategoryFilterItemBinding extends CategoryFilterBinding  {

    /**
     * Only viewSeparator is found by id, at slot 3; the root and the two text views in slots 0 to
     * 2 are found by their binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap =
                new SparseIntArray();
        viewIndexMap.put(R.id.viewSeparator, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout
    ;
    public CategoryFilterItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, viewIndexMap));
    }

    private CategoryFilterItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 1
                ,(TextView) bindings[2]
                ,(TextView) bindings[1]
                ,(View) bindings[3]);
        // Fails fast when no binding component is supplied, since executeBindings needs its
        // BindingAdapters to set the value font.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the full-rebind bit; it falls inside both masks 0x7 and 0x5 in
            // executeBindings, so every view is redrawn.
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
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (165 == variableId) {
            setFilter((com.landerel.maf.data.usecases.trends.CategoryFilter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilter(@Nullable CategoryFilter Filter) {
        // Local field 0 is the single field the constructor declared; registering the filter there
        // routes its own change notifications to onFieldChange case 0, and a different filter
        // replaces the old registration.
        updateRegistration(0, Filter);
        this.filter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilter((CategoryFilter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilter(CategoryFilter Filter, int fieldId) {
        // fieldId 0 means the whole filter changed and sets bit 0x1, redrawing text and style;
        // fieldId 126 sets only bit 0x2, which the flag mapping ties to filter.selected, so only
        // colours, font and background are redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landerel.maf.data.usecases.trends.CategoryFilter filter = this.filter;
        long filterDirtyFlags = dirtyFlags & 0x7L;
        boolean filterSelected = false;
        java.lang.Integer filterStoreCount = null;
        java.lang.String filterName = null;
        Drawable nameTextBackground = null;
        java.lang.String storeCountText;
        int nameTextColor = 0;
        int valueTextColor;
        int valueTextFont;

        if (filterDirtyFlags != 0) {
            // Name and count are reread only when the filter itself or everything is dirty (0x5),
            // not on a selection-only change.
            if ((dirtyFlags & 0x5L) != 0) {
                if (filter != null) {
                    filterStoreCount = filter.getStoreCount();
                    filterName = filter.getName();
                } else {
                    filterName = null;
                }
                // safeUnbox turns a null count, including the null-filter case, into 0, so the
                // text becomes "0"; a count of 12 gives "12".
                storeCountText = String.valueOf(ViewDataBinding.safeUnbox(filterStoreCount));
            } else {
                storeCountText = null;
            }
            // With a null filter, filterSelected stays false and the unselected style is applied.
            if (filter != null) {
                filterSelected = filter.getSelected();
            }
            if (filterDirtyFlags != 0) {
                if (filterSelected) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L | 0x200L;
                }
            }
            // Example: a selected filter gets selected_filter_text_color for the name,
            // trends_category_filter_selected and futura_bold for the value and the selected
            // background; an unselected one gets white, some_fantastic_grey, futura_regular and
            // the notselected background.
            nameTextColor = ViewDataBinding.getColorFromResource(nameText,
                    filterSelected ? R.color.selected_filter_text_color : R.color.white);
            valueTextColor = ViewDataBinding.getColorFromResource(valueText,
                    filterSelected ? R.color.trends_category_filter_selected : R.color.some_fantastic_grey);
            valueTextFont = filterSelected ? R.font.futura_bold : R.font.futura_regular;
            Context context = nameText.getContext();
            nameTextBackground = AppCompatResources.getDrawable(context, filterSelected
                    ? R.drawable.bg_trends_categories_filter_selected
                    : R.drawable.bg_trends_categories_filter_notselected);
        } else {
            valueTextColor = 0;
            valueTextFont = 0;
            filterName = null;
            storeCountText = null;
        }

        // This mask equals filterDirtyFlags, so the zero and null defaults from the else branch
        // above are never pushed into the views.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(nameText, nameTextBackground);
            nameText.setTextColor(nameTextColor);
            valueText.setTextColor(valueTextColor);
            mBindingComponent.getBindingAdapters().setFontFamily(valueText, valueTextFont);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The filter name goes to nameText, and the count string goes to valueText.
            TextViewBindingAdapter.setText(nameText, filterName);
            TextViewBindingAdapter.setText(valueText, storeCountText);
        }
    }

    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): filter.selected
        flag 2 (0x4L): null
    flag mapping end*/
}
