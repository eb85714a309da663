/*
 * Binds one PurposeCategory to a selectable row with an icon, a title, an optional subtitle and a
 * radio button. setCategory also registers the category as observable local field 0, so its own
 * property changes come back through onFieldChange and set dirty bits. Bit 1 means the category
 * was replaced or all of its properties changed, bit 2 means property 126 changed, and bit 4 means
 * invalidateAll. executeBindings updates the radio button for any of them (mask 7), but reloads
 * the icon and the texts only for bits 1 or 4 (mask 5).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.CategoryData;
import com.landerel.maf.data.usecases.PurposeCategory;

import app.ui.util.AppExtensionsKt;

public class PurposeCategoryItemBinding extends PurposeCategoryBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The divider is the only view with no expression, so it takes slot 5 of the six-slot
        // array, after the root (0) and the four bound views (1 to 4).
        VIEW_IDS.put(R.id.viewDivider, 5);
    }

    @NonNull
    public final ConstraintLayout root;
    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public PurposeCategoryItemBinding(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null,
                VIEW_IDS));
    }

    private PurposeCategoryItemBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View view, Object[] objects) {
        // The local field count of 1 reserves the single observable slot that setCategory
        // registers with updateRegistration.
        super(bindingComponent, view, 1,
                (ImageView) objects[1],
                (RadioButton) objects[4],
                (TextView) objects[2],
                (TextView) objects[3],
                (View) objects[5]);
        this.iconView.setTag(null);
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        this.radioButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsTmp;
        synchronized (this) {
            // Taken and reset under the lock shared with the setters and the change callbacks, so
            // a change arriving mid-pass sets a new bit and triggers another pass.
            dirtyFlagsTmp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PurposeCategory category = this.category;
        java.lang.String categorySubtitle = null;
        boolean categorySelected;
        boolean hasSubtitle;
        java.lang.String categoryValue;
        java.lang.String categoryIcon;

        if ((dirtyFlagsTmp & 7) != 0) {
            // Read whenever any bit is set; a null category counts as not selected.
            categorySelected = category != null ? category.getSelected() : false;
            // A change to property 126 alone (bit 2) skips this block, so the icon, title and
            // subtitle stay as they are and only the radio button is set again.
            if ((dirtyFlagsTmp & 5) != 0) {
                final CategoryData categoryData;
                if (category != null) {
                    categoryData = category.getData();
                    categoryIcon = category.getIcon();
                    categoryValue = category.getValue();
                } else {
                    categoryValue = null;
                    categoryData = null;
                    categoryIcon = null;
                }
                if (categoryData != null) {
                    categorySubtitle = categoryData.getSubtitle();
                }
                // Bits 64 and 32 record which way hasSubtitle went; bit 64 is tested below to
                // decide whether the subtitle is checked for emptiness.
                hasSubtitle = (categorySubtitle != null);
                if ((dirtyFlagsTmp & 5) != 0) {
                    if (hasSubtitle) {
                        dirtyFlagsTmp |= 64;
                    }
                    else {
                        dirtyFlagsTmp |= 32;
                    }
                }
            } else {
                categoryIcon = null;
                categoryValue = null;
                hasSubtitle = false;
            }
        } else {
            categoryIcon = null;
            categoryValue = null;
            categorySelected = false;
            hasSubtitle = false;
        }

        boolean showSubtitle;
        if ((dirtyFlagsTmp & 64) != 0) {
            // Reached only when bit 64 was set, that is when a subtitle exists; an empty string
            // then makes showSubtitle false.
            showSubtitle = !(categorySubtitle != null ? categorySubtitle.isEmpty() : false);
        } else {
            showSubtitle = false;
        }

        // the subtitle is shown only when it is present and not empty
        int subtitleVisibility;
        if ((dirtyFlagsTmp & 5) != 0) {
            // A null subtitle gives GONE, "" sets bit 64 but is empty and also gives GONE, and
            // "Free parking" gives VISIBLE.
            if (!hasSubtitle) {
                showSubtitle = false;
            }
            if ((dirtyFlagsTmp & 5) != 0) {
                if (showSubtitle) {
                    dirtyFlagsTmp |= 16;
                }
                else {
                    dirtyFlagsTmp |= 8;
                }
            }
            subtitleVisibility = showSubtitle ? View.VISIBLE : View.GONE;
        } else {
            subtitleVisibility = View.VISIBLE;
        }

        if ((dirtyFlagsTmp & 5) != 0) {
            // categoryIcon is null when the category is null; the same placeholder drawable is
            // passed for both drawable arguments.
            AppExtensionsKt.loadImageUrl(this.iconView, categoryIcon, AppCompatResources
                    .getDrawable(iconView.getContext(), R.drawable.ic_placeholder),
                    AppCompatResources
                            .getDrawable(iconView.getContext(), R.drawable.ic_placeholder));
            TextViewBindingAdapter.setText(this.titleView, categoryValue);
            // The subtitle text is written even when the view is then set to GONE.
            TextViewBindingAdapter.setText(this.subtitleView, categorySubtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlagsTmp & 7) != 0) {
            // Also runs for bit 2 alone, so a selection change from the category reaches the radio
            // button without reloading the image.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, categorySelected);
        }
    }

    @Override
    public void setCategory(@Nullable final PurposeCategory category) {
        // Registering the new category as local field 0 makes its property changes arrive in
        // onFieldChange; it runs before the field is assigned and the dirty bit is set.
        updateRegistration(0, category);
        this.category = category;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 20 is also the only id setVariable accepts.
        notifyPropertyChanged(20);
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
        switch (localFieldId) {
        case 0: {
            return this.onChangeCategory((PurposeCategory) object, fieldId);
        }
        }
        return false;
    }

    private boolean onChangeCategory(final PurposeCategory category, final int fieldId) {
        // Field id 0 is the data binding library's id for all properties, so it is treated like a
        // new category (bit 1); returning true tells the base binding a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        } else if (fieldId == 126) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both the mask 5 and mask 7 checks, so the next pass rebuilds
            // every view.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variable, @Nullable final Object variableValue) {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a PurposeCategory throws
        // ClassCastException in the cast.
        if (20 == variable) {
            this.setCategory((PurposeCategory) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
