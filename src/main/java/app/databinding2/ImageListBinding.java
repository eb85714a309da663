/*
 * Shows up to two images from a list of strings, plus a count text built from "+" and the number
 * of remaining items. setItems stores the list in the base field, marks bit 0x1 and requests a
 * rebind, while invalidateAll marks bit 0x2. executeBindings snapshots and clears the flags under
 * the lock and derives visibilities and the count text from the list size. It reads only the
 * elements the size allows, then writes everything to the four views in one block.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.MiscHelpersKt;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class ImageListBinding extends ImageListBindingBase {

    /**
     * Bit 0x1 means the list changed and 0x2 means full invalidation; higher bits are set only on
     * the local copy inside executeBindings, where they decide which elements are read.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table: all five slots come from the views' binding tags, with slot 0 being the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ImageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2],
                (MaterialTextView) bindings[4]
        );
        // All four child views and the root were found by tag, so their tags are cleared once
        // mapBindings has read them.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
        // 62 is the same id that setItems passes to notifyPropertyChanged; any other id is
        // rejected with false.
        if (62 == variableId) {
            setItems((List<String>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(@Nullable List<String> Items) {
        this.mItems = Items;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so a single pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy-and-clear under the lock: a setItems call that lands during the pass sets 0x1 again
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<String> items = mItems;

        boolean itemsSizeGreaterThanZero;
        boolean itemsSizeGreaterThanOne;
        int firstImageVisibility;
        int moreVisibility;
        int thirdImageVisibility;
        String moreText;
        // Runs when the list changed or everything was invalidated; a null list counts as size 0.
        // Example: four items give size 4, so the first and third images are visible, and the
        // second image and the title are visible because 4 > 2. The count text is built from "+"
        // and "2".
        if ((dirtyFlags & 0x3L) != 0) {
                int itemsSize;
                if (items != null) {
                    // read items.size
                    itemsSize = items.size();
                }
                else {
                    itemsSize = 0;
                }
                // read items.size > 0
                itemsSizeGreaterThanZero = itemsSize > 0;
                // read items.size > 2
                boolean itemsSizeGreaterThanTwo = itemsSize > 2;
                // read items.size > 1
                itemsSizeGreaterThanOne = itemsSize > 1;

                // the 0x80 and 0x800 flags decide below whether items.get(0) and items.get(1) are read
                if((dirtyFlags & 0x3L) != 0) {
                    // Each element read needs its own size check. For a one-element list, 0x80 is
                    // set here, but the later branch sets 0x400 rather than 0x800. So get(1) is
                    // never called on it and no IndexOutOfBoundsException can occur.
                    if(itemsSizeGreaterThanZero) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemsSizeGreaterThanTwo) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemsSizeGreaterThanOne) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // read items.size > 0 ? View.VISIBLE : View.GONE
                firstImageVisibility = itemsSizeGreaterThanZero ? View.VISIBLE : View.GONE;
                // read items.size > 2 ? View.VISIBLE : View.GONE
                moreVisibility = itemsSizeGreaterThanTwo ? View.VISIBLE : View.GONE;
                // read items.size > 1 ? View.VISIBLE : View.GONE
                thirdImageVisibility = itemsSizeGreaterThanOne ? View.VISIBLE : View.GONE;
                // read "+" + String.valueOf(items.size - 2)
                moreText = MiscHelpersKt.concatPair("+", String.valueOf(itemsSize - 2));
        }
        else {
                // With no relevant dirty bit, these defaults only satisfy Java's definite
                // assignment; the view-writing block below is skipped in that case.
                moreText = null;
                firstImageVisibility = View.VISIBLE;
                thirdImageVisibility = View.VISIBLE;
                itemsSizeGreaterThanOne = false;
                moreVisibility = View.VISIBLE;
                itemsSizeGreaterThanZero = false;
        }
        String firstItem = null;
        // Element 0 is read only when 0x80 was set, that is, when the list has at least one
        // element.
        if ((dirtyFlags & 0x80L) != 0) {
                if (items != null) {
                    // read items.get(0)
                    firstItem = items.get(0);
                }
        }
        String secondItem = null;
        if ((dirtyFlags & 0x800L) != 0) {
                if (items != null) {
                    // read items.get(1)
                    secondItem = items.get(1);
                }
        }
        // Ensures an image gets a null source whenever the list is too short for it; for example,
        // a one-element list leaves secondItem null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (!itemsSizeGreaterThanZero) {
                    firstItem = null;
                }
                if (!itemsSizeGreaterThanOne) {
                    secondItem = null;
                }
        }
        else {
                secondItem = null;
                firstItem = null;
        }
        // The first image shows items.get(0) and the third image shows items.get(1), while the
        // second image and the title only change visibility. For size 0 the count text is computed
        // from "+" and "-2", but the title stays GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                this.firstImage.setVisibility(firstImageVisibility);
                // The placeholder drawable is fetched fresh on each pass and handed, together with
                // its resource id and the element string, to setDrawableWithFallback.
                Drawable firstPlaceholder = AppCompatResources.getDrawable(this.firstImage.getContext(), R.drawable.ic_placeholder);
                MiscHelpersKt.setDrawableWithFallback(this.firstImage, R.drawable.ic_placeholder, this.firstImage, firstItem, firstPlaceholder);
                this.secondImage.setVisibility(moreVisibility);
                this.thirdImage.setVisibility(thirdImageVisibility);
                Drawable thirdPlaceholder = AppCompatResources.getDrawable(this.thirdImage.getContext(), R.drawable.ic_placeholder);
                MiscHelpersKt.setDrawableWithFallback(this.thirdImage, R.drawable.ic_placeholder, this.thirdImage, secondItem, thirdPlaceholder);
                TextViewBindingAdapter.setText(this.titleText, moreText);
                this.titleText.setVisibility(moreVisibility);
        }
    }
}
