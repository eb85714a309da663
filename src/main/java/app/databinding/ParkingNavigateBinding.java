/*
 * Builds the parent card binding for parking navigation from a constraint layout: an icon, an
 * abbreviation text, an entrance text, a plain text and a navigate button image. No variables are
 * bound, so the dirty-flag methods only mark and clear a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class ParkingNavigateBinding extends CardInfoBinding {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	static {
		// Ids fill slots 1 to 5, and the root is slot 0, so mapBindings is asked for 6 entries.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.navigationImageView, 1);
		sViewsWithIds.put(R.id.textView6, 2);
		sViewsWithIds.put(R.id.abbrvNameTextView, 3);
		sViewsWithIds.put(R.id.entranceTextView, 4);
		sViewsWithIds.put(R.id.parkingNavigateButton, 5);
	}

	public ParkingNavigateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private ParkingNavigateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The root ConstraintLayout is passed to the parent as slot 0, so this class declares no
		// rootLayout field; the one used below belongs to the parent.
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[3]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (android.widget.TextView) bindings[4]
				, (android.widget.ImageView) bindings[1]
				, (android.widget.ImageView) bindings[5]
				, (android.widget.TextView) bindings[2]
		);
		// Clearing the root's tag before setRootTag lets the root view refer back to this binding.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 1 is the sole flag, the full rebind.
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
		// Always reports success; no id is stored.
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
