/*
 * Drives the smart parking card: it shows the signed-in vehicle's first name and a subtitle, and
 * picks which included child layout is visible from a parking state. Each setter stores its value,
 * sets its dirty bit, announces the property change and requests a rebind. executeBindings later
 * takes and clears the bits, works out texts and visibilities for just the dirty inputs, pushes
 * three values into the vehicles header binding, then runs each child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach the three included bindings
 * too, so parent and children behave as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.belongi.citycenter.R;
import app.auth.model.IdentityInfo;
import app.home.listeners.ParkingState;
import app.ui.util.AppExtensionsKt;

public class SmartParkingBinding extends OverlayBinding  {

    /**
     * Declares that the root (slot 0) includes three layouts whose bindings land in slots 5, 6 and
     * 7; the 11 is the size of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0,
                new String[] {"layout_smart_parking_vehicles", "layout_smart_parking_guest", "layout_maf_progress"},
                new int[] {5, 6, 7},
                new int[] {R.layout.layout_smart_parking_vehicles,
                        R.layout.layout_smart_parking_guest,
                        R.layout.layout_maf_progress});
        viewIndexMap =
                new SparseIntArray();
        // These views are found by id; slots 1 to 3 (subtitle, title, group) are found by their
        // binding tags instead.
        viewIndexMap.put(R.id.layoutEmptyVehicles, 4);
        viewIndexMap.put(R.id.imageCover, 8);
        viewIndexMap.put(R.id.imageBack, 9);
        viewIndexMap.put(R.id.carProfile, 10);
    }

    @NonNull
    public final ConstraintLayout rootLayout
    ;

    public SmartParkingBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, includedLayouts, viewIndexMap));
    }

    private SmartParkingBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The header, footer and body bindings arrive from slots 5, 6 and 7; the local field count
        // 3 matches the three child ids handled in onFieldChange.
        super(_bindingComponent, _root, 3
                ,(AppCompatImageView) bindings[10] //carProfile
                ,(AppCompatTextView) bindings[2] //titleView
                ,(AppCompatTextView) bindings[1] //subtitleView
                , (Group) bindings[3] //group
                ,(AppCompatImageView) bindings[9] //imageBack
                ,(AppCompatImageView) bindings[8] //imageCover
                ,(View) bindings[4] //layoutEmptyVehicles
                ,(VehicleSectionBinding) bindings[5]
                ,(AbstractChatBottomBinding) bindings[6]
                ,(ImageOnlyBinding) bindings[7]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.group.setTag(null);
        // Links each child to this binding as its container, so a rebind requested by a child is
        // scheduled on this binding.
        setContainedBinding(headerLayout);
        setContainedBinding(footerLayout);
        setContainedBinding(bodyLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x200 is the full-rebind bit; every input mask tested in executeBindings
            // includes it, so all views and header values are refreshed.
            mDirtyFlags = 0x200L;
        }
        // Children are invalidated as well, so their own views also redraw fully in the next pass.
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        bodyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here, because executeBindings also runs the
        // children.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (bodyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its setter; any other id returns false so the caller knows this
        // binding has no such variable.
        if (115 == variableId) {
            setItem((app.auth.model.IdentityInfo) variable);
        }
        else if (54 == variableId) {
            setTitle((String) variable);
        }
        else if (171 == variableId) {
            setStore((app.home.listeners.ParkingState) variable);
        }
        else if (169 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (168 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (170 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Each setter keeps this order: store the value, set its bit under the lock, notify the
        // property id, request a rebind; several setters in a row still end in one pass over the
        // combined bits.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable IdentityInfo Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setStore(@Nullable ParkingState Store) {
        this.store = Store;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBodyLayout((ImageOnlyBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLayout((VehicleSectionBinding) object, fieldId);
            case 2 :
                return onChangeFooterLayout((AbstractChatBottomBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole child binding changed and sets its bit; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeBodyLayout(ImageOnlyBinding BodyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderLayout(VehicleSectionBinding HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterLayout(AbstractChatBottomBinding FooterLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets LiveData bound inside each child observe the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        bodyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IdentityInfo fooItem = item;
        java.lang.String fooTitle = title;
        app.home.listeners.ParkingState fooStore = store;
        java.lang.Integer fooCount = count;
        java.lang.Boolean fooChecked = checked;
        java.lang.Boolean fooVisible = visible;
        long itemDirtyFlags = dirtyFlags & 0x208L;
        boolean hasItem;
        int itemVisibility;
        // 0x208 covers the item and the full rebind; both this block and the title update below
        // test it.
        if (itemDirtyFlags != 0) {
            hasItem = fooItem != null;
            if (itemDirtyFlags != 0) {
                // Bit 0x200000 records that the item is present; fooItemName below is computed
                // only when it is set, so toUserProfile is only called for a non-null item.
                if (hasItem) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x200000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
                }
            }
            // Example: a null item hides title and subtitle and clears the title text; a non-null
            // item shows both and sets the title to the profile's first name.
            itemVisibility = hasItem ? View.VISIBLE : View.GONE;
        } else {
            itemVisibility = View.VISIBLE;
            hasItem = false;
        }
        // 0x220 covers the parking state and the full rebind.
        long storeDirtyFlags = dirtyFlags & 0x220L;
        int hiddenVisibility;
        int noVehiclesVisibility;
        int loadingVisibility;
        int notLoggedInVisibility;
        int hasVehiclesVisibility;
        if (storeDirtyFlags != 0) {
            // A null state matches no constant, so group is VISIBLE while the divider and all
            // three child roots are GONE; LOADING shows group and the body root only.
            boolean fooHidden = fooStore == app.home.listeners.ParkingState.HIDDEN;
            boolean fooNoVehicles = fooStore == app.home.listeners.ParkingState.NO_VEHICLES;
            boolean fooNotLoggedIn = fooStore == app.home.listeners.ParkingState.NOT_LOGGED_IN;
            boolean fooLoading = fooStore == app.home.listeners.ParkingState.LOADING;
            boolean fooHasVehicles = fooStore == app.home.listeners.ParkingState.HAS_VEHICLES;
            if (storeDirtyFlags != 0) {
                dirtyFlags |= fooHidden ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x220L) != 0) {
                dirtyFlags |= fooNoVehicles ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x220L) != 0) {
                dirtyFlags |= fooNotLoggedIn ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x220L) != 0) {
                dirtyFlags |= fooLoading ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x220L) != 0) {
                dirtyFlags |= fooHasVehicles ? 0x80000L : 0x40000L;
            }
            // Example: NO_VEHICLES gives group VISIBLE, divider VISIBLE, and GONE for the header,
            // footer and body roots.
            hiddenVisibility = fooHidden ? View.GONE : View.VISIBLE;
            noVehiclesVisibility = fooNoVehicles ? View.VISIBLE : View.GONE;
            loadingVisibility = fooLoading ? View.VISIBLE : View.GONE;
            notLoggedInVisibility = fooNotLoggedIn ? View.VISIBLE : View.GONE;
            hasVehiclesVisibility = fooHasVehicles ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never pushed into views, since the visibilities are applied only
            // under the same 0x220 mask.
            hiddenVisibility = View.VISIBLE;
            noVehiclesVisibility = View.VISIBLE;
            hasVehiclesVisibility = View.VISIBLE;
            notLoggedInVisibility = View.VISIBLE;
            loadingVisibility = View.VISIBLE;
        }
        // Header inputs: count (0x40) feeds setRegisteredCount, checked (0x80) setExpanded and
        // visible (0x100) setLoading, each also on a full rebind.
        long fooRegisteredCount = dirtyFlags & 0x240L;
        long fooChecked1 = dirtyFlags & 0x280L;
        long fooLoading = dirtyFlags & 0x300L;
        java.lang.String fooItemName = (dirtyFlags & 0x200000L) != 0
                ? AppExtensionsKt.toUserProfile(fooItem).getFirstName() : null;
        long itemTextDirtyFlags = dirtyFlags & 0x208L;
        java.lang.String itemText = itemTextDirtyFlags != 0 && hasItem ? fooItemName : null;
        if (itemTextDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemText);
            this.titleView.setVisibility(itemVisibility);
            this.subtitleView.setVisibility(itemVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The subtitle's text comes from the title variable, while its visibility follows the
            // item above.
            TextViewBindingAdapter.setText(this.subtitleView, fooTitle);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            group.setVisibility(hiddenVisibility);
            divider.setVisibility(noVehiclesVisibility);
            headerLayout.getRoot().setVisibility(hasVehiclesVisibility);
            footerLayout.getRoot().setVisibility(notLoggedInVisibility);
            bodyLayout.getRoot().setVisibility(loadingVisibility);
        }
        if (fooChecked1 != 0) {
            headerLayout.setExpanded(fooChecked);
        }
        if (fooRegisteredCount != 0) {
            headerLayout.setRegisteredCount(fooCount);
        }
        if (fooLoading != 0) {
            headerLayout.setLoading(fooVisible);
        }
        // Children run after the parent has passed its values into the header, so the header
        // redraws with them in this same pass.
        ViewDataBinding.executeBindingsOn(headerLayout);
        ViewDataBinding.executeBindingsOn(footerLayout);
        ViewDataBinding.executeBindingsOn(bodyLayout);
    }

    /* flag mapping
        flag 0 (0x1L): bodyLayout
        flag 1 (0x2L): headerLayout
        flag 2 (0x4L): footerLayout
        flag 3 (0x8L): item
        flag 4 (0x10L): title
        flag 5 (0x20L): store
        flag 6 (0x40L): count
        flag 7 (0x80L): checked
        flag 8 (0x100L): visible
        flag 9 (0x200L): null
    flag mapping end*/
}
