/*
 * Binds a Store to a banner logo. setStore, or setVariable with id 145, stores the store, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. On a pass with either bit,
 * executeBindings reads the store's image URL and the homepage banner image from its extra fields.
 * It hands both to setImageUrlWithFallback on the logo, banner first and store image second. The
 * title and location views are mapped by id and passed to StoreBindingBase, but nothing is bound
 * to them here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.binding.ViewBindingAdaptersKt;
import com.belongi.citycenter.R;
import com.landerel.maf.data.network.schemas.ExtraFields;
import com.landerel.maf.data.usecases.stores.Store;

public class StoreBannerBinding extends StoreBindingBase {

	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds  = new SparseIntArray();
		sViewsWithIds.put(R.id.titleSection, 2);
		sViewsWithIds.put(R.id.titleBrand, 3);
		// Slots 2 to 4 are found by id; the logo in slot 1 and the root in slot 0 come from
		// binding tags.
		sViewsWithIds.put(R.id.locationSubtitle, 4);
	}
	// views
	@NonNull
	public final ConstraintLayout rootLayout;

	public long mDirtyFlags = -1L;
	/**
	 * 
	 * @param bindingComponent - View Binding Component.
	 * @param root - Root view.
	 */
	public StoreBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	// the views are looked up once and handed on to the super constructor
	private StoreBannerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
		super(bindingComponent, root, 0, (TextView) views[4], (ImageView) views[1], (TextView) views[3], (TextView) views[2]);
		this.rootLayout = (ConstraintLayout) views[0];
		this.rootLayout.setTag(null);
		this.logo.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	// bind values
	@Override
	public void executeBindings() {
		long dirtyFlag;
		// batch finished
		synchronized (this) {
			dirtyFlag = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// variables
		final Store store = this.mStore;
		// values
		String valueString = null;
		String valueString1 = null;
		if ((dirtyFlag & 0x3L) != 0) {
			// A null store or null extra fields leave the matching string null; a store without
			// extra fields still yields its own image URL.
			ExtraFields valueStoreExtraFields = null;
			if(store != null) {
				valueString = store.getImageUrl();
				valueStoreExtraFields = store.getExtraFields();
			}
			if(valueStoreExtraFields != null) {
				valueString1 = valueStoreExtraFields.getAppsHomepageBannerImage();
			}
		}
		if ((dirtyFlag & 0x3L) != 0) {
			// The banner image is passed first and the store's image second, and either may be
			// null.
			ViewBindingAdaptersKt.setImageUrlWithFallback(this.logo, valueString1, valueString);
		}
	}
	// has pending bindings
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces any pending bits with 2, which lies inside the 0x3 mask, so the next pass
			// rebinds the logo.
			mDirtyFlags = 2L;
		}
		requestRebind();

	}
	// variable setter
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable){
		boolean variableSet = true;
		// 145 matches the id notified in setStore; any other id returns false.
		if (145 == variableId) {
			setStore((Store) variable);
		}
		else {
			variableSet = false; 
		}
		return variableSet;
	}
	// setter
	@Override
	public void setStore(@Nullable Store setStore) {
		this.mStore = setStore;
		synchronized (this) {
			// ORing keeps a pending 0x2 from invalidateAll.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(145);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
