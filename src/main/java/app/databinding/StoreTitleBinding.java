/*
 * Concrete binding for a store title layout with no variables. The constructor maps the root and
 * one text view, passes the text view to TitleBindingBase, tags the root and requests a first
 * pass. That pass, like every later one, only clears the dirty flag, and setVariable returns true
 * for any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class StoreTitleBinding extends TitleBindingBase {

	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds  = new SparseIntArray();
		// The title text view is found by id into slot 1.
		sViewsWithIds.put(R.id.textStoreTitle, 1);
	}
	// views
	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Holds -1 until the constructor's invalidateAll sets it to 0x1.
	 */
	public long mDirtyFlags = -1L;
	/**
	 * 
	 * @param bindingComponent - View Binding Component.
	 * @param root - Root view.
	 */
	public StoreTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	// the views are looked up once and handed on to the super constructor
	private StoreTitleBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
		super(bindingComponent, root, 0, (TextView) views[1]);
		this.rootLayout = (ConstraintLayout) views[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// invalidateAll runs last, so the first pass is requested only after every view field is
		// assigned.
		invalidateAll();
	}
	// bind values
	@Override
	public void executeBindings() {
		// batch finished
		synchronized (this) {
			// Nothing to bind, and clearing the flag makes hasPendingBindings return false.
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
		// No observed fields, so this never reports a change.
		return false;
	}
	// variable setter
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable){
		boolean variableSet = true;
		return variableSet;
	}
}
