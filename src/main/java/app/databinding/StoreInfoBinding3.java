/*
 * Shows a store's name and floor in two text views of a constraint layout, recomputing both texts
 * and the floor's visibility whenever the store is set or a full rebind runs. The floor goes into
 * nameText and the name into addressText. Null values become empty text, and the view holding the
 * floor is hidden when the floor is null or empty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landerel.maf.data.usecases.stores.Store;

public class StoreInfoBinding3 extends StoreInfoBinding2 {

	public StoreInfoBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// A null id map means all three views, the root and two texts, are found through binding
		// tags in the layout.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
	}

	private StoreInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 means no observed fields: the store is a plain value, and its later changes show
		// only after setStore or invalidateAll.
		super(bindingComponent, root, 0
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[1]
		);
		// The three views carry the binding tags used to find them, and each is cleared once
		// mapped.
		this.rootLayout.setTag(null);
		this.nameText.setTag(null);
		this.addressText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 2 is the full-rebind bit; 0x3 in executeBindings covers it together with the store
			// bit.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only id 145, the store, is accepted; any other id returns false.
		if (145 == variableId) {
			setStore((Store) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setStore(@Nullable Store Store) {
		this.store = Store;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(145);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String storeName = null;
		java.lang.String storeNameOrEmpty = null;
		java.lang.String storeFloorOrEmpty = null;
		Store store = this.store;
		java.lang.String storeFloor = null;
		boolean storeNameNotNull = false;
		boolean storeFloorNotNull = false;
		boolean storeFloorIsEmpty = false;
		int storeFloorIsEmptyVisibility = 0;
		int storeFloorVisibility = 0;

		// A null store leaves both name and floor null. Both texts then become "" and the floor
		// view becomes GONE.
		if ((dirtyFlags & 0x3L) != 0) {
			if (store != null) {
				// read store.name
				storeName = store.getName();
				// read store.floor
				storeFloor = store.getFloor();
			}
			// read (store.name) != (null)
			storeNameNotNull = (storeName) != (null);
			// read (store.floor) != (null)
			storeFloorNotNull = (storeFloor) != (null);
			if ((dirtyFlags & 0x3L) != 0) {
				// Bits 0x4 to 0x200 record the branches taken. 0x200 means the floor is non-null
				// and gates the isEmpty check below.
				dirtyFlags |= storeNameNotNull ? 0x8L : 0x4L;
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (storeFloorNotNull) {
					dirtyFlags = dirtyFlags | 0x20L | 0x200L;
				} else {
					dirtyFlags = dirtyFlags | 0x10L | 0x100L;
				}
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			storeNameOrEmpty = storeNameNotNull ? storeName : "";
			storeFloorOrEmpty = storeFloorNotNull ? storeFloor : "";
		}
		// Skipped for a null floor, which leaves storeFloorIsEmptyVisibility at 0. That value is
		// unused, since the next step picks GONE directly.
		if ((dirtyFlags & 0x200L) != 0) {
			// read (store.floor).isEmpty()
			if (storeFloor != null) {
				storeFloorIsEmpty = storeFloor.isEmpty();
			}
			if ((dirtyFlags & 0x200L) != 0) {
				dirtyFlags |= storeFloorIsEmpty ? 0x80L : 0x40L;
			}
			// A floor of "" gives GONE, and a floor of "2" gives VISIBLE.
			storeFloorIsEmptyVisibility = storeFloorIsEmpty ? View.GONE : View.VISIBLE;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// the floor is hidden when it is missing or empty
			storeFloorVisibility = storeFloorNotNull ? storeFloorIsEmptyVisibility : View.GONE;
		}
		// Example: a store named "Cafe" on floor "2" gives addressText "Cafe" and a visible
		// nameText "2". A null name gives addressText "".
		if ((dirtyFlags & 0x3L) != 0) {
			// nameText is the lower view (binding_2) and addressText the upper one (binding_1), so the
			// name goes on top and the floor below it.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, storeFloorOrEmpty);
			this.nameText.setVisibility(storeFloorVisibility);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, storeNameOrEmpty);
		}
	}
	// dirty flag; 0x1: store, 0x2: full rebind, higher bits: evaluated branches
	public long mDirtyFlags = 0xffffffffffffffffL;
}
