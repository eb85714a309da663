/*
 * Binds one selectable sub-category row and, on click, toggles its selection and refreshes a sizes
 * filter. The row reads a SubCategory, which is observed so that a change to its selection
 * restyles the row; the SizesFilterViewModel is read only when the row is clicked. On click, the
 * matching entry in the model's list is flipped and the page number and "size" option list are
 * rebuilt from the selected entries. The clicked name is then added to or removed from the
 * selected values and loading is started. executeBindings restyles the background and text color
 * by selection and shows the formatted quantity and the name.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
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
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory;

import java.util.ArrayList;
import java.util.List;

import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.filter.rx.SizesFilterViewModel;
import app.filter.rx.SubCategoryIndexLambda;
import app.ui.listeners2.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

public class SubCategoryItemBinding2 extends SubCategoryBinding implements PositionClickListener.ClickCallback {

    // listeners
    @Nullable
    public final View.OnClickListener mCallback;

    /**
     * Bit 0x1 marks a new SubCategory, 0x2 a new model, 0x4 a change to the bound object's
     * selection and 0x8 a full rebind.
     */
    public long mDirtyFlags = -1;

    public SubCategoryItemBinding2(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // No id map is passed: all three slots are found through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, null));
    }

    private SubCategoryItemBinding2(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the SubCategory registered in
        // setSubCategory.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        this.root.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (140 == variableId) {
            setSubCategory((SubCategory) variable);
        } else if (172 == variableId) {
            setCategory((SizesFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubCategory(@Nullable SubCategory subCategory) {
        // Registering before storing makes property changes of the new object reach onFieldChange
        // as local field 0; passing null drops the old registration.
        updateRegistration(0, subCategory);
        this.subCategory = subCategory;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setCategory(@Nullable SizesFilterViewModel category) {
        // Only bit 0x2 is set, which no mask in executeBindings includes, so a new model is picked
        // up at the next click rather than by any view update.
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeSubCategory((SubCategory) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeSubCategory(SubCategory SubCategory, int fieldId) {
        // Field id 0 is treated like a new object (bit 0x1); id 126 sets bit 0x4, which only the
        // selection-dependent block under mask 0xd reads.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // toggles the clicked item and syncs the "size" option of the filter
    @Override
    public final void onPositionClick(
            int position,
            android.view.View v) {
        // Both fields are read once into locals so the whole handler works on one pair of objects.
        final app.filter.rx.SizesFilterViewModel category = this.category;
        final SubCategory subCategory = this.subCategory;

        final boolean categoryNotNull =
                (category) != (null);
        if (categoryNotNull) {
            // The list entry is found by id rather than by reference, and the first match wins.
            List<SubCategory> items = (List<SubCategory>) category.getSubCategories().getValue();
            SubCategory matchingItem = null;
            if (items != null) {
                for (SubCategory item : items) {
                    if (Intrinsics.areEqual(item.getId(), subCategory.getId())) {
                        matchingItem = item;
                        break;
                    }
                }
            }
            if (matchingItem != null) {
                // Only the model's list entry is flipped here; the bound object is updated only if
                // it is that same instance.
                matchingItem.setSelected(!matchingItem.isSelected());
            }
            // The page number is set to the count of selected sub-categories after the toggle,
            // e.g. 3 selected entries give 3.
            category.setPageNumber(category.getSelectedSubCategories().size());
            ArrayList<String> selectedNames = (ArrayList<String>) category.getSelectedIdsAndNames().getFirst();
            // An existing "size" list is cleared and refilled in place, so anything holding that
            // list sees the new names; when the key is absent, the selected names list itself is
            // stored.
            if (category.getFilterResult().getOptionsMap().containsKey("size")) {
                List<String> sizes = (List<String>) category.getFilterResult().getOptionsMap().get("size");
                if (sizes != null) {
                    sizes.clear();
                }
                List<String> sizesToFill = (List<String>) category.getFilterResult().getOptionsMap().get("size");
                if (sizesToFill != null) {
                    sizesToFill.addAll(selectedNames);
                }
            } else {
                category.getFilterResult().getOptionsMap().put("size", selectedNames);
            }
            // Toggling an unselected entry to selected adds its name to the "size" values;
            // toggling it off removes the name.
            if (matchingItem != null && matchingItem.isSelected()) {
                CalneDexExtensionsKt.addSelectedValue(category.getFilterResult(), "size", String.valueOf(matchingItem.getName()));
            } else {
                CalneDexExtensionsKt.removeSelectedValue(category.getFilterResult(), "size", String.valueOf(matchingItem != null ? matchingItem.getName() : null));
            }
            // Loading starts only after the selection and filter options above are updated, and
            // the callback gets the model and the matched entry.
            category.loadFiltersAndProducts(new SubCategoryIndexLambda(category, matchingItem));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatCalnedexItemQuantitySubCategoryQuantity = null;
        java.lang.String subCategoryName = null;
        boolean subCategorySelected = false;
        int subCategoryTextColor = 0;
        Drawable subCategoryBackground = null;
        SubCategory subCategory = this.subCategory;
        java.lang.Object subCategoryQuantity = null;

        // Mask 0xd is a new object, a selection change or a full rebind; the inner 0x9 check
        // limits the text work to a new object or a full rebind, so a selection change alone
        // leaves the text as is.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (subCategory != null) {
                    subCategoryName = subCategory.getName();
                    subCategoryQuantity = subCategory.getQuantity();
                }
                // The quantity is formatted even when subCategory is null, in which case a null
                // argument is used.
                stringFormatCalnedexItemQuantitySubCategoryQuantity = java.lang.String.format(nameText.getResources().getString(R.string.calnedex_item_quantity), subCategoryQuantity);
            }
            if (subCategory != null) {
                // read subCategory.selected
                subCategorySelected = subCategory.isSelected();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (subCategorySelected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // Selected rows get the selected drawable and grayColor, the others the unselected
            // drawable and theme_grey_dark.
            subCategoryBackground = AppCompatResources.getDrawable(root.getContext(), subCategorySelected ? R.drawable.ic_new_filter_item_selected : R.drawable.ic_new_filter_item_unselected);
            subCategoryTextColor = ViewDataBinding.getColorFromResource(nameText, subCategorySelected ? R.color.grayColor : R.color.theme_grey_dark);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.root, subCategoryBackground);
            this.nameText.setTextColor(subCategoryTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full rebind; it is the same instance for the
            // binding's whole life.
            this.root.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The formatted quantity goes into nameText, while the name, with its first letter
            // capitalized, goes into countText.
            TextViewBindingAdapter.setText(this.nameText, stringFormatCalnedexItemQuantitySubCategoryQuantity);
            ViewBindingAdaptersKt.setCapitalizedFirstLetter(countText, subCategoryName);
        }
    }
}
