/*
 * Binds one observable SubCategory to a list row. The row has a checkbox for its selected state,
 * an icon loaded from its image URL, a title, and a detail line formatted with its store count.
 * setSubCategory registers the object for change callbacks in local slot 0, so later property
 * notifications arrive in onFieldChange and set mask bits. executeBindings then rebinds only the
 * views those bits cover. Bit 0x1 means the object was replaced or reported a whole change, 0x2
 * means field id 126 changed, and 0x4 means invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class SubCategoryItemBinding2 extends app.databinding.SubCategoryItemBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.guidelineStart, 5);
        // The two guidelines carry ids but no binding tag, so they take slots 5 and 6 of the
        // seven-slot array.
        viewIdMap.put(R.id.guidelineEnd, 6);
    }

    public long mDirtyFlags = -1L;

    public SubCategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private SubCategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the slot 0 that
        // updateRegistration uses below.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.checkBox.setTag(null);
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (109 == variableId) {
            setSubCategory((com.landerel.maf.data.usecases.preferences.SubCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubCategory(@Nullable com.landerel.maf.data.usecases.preferences.SubCategory SubCategory) {
        // Moves the change listener from any previously held object to this one in local slot 0.
        updateRegistration(0, SubCategory);
        this.subCategory = SubCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local slot 0 is registered, so any other slot returns false.
                return onChangeSubCategory((com.landerel.maf.data.usecases.preferences.SubCategory) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubCategory(com.landerel.maf.data.usecases.preferences.SubCategory SubCategory, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object notification and is treated like replacing the
            // object, so every view is rebound.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 126 sets only 0x2, which falls inside mask 0x7 but not mask 0x5, so only
            // the checkbox updates.
            case 126: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Any other field id returns false and leaves the mask unchanged, so no rebind is
        // scheduled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landerel.maf.data.usecases.preferences.SubCategory subCategory = this.subCategory;
        java.lang.String subCategoryImage = null;
        boolean subCategorySelected = false;
        java.lang.String subCategoryName = null;
        java.lang.String androidStringPreferencesStoresNumberSubCategoryStoresCount = null;
        java.lang.Integer subCategoryStoresCount = null;

        // 0x7 covers all three bits, so selected is read on any change.
        if ((dirtyFlags & 0x7L) != 0) {


                if (subCategory != null) {
                    // read subCategory.selected
                    subCategorySelected = subCategory.getSelected();
                }
            // 0x5 is 0x1 | 0x4. Example: after a field-126 notification the mask is 0x2, and 0x2 &
            // 0x5 = 0, so this block and the image reload are skipped.
            if ((dirtyFlags & 0x5L) != 0) {

                    // A null subCategory leaves name, count and image null. The detail line is
                    // still formatted, with a null count.
                    if (subCategory != null) {
                        // read subCategory.name
                        subCategoryName = subCategory.getName();
                        // read subCategory.storesCount
                        subCategoryStoresCount = subCategory.getStoresCount();
                        // read subCategory.image
                        subCategoryImage = subCategory.getImage();
                    }


                    // read @string/preferences_stores_number
                    androidStringPreferencesStoresNumberSubCategoryStoresCount = detailText.getResources().getString(R.string.preferences_stores_number);
                    // read String.format(@string/preferences_stores_number, subCategory.storesCount)
                    androidStringPreferencesStoresNumberSubCategoryStoresCount = String.format(androidStringPreferencesStoresNumberSubCategoryStoresCount, subCategoryStoresCount);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The library adapter calls setChecked only when the checkbox state differs, so an
            // unchanged selection does not fire the checkbox's change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, subCategorySelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {


            // The same placeholder is resolved separately for each of the two drawable arguments.
            app.ui.util.AppExtensionsKt.loadImageUrl(this.iconImage, subCategoryImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, androidStringPreferencesStoresNumberSubCategoryStoresCount);
        }
    }
}
