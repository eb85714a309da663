/*
 * Binds a FilterItem to a chip made of a root LinearLayout and a title TextView. The selected
 * state picks the background drawable and the text and tint colour, while the icon and title
 * resources set the start drawable and the text. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and updates only the views whose bits are set. The header is observed under local field id
 * 0, so a change to the selected state alone refreshes the background and colours but leaves the
 * icon and title as they were.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.mapping.list.FilterAdapter.FilterItem;
import app.ui.util.AppExtensionsKt;
import com.belongi.citycenter.R;
import kotlin.jvm.internal.Intrinsics;

public class FilterChipBinding extends HeaderBinding {

    // 0x1: header, 0x2: header.selected, 0x4: invalidate all
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout mboundView0;

    public FilterChipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns two views: slot 0 is the root layout and
        // slot 1 is the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FilterChipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The local field count is 1 because a single observable, the header, is registered under
        // local field id 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags on the bound views once they have been located. setRootTag then stores
        // this binding on the root.
        mboundView0.setTag(null);
        title.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply every value, because no header has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks used by executeBindings (0x7 and 0x5), so the next pass
            // refreshes the background, colours, icon and title.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 49 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (49 == variableId) {
            setHeader((FilterItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable FilterItem Header) {
        // Moves observation in local slot 0 to the new header, so its later property changes
        // arrive in onFieldChange with localFieldId 0. The previous header is no longer observed.
        updateRegistration(0, Header);
        this.mHeader = Header;
        synchronized(this) {
            // Bit 0x1 is in both 0x7 and 0x5, so a new header refreshes everything, including the
            // icon and title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((FilterItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(FilterItem Header, int fieldId) {
        // Field id 0 is the data binding library's id for a change to the whole object, so it is
        // handled like a new header.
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
            // The flags are copied and cleared while holding the lock. A change that arrives
            // during binding therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FilterItem header = mHeader;
        // 0x7 covers the header, the selected state and invalidate-all. Any one of them triggers
        // the selection-dependent work.
        long headerDirtyFlags = dirtyFlags & 0x7L;
        int headerSelectedGetColorSelectedFilterTextColorGetColorWhiteSelectedFilterTextColor;
        Drawable drawableFromAppCompatResourcesGetDrawableRootContext;
        int headerIconRes;
        boolean headerIconResNotNEGATIVE1;
        int headerTitleRes;
        int headerSelectedRColorSelectedFilterTextColorRColorWhite;

        if (headerDirtyFlags != 0L) {
                boolean headerSelected;
                if (header != null) {
                    // read header.selected
                    headerSelected = header.getSelected();
                } else {
                    // A null header is drawn as unselected, which gives R.color.white and
                    // shape_rectangle_white.
                    headerSelected = false;
                }

                if (headerDirtyFlags != 0L) {
                    if(headerSelected) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // read header.selected ? R.color.selected_filter_text_color : R.color.white
                headerSelectedRColorSelectedFilterTextColorRColorWhite = headerSelected ? R.color.selected_filter_text_color : R.color.white;
                // The same colour choice is resolved twice: as a resource id for the drawable
                // tint, and as a colour int for the text using the title's context.
                headerSelectedGetColorSelectedFilterTextColorGetColorWhiteSelectedFilterTextColor = ((headerSelected) ? (ViewDataBinding.getColorFromResource(title, R.color.selected_filter_text_color)) : (ViewDataBinding.getColorFromResource(title, R.color.white)));
                // read AppCompatResources.getDrawable(root.getContext(), header.selected ? R.drawable.shape_rectangle_white_filled : R.drawable.shape_rectangle_white)
                drawableFromAppCompatResourcesGetDrawableRootContext = AppCompatResources.getDrawable(mboundView0.getContext(), ((headerSelected) ? (R.drawable.shape_rectangle_white_filled) : (R.drawable.shape_rectangle_white)));

                // 0x5 is header or invalidate-all without the selected bit, so the icon and title
                // are read only when the header object itself changed or on a full invalidation.
                long headerIconDirtyFlags = dirtyFlags & 0x5L;
                if (headerIconDirtyFlags != 0L) {
                    Integer headerIconResBoxed;
                    if (header != null) {
                        // read header.iconRes and header.titleRes
                        headerIconResBoxed = header.getIconRes();
                        headerTitleRes = header.getTitleRes();
                    } else {
                        headerTitleRes = 0;
                        headerIconResBoxed = null;
                    }
                    // A null iconRes is mapped to -1, which is treated as "no icon".
                    headerIconRes = headerIconResBoxed == null ? -1 : ViewDataBinding.safeUnbox(headerIconResBoxed);

                    // read header.iconRes != -1
                    headerIconResNotNEGATIVE1 = (headerIconRes) != (-1);
                    if (headerIconDirtyFlags != 0L) {
                        // Of these branch bits, only 0x400 is read later, where it gates the
                        // getDrawable call.
                        if(headerIconResNotNEGATIVE1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                } else {
                    // These are placeholders only. The icon and title setters are skipped when 0x5
                    // is clear.
                    headerTitleRes = 0;
                    headerIconRes = 0;
                    headerIconResNotNEGATIVE1 = false;
                }
        } else {
            // These defaults are never applied, because both view-update blocks are guarded by
            // masks that are clear in this branch.
            headerSelectedRColorSelectedFilterTextColorRColorWhite = 0;
            headerTitleRes = 0;
            headerSelectedGetColorSelectedFilterTextColorGetColorWhiteSelectedFilterTextColor = 0;
            drawableFromAppCompatResourcesGetDrawableRootContext = null;
            headerIconRes = 0;
            headerIconResNotNEGATIVE1 = false;
        }

        // read root.context.getDrawable(header.iconRes)
        Drawable headerIconResRootContextGetDrawable = (dirtyFlags & 0x400L) != 0L ? getRoot().getContext().getDrawable(headerIconRes) : null;
        // Recomputed from the extended dirtyFlags. All the added branch bits lie above 0x5, so the
        // result equals the earlier value.
        long headerIconDirtyFlags = dirtyFlags & 0x5L;
        // read header.iconRes != -1 ? root.context.getDrawable(header.iconRes) : null
        Drawable headerIconResNotNEGATIVE1HeaderIconResRootContextGetDrawable = headerIconDirtyFlags != 0L ? ((headerIconResNotNEGATIVE1) ? (headerIconResRootContextGetDrawable) : (null)) : null;

        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, drawableFromAppCompatResourcesGetDrawableRootContext);
            TextView titleView = this.title;
            // This Kotlin null check on the argument to setDrawableTint throws if title is null.
            Intrinsics.checkNotNullParameter(titleView, "textView");
            // Receives the colour resource id rather than a resolved colour, for example
            // R.color.white when the chip is unselected.
            AppExtensionsKt.setDrawableTint(titleView, headerSelectedRColorSelectedFilterTextColorRColorWhite);
            this.title.setTextColor(headerSelectedGetColorSelectedFilterTextColorGetColorWhiteSelectedFilterTextColor);
        }
        // Runs on the first pass and whenever the header object changes. A change to the selected
        // state alone leaves the icon and text untouched.
        if (headerIconDirtyFlags != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.title, headerIconResNotNEGATIVE1HeaderIconResRootContextGetDrawable);
            this.title.setText(headerTitleRes);
        }
    }
}
