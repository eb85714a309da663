/*
 * Binds an empty-state row: a title string and a spanned subtitle are each written to a text view,
 * and each view is hidden with GONE when its value has nothing to show. Setters store the value,
 * set a dirty bit, notify observers and request a rebind. executeBindings later reads and clears
 * the bits under a lock and updates only the views whose bits were set. The root layout is kept
 * here; the icon and both text views go to the superclass constructor, and the icon receives no
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class EmptyRowBindingImpl extends SpannedTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon is found by its id and placed at slot 3 of the four-slot bindings array that
        // the constructor reads.
        sViewsWithIds.put(R.id.image_view_row_empty_icon, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EmptyRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root layout, 1 the title text, 2 the subtitle
        // text and 3 the icon, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private EmptyRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and both text views have their tags cleared once captured; the icon's tag is
        // left alone.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets both texts and their visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means all fields and sits in both masks, 0x5 and 0x6, so the next pass
                // refreshes both title and subtitle. Plain assignment drops any per-field bits,
                // which 0x4 already covers.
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
        // Id 41 routes to the spanned text and 43 to the title. Any other id returns false, so the
        // caller learns this layout has no such variable. A value of the wrong type fails at the
        // cast.
        if (41 == variableId) {
            setSpannedText((android.text.Spanned) variable);
        }
        else if (43 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpannedText(@Nullable android.text.Spanned SpannedText) {
        this.mSpannedText = SpannedText;
        synchronized(this) {
            // Bit 0x1 marks only the subtitle path; the requested rebind lets the next pass pick
            // it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 marks only the title path.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.text.Spanned spannedText = this.mSpannedText;
        java.lang.String title = this.mTitle;
        boolean spannedTextLengthZero = false;
        int spannedTextVisibility = 0;
        boolean titleIsNull = false;
        boolean titleIsEmpty = false;
        // Starts true so that a null title, which skips the isEmpty call, still counts as
        // null-or-empty and is hidden.
        boolean titleIsNullOrEmpty = true;
        int titleVisibility = 0;

        // Runs when the subtitle or everything is dirty. A null spanned text counts as length 0,
        // so null or an empty Spanned gives GONE, while a five-character one gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (spannedText.length()) == (0)
            spannedTextLengthZero = ((spannedText != null) ? (spannedText.length()) : (0)) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(spannedTextLengthZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // the text is hidden when it is empty
            spannedTextVisibility = ((spannedTextLengthZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read title == null
            titleIsNull = (title) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(titleIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Bit 0x8 was set just above only for a non-null title, so isEmpty runs only when it
        // cannot throw; the null test repeats that guarantee.
        if ((dirtyFlags & 0x8L) != 0 && title != null) {
            // read title.isEmpty()
            titleIsEmpty = title.isEmpty();
        }
        // Worked cases: a null title keeps the initial true and is hidden; "" gives isEmpty true
        // and is hidden; any non-empty title gives false and is shown.
        if ((dirtyFlags & 0x6L) != 0) {
            // read title == null ? true : title.isEmpty()
            if (!titleIsNull) {
                titleIsNullOrEmpty = titleIsEmpty;
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(titleIsNullOrEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // the title is hidden when it is null or empty
            titleVisibility = ((titleIsNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Text is set before visibility, and only for the parts whose bits were dirty, so an
            // untouched view keeps its current state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, spannedText);
            this.subtitleText.setVisibility(spannedTextVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
