/*
 * Shows one UspData item as an icon and a title. Calling setUsp, or setVariable with id 32, stores
 * the item, sets dirty bit 0x1, notifies observers and requests a rebind. executeBindings then
 * reads the title and icon under a single null check and applies both. invalidateAll sets bit 0x2,
 * so the first pass after construction takes the same path.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.util.AppExtensionsKt;

import com.landerel.maf.data.usecases.home.UspData;

public class UspBindingImpl extends UspBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public UspBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, slot 1 the icon and slot 2 the title. No id map is needed
        // because all three are bound or kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped once and handed on by index.
    private UspBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        // Each claimed view has its tag cleared before setRootTag ties the root to this binding.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 32 is accepted. Any other id returns false, and a value that is not a UspData
        // makes the cast throw a ClassCastException.
        if (32 == variableId) {
            setUsp((UspData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUsp(@Nullable UspData Usp) {
        // The item is stored before the flag is raised, so the rebind requested below reads it.
        this.mUsp = Usp;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setUsp that arrives during the run
        // raises the flag again and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UspData usp = this.mUsp;
        java.lang.String usspTitle = null;
        String uspIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, both the title and the icon stay null. The title text is then set
            // to null, and loadImageUrl gets a null URL with no placeholder or error drawable.
            if (usp != null) {
                // read Usp.title
                usspTitle = usp.getTitle();
                // read Usp.icon
                uspIcon = usp.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppExtensionsKt.loadImageUrl(this.icon, uspIcon, null, null);
            TextViewBindingAdapter.setText(this.title, usspTitle);
        }
    }
}
