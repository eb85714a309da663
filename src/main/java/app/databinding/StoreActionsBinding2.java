/*
 * Drives three store action rows (call, how-it-works and shopping bag) from a Store and an actions
 * object. setStore and setViewModel store their values and set dirty bits. executeBindings reads
 * the store's phone and storeFuture flags to show or hide each row. Each row's click goes through
 * a PositionClickListener carrying a source id to onItemClick, which reads the current store and
 * view model when the click happens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.data.usecases.stores.NorleMex;
import app.norlemex.NorleMexActions;

public class StoreActionsBinding2 extends StoreActionsBinding implements app.ui.listeners.PositionClickListener.ItemClickCallback {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	static {
		// Only the icons and texts, in slots 4 to 9, are mapped by id. The three action rows in
		// slots 1 to 3 are found by their binding tags, which the constructor clears.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.buttonCall, 4);
		sViewsWithIds.put(R.id.textCallStore, 5);
		sViewsWithIds.put(R.id.buttonShopping, 6);
		sViewsWithIds.put(R.id.textShoppingBag, 7);
		sViewsWithIds.put(R.id.buttonHowItWorks, 8);
		sViewsWithIds.put(R.id.textHowItWorks, 9);
	}
	@NonNull
	public final android.widget.LinearLayout rootLayout;

	@Nullable
	public final android.view.View.OnClickListener shoppingListener;
	@Nullable
	public final android.view.View.OnClickListener howItWorksListener;
	@Nullable
	public final android.view.View.OnClickListener callListener;

	public StoreActionsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
	}

	private StoreActionsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 means no observed fields: store and viewModel changes arrive only through their
		// setters.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[4]
				, (android.widget.ImageView) bindings[8]
				, (android.widget.ImageView) bindings[6]
				, (android.widget.LinearLayout) bindings[1]
				, (android.widget.LinearLayout) bindings[3]
				, (android.widget.LinearLayout) bindings[2]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[7]
		);
		this.firstActionLayout.setTag(null);
		this.secondActionLayout.setTag(null);
		this.thirdActionLayout.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Source ids 1, 2 and 3 select the call, bag and how-it-works cases in onItemClick. They
		// are created once here and attached on the full-rebind pass.
		this.shoppingListener = new app.ui.listeners.PositionClickListener(this, 2);
		this.howItWorksListener = new app.ui.listeners.PositionClickListener(this, 3);
		this.callListener = new app.ui.listeners.PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 4 is the full-rebind bit; it alone causes the click listeners to be attached in
			// executeBindings.
			mDirtyFlags = 4;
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
		// Id 145 takes the store and id 83 the actions object; any other id returns false.
		if (145 == variableId) {
			setStore((Store) variable);
		} else if (83 == variableId) {
			setViewModel((NorleMexActions) variable);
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
	public void setViewModel(@Nullable NorleMexActions ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			// Bit 0x2 is never tested in executeBindings, because clicks read this.viewModel at
			// click time. Setting a new view model therefore changes no view.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(83);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
		// store
		com.landerel.maf.data.usecases.stores.Store store = this.store;
		// viewModel
		app.norlemex.NorleMexActions viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// store != null
		boolean storeJavaLangObjectNull = false;

		switch (sourceId) {
			// Calling needs both objects, since the phone comes from the store. If either is null,
			// the click does nothing.
			case 1: {
				viewModelJavaLangObjectNull = (viewModel) != (null);
				storeJavaLangObjectNull = (store) != (null);
				if (viewModelJavaLangObjectNull && storeJavaLangObjectNull) {

					viewModel.callPhone(store.getPhone());
				}
				break;
			}
			// The bag and how-it-works actions need only the view model and ignore the store.
			case 2: {
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onBagClicked();
				}
				break;
			}
			case 3: {
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.scrollToHowItWorks();
				}
				break;
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean storeStoreFutureEnableHowItWorks = false;
		boolean storeStoreFutureEnableShoppingBag = false;
		Store store = this.store;
		boolean storePhoneNotNull = false;
		boolean storePhoneNotEmpty = false;
		NorleMex storeStoreFuture = null;
		java.lang.String storePhone = null;
		int storePhoneVisibility = 0;
		int storeStoreFutureEnableHowItWorksVisibility = 0;
		int storeStoreFutureEnableShoppingBagVisibility = 0;

		// 0x5 means the store changed or a full rebind is running. A null store leaves the phone
		// null and both storeFuture flags false, which hides all three rows.
		if ((dirtyFlags & 0x5L) != 0) {
			if (store != null) {
				// read store.phone
				storePhone = store.getPhone();
				// read store.storeFuture
				storeStoreFuture = store.getStoreFuture();
			}
			// read (store.phone) != (null)
			storePhoneNotNull = (storePhone) != (null);
			if ((dirtyFlags & 0x5L) != 0) {
				// Bits 0x8 to 0x400 record which branch each condition took. Only 0x100 (phone
				// present) is read afterwards, to guard the isEmpty call.
				dirtyFlags |= storePhoneNotNull ? 0x100L : 0x80L;
			}
			if (storeStoreFuture != null) {
				// read store.storeFuture.enableHowItWorks
				storeStoreFutureEnableHowItWorks = storeStoreFuture.getEnableHowItWorks();
				// read store.storeFuture.enableShoppingBag
				storeStoreFutureEnableShoppingBag = storeStoreFuture.getEnableShoppingBag();
			}
			if ((dirtyFlags & 0x5L) != 0) {
				dirtyFlags |= storeStoreFutureEnableHowItWorks ? 0x10L : 0x8L;
			}
			if ((dirtyFlags & 0x5L) != 0) {
				dirtyFlags |= storeStoreFutureEnableShoppingBag ? 0x40L : 0x20L;
			}
			storeStoreFutureEnableHowItWorksVisibility = storeStoreFutureEnableHowItWorks ? View.VISIBLE : View.GONE;
			storeStoreFutureEnableShoppingBagVisibility = storeStoreFutureEnableShoppingBag ? View.VISIBLE : View.GONE;
		}
		// isEmpty runs only when the phone is non-null, so a null phone never reaches it.
		if ((dirtyFlags & 0x100L) != 0) {
			// read !(store.phone).isEmpty()
			storePhoneNotEmpty = !(storePhone != null ? storePhone.isEmpty() : false);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			// the call action is shown only for a non-null, non-empty phone number
			if (!storePhoneNotNull) {
				storePhoneNotEmpty = false;
			}
			if ((dirtyFlags & 0x5L) != 0) {
				dirtyFlags |= storePhoneNotEmpty ? 0x400L : 0x200L;
			}
			storePhoneVisibility = storePhoneNotEmpty ? View.VISIBLE : View.GONE;
		}
		// Listeners are set only on a full rebind, because they never change after construction.
		if ((dirtyFlags & 0x4L) != 0) {
			this.firstActionLayout.setOnClickListener(callListener);
			this.secondActionLayout.setOnClickListener(howItWorksListener);
			this.thirdActionLayout.setOnClickListener(shoppingListener);
		}
		// Example: phone "", enableHowItWorks true and enableShoppingBag false give a call row
		// that is GONE, a second row that is VISIBLE and a third row that is GONE.
		if ((dirtyFlags & 0x5L) != 0) {
			this.firstActionLayout.setVisibility(storePhoneVisibility);
			this.secondActionLayout.setVisibility(storeStoreFutureEnableHowItWorksVisibility);
			this.thirdActionLayout.setVisibility(storeStoreFutureEnableShoppingBagVisibility);
		}
	}
	// dirty flag; 0x1: store, 0x2: viewModel, 0x4: full rebind, higher bits: evaluated branches
	public long mDirtyFlags = 0xffffffffffffffffL;
}
