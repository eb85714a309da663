/*
 * Concrete binding for the navigation layout with no variables. The constructor maps five views
 * and passes them to BaseNavigationBinding in that constructor's parameter order. executeBindings
 * only clears the dirty flags, and setVariable returns true for any id without storing anything.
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

import com.belongi.citycenter.R;

public class NavigationBinding2 extends BaseNavigationBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds  = new SparseIntArray();
		// Ids fill slots 1 to 4; slot 0 is the root, found through its binding tag.
		sViewsWithIds.put(R.id.navigationImageView, 1);
		sViewsWithIds.put(R.id.textView6, 2);
		sViewsWithIds.put(R.id.navigateTextView, 3);
		sViewsWithIds.put(R.id.navigateButton, 4);
	}

	public long mDirtyFlags = -1L;
	/**
	 * 
	 * @param bindingComponent - View Binding Component.
	 * @param root - Root view.
	 */
	public NavigationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	// the views are looked up once and handed on to the super constructor
	private NavigationBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
		// Argument order differs from slot order: 4 navigateButton, 0 root, 3 navigateTextView, 1
		// navigationImageView, 2 textView6.
		super(bindingComponent, root, 0, (ImageView) views[4], (ConstraintLayout) views[0], (TextView) views[3], (ImageView) views[1], (TextView) views[2]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	// bind values
	@Override
	public void executeBindings() {
		// batch finished
		synchronized (this) {
			// With nothing to bind, a pass only resets the flags so hasPendingBindings turns
			// false.
			this.mDirtyFlags = 0L;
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
			// Bit 0x1 is the only flag this class ever sets.
			mDirtyFlags = 0x1L;
		}
		requestRebind();

	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so a change is never reported.
		return false;
	}
	// variable setter
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable){
		boolean variableSet = true;
		return variableSet;
	}
}
