/*
 * Binds a single image URL to an AppCompatImageView inside a FrameLayout. setImageUrl, or
 * setVariable with id 159, stores the URL, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the lock, then
 * loads the URL, passing the placeholder drawable in both drawable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.util.AppExtensionsKt;
import com.belongi.citycenter.R;

public class ImageBinding2 extends ImageBindingBase {

	/**
	 * Holds -1 until the constructor's invalidateAll replaces it with 0x2.
	 */
	public long mDirtyFlags = -1L;
	// views
	@NonNull
	public final FrameLayout rootLayout;
	/**
	 * 
	 * @param bindingComponent - View Binding Component.
	 * @param root - Root view.
	 */
	public ImageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Two slots come back, 0 the FrameLayout root and 1 the image; nothing is looked up by id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
	}

	// the views are looked up once and handed on to the super constructor
	private ImageBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
		super(bindingComponent, root, 0, (AppCompatImageView) views[1]);
		this.image.setTag(null);
		this.rootLayout = (FrameLayout) views[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	// bind values
	@Override
	public void executeBindings() {
		long dirtyFlag;
		// batch finished
		synchronized (this) {
			// Reading and zeroing in one synchronized block means a setter that runs during this
			// pass sets its bit afresh and causes another pass.
			dirtyFlag = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// variables
		final String imageUrl = this.mImageUrl;
		// Either bit triggers the load, even for a null URL, which is passed to loadImageUrl
		// unchanged.
		if ((dirtyFlag & 0x3L) != 0) {
			AppExtensionsKt.loadImageUrl(this.image, imageUrl, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_placeholder), AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_placeholder));
		}
	}
	// setter
	@Override
	public void setImageUrl(@Nullable String setImageUrl) {
		this.mImageUrl = setImageUrl;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(159);
		super.requestRebind();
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
			mDirtyFlags = 0x2L;
		}
		requestRebind();

	}
	// variable setter
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable){
		boolean variableSet = true;
		// 159 matches the id notified in setImageUrl; any other id returns false and leaves the
		// URL alone.
		if (159 == variableId) {
			setImageUrl((String) variable);
		}
		else {
			variableSet = false; 
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
