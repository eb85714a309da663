/*
 * Binds a layout of a title, a description, an explore button, two guidelines and a recycler to
 * the view fields that the parent binding class declares. The layout has no variables, so once the
 * views are mapped in the constructor, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class CalneDexShopsBinding extends RecyclerButtonBinding {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	static {
		// Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is the
		// root, so these slots run from 1 to 6 and the array needs 7 entries.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.guidelineStart, 1);
		sViewsWithIds.put(R.id.guidelineEnd, 2);
		sViewsWithIds.put(R.id.textCalneDexShopsTitle, 3);
		sViewsWithIds.put(R.id.buttonCalneDexShopExplore, 4);
		sViewsWithIds.put(R.id.textCalneDexShopsDescription, 5);
		sViewsWithIds.put(R.id.recyclerCalneDexShops, 6);
	}
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public CalneDexShopsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The 7 is the size of the slot array. The private constructor casts each slot by number,
		// so a slot added to sViewsWithIds needs a larger count and a matching cast.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
	}

	private CalneDexShopsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 is the number of observed local fields; this binding watches none. The arguments
		// follow the parent's parameter order, not the slot order.
		super(bindingComponent, root, 0
				, (android.widget.Button) bindings[4]
				, (androidx.constraintlayout.widget.Guideline) bindings[2]
				, (androidx.constraintlayout.widget.Guideline) bindings[1]
				, (com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView) bindings[6]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[3]
		);
		// The root ConstraintLayout is always slot 0. Clearing its tag and then calling setRootTag
		// links the root view back to this binding.
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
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
		// Returns true for every id without storing anything, because the layout declares no
		// variables.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag; 0x1: full rebind
	public long mDirtyFlags = 0xffffffffffffffffL;
}
