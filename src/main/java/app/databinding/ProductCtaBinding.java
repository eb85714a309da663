/*
 * Concrete binding for the product layout with no variables. The constructor maps four views,
 * hands the image and the two text views to BaseProductCtaBinding, and keeps only the root layout
 * itself. executeBindings just clears the dirty flag, and setVariable returns true for every id
 * without storing anything.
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

public class ProductCtaBinding extends BaseProductCtaBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds  = new SparseIntArray();
		// Slots 1 to 3 are found by id; slot 0 is the root.
		sViewsWithIds.put(R.id.imageViewProductCta, 1);
		sViewsWithIds.put(R.id.textView7, 2);
		sViewsWithIds.put(R.id.textView8, 3);
	}
	// views
	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Holds -1 until the constructor's invalidateAll sets it to 0x1, and drops to 0 after the
	 * first executeBindings.
	 */
	public long mDirtyFlags = -1L;
	/**
	 * 
	 * @param bindingComponent - View Binding Component.
	 * @param root - Root view.
	 */
	public ProductCtaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	// the views are looked up once and handed on to the super constructor
	private ProductCtaBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
		super(bindingComponent, root, 0, (ImageView) views[1], (TextView) views[2], (TextView) views[3]);
		this.rootLayout = (ConstraintLayout) views[0];
		// The root's tag is cleared after mapping, then setRootTag links this binding to the root
		// view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	// bind values
	@Override
	public void executeBindings() {
		// batch finished
		synchronized (this) {
			// There are no expressions, so a pass only resets the flag.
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
			mDirtyFlags = 0x1L;
		}
		requestRebind();

	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so this is always false.
		return false;
	}
	// variable setter
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable){
		boolean variableSet = true;
		return variableSet;
	}
}
