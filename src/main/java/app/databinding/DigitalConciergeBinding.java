/*
 * Fills the parent binding with an image, a title, a description and a connect button taken from a
 * constraint layout. Nothing is data-bound, so invalidateAll and executeBindings only set and
 * clear a single dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class DigitalConciergeBinding extends ButtonImageTextBinding {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	static {
		// Ids map to slots 1 to 4 and the root takes slot 0, giving the 5-entry array requested in
		// the public constructor.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.imageStoreDigitalConcierge, 1);
		sViewsWithIds.put(R.id.titleStoreDigitalConcierge, 2);
		sViewsWithIds.put(R.id.storeDescriptionDigitalConcierge, 3);
		sViewsWithIds.put(R.id.connectNowDigitalConcierge, 4);
	}
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public DigitalConciergeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private DigitalConciergeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The button comes from slot 4 and the title from slot 2, passed after the description in
		// slot 3, to match the parent's parameter order.
		super(bindingComponent, root, 0
				, (android.widget.Button) bindings[4]
				, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[2]
		);
		// The root is slot 0; setRootTag after clearing its tag ties the view to this binding.
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 is the full-rebind flag. The all-ones field initializer runs before this
			// constructor's body, so this value replaces it.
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
		// Every id returns true and is ignored; the layout defines no variables.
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
