/*
 * Binds a chat-with-us sheet: one text shows a subtitle and another a title, each with a fallback
 * when null, and two buttons forward clicks to a ChatWithUsView item. Setters store a variable,
 * set its dirty bit and request a rebind; executeBindings takes and clears the bits under the lock
 * and touches only the views they cover. Clicks reach onItemClick with a key fixed per button, and
 * the item is read at click time rather than bound into a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.injection.AppState;
import app.parking.dialog.ChatWithUsView;
import app.ui.listeners.PositionClickListener;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.landerel.maf.data.usecases.malls.Mall;

public class ChatWithUsBinding extends ActionButtonBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Maps view ids to slots 5 to 12 of the bindings array; slots 0 to 4 hold the root and the
     * tagged views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayoutRoot, 5);
        sViewsWithIds.put(R.id.scrollContent, 6);
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guidelineEnd, 8);
        sViewsWithIds.put(R.id.imageCover, 9);
        sViewsWithIds.put(R.id.layoutBottomSection, 10);
        sViewsWithIds.put(R.id.imageOverlay, 11);
        sViewsWithIds.put(R.id.viewBackground, 12);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    // dirty flags: 0x1 item, 0x2 subtitle, 0x4 title, 0x8 invalidate all;
    // higher bits record which null branch executeBindings takes
    public long mDirtyFlags = -1L;

    public ChatWithUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, four tagged views and eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ChatWithUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        //noinspection unchecked
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (Guideline) bindings[8]
                , (Guideline) bindings[7]
                , (ImageButton) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[11]
                , (RelativeLayout) bindings[10]
                , (NestedScrollView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[12]
                );
        this.button.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Key 1 goes to the close button and dismisses the sheet; key 2 goes to the main button
        // and calls onOpenWhatsAppClick, as the switch in onItemClick shows.
        mCallback2 = new PositionClickListener(this, 2);
        // Replaces the all-bits start with 0x8, which falls inside both the 0xa and 0xc masks, so
        // the first pass computes both texts and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int callbackKey, View v) {
        switch (callbackKey) {
            case 1: {
                // localize variables for thread safety
                ChatWithUsView item = this.item;

                boolean itemNotNull = false;
                // item != null
                itemNotNull = (item) != (null);
                // With no item set, the click does nothing.
                if (itemNotNull) {
                    item.dismissSheet();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ChatWithUsView item = this.item;

                boolean itemNotNull = false;
                // item != null
                itemNotNull = (item) != (null);
                if (itemNotNull) {
                    item.onOpenWhatsAppClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags inside the lock means a setter running during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        boolean subtitleNotNull = false;
        boolean titleNotNull = false;
        String description = null;

        // 0xa is the subtitle bit 0x2 plus invalidate; the outcome is recorded as 0x20 for a
        // present subtitle or 0x10 for a null one.
        if ((dirtyFlags & 0xaL) != 0) {
            subtitleNotNull = subtitle != null;
            if (subtitleNotNull) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        // 0xc is the title bit 0x4 plus invalidate; 0x80 marks a present title and 0x40 a null
        // one.
        if ((dirtyFlags & 0xcL) != 0) {
            titleNotNull = title != null;
            if (titleNotNull) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        // subtitle is null: describe the active mall instead
        if ((dirtyFlags & 0x10L) != 0) {
            // Example: setSubtitle(null) sets 0x2, so 0xa matches, 0x10 is added and this
            // description becomes the shown text; with no active mall the name argument is null.
            Mall activeMall = AppState.ACTIVE_MALL;
            String mallName = activeMall != null ? activeMall.getName() : null;
            description = String.format(primaryText.getResources().getString(R.string.chat_with_us_description), mallName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null title is replaced by the chat_with_us_title string.
            if (!titleNotNull) {
                title = secondaryText.getResources().getString(R.string.chat_with_us_title);
            }
        }
        else {
            title = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (!subtitleNotNull) {
                subtitle = description;
            }
        }
        else {
            subtitle = null;
        }
        // Listeners are attached only during a full invalidate, as they are fixed at construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(mCallback2);
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // primaryText gets the subtitle value and secondaryText below gets the title.
            TextViewBindingAdapter.setText(this.primaryText, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A dirty item bit alone also counts as pending, though no view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 83, 160 and 35 are the ids the matching setters pass to notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (83 == variableId) {
            setItem((ChatWithUsView) variable);
        }
        else if (160 == variableId) {
            setTitle((String) variable);
        }
        else if (35 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChatWithUsView Item) {
        this.item = Item;
        synchronized(this) {
                // 0x1 is never tested in executeBindings, so the new item matters only when
                // onItemClick next reads it.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means nothing is observed, so there is never a field change to
        // handle.
        return false;
    }
}
