/*
 * Binds one String to labelTextView, while the other eight views are looked up by id or tag and
 * handed to the superclass. setText stores the value, raises bit 0x1 and asks for a rebind.
 * executeBindings copies and clears the dirty flags under the object lock, then writes the stored
 * text if either bit is set. The constructor ends with invalidateAll, so the first pass always
 * writes the text, null included.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;

/**
 * Puts the bound text into labelTextView; every other view is only looked up. Dirty bits: 0x1 text
 * set, 0x2 full rebind.
 */
public class EmailConfirmationBinding extends MessageButtonBinding {
    /**
     * Maps view ids to slots in the bindings array. Slots 0 (rootLayout) and 1 (labelTextView) are
     * not listed here; the constructor casts them and clears their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.imageIcon, 4);
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.textBody, 6);
        sViewsWithIds.put(R.id.textEmail, 7);
        sViewsWithIds.put(R.id.buttonDone, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public EmailConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is one more than the highest slot, 8, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private EmailConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange never has anything to
        // report.
        super(bindingComponent, root, 0
                , (MafPrimaryButton) bindings[8]
                , (Guideline) bindings[3]
                , (Guideline) bindings[2]
                , (ImageView) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[1]
                , (TextView) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags that were set on these views, leaving them free for other use.
        this.rootLayout.setTag(null);
        this.labelTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is folded into the full rebind.
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // Id 39 is the same id setText passes to notifyPropertyChanged.
            case 39:
                setText((String) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together means a setText that runs during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.mText;

        // 0x3 is 0x1 | 0x2, so both a new text and a full rebind push mText, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelTextView, text);
        }
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
