/*
 * Fills the parent binding with an image and two texts inside a constraint layout. With no
 * variables, construction maps the views, and later rebinds just clear the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class ProductCtaBinding2 extends ImageTextBinding2 {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	static {
		// Slots 1 to 3 plus the root in slot 0 make the 4-entry array requested below.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.imageViewProductCta, 1);
		sViewsWithIds.put(R.id.textView7, 2);
		sViewsWithIds.put(R.id.textView8, 3);
	}
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public ProductCtaBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private ProductCtaBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The image comes from slot 1 and the two texts from slots 2 and 3, in the parent's
		// parameter order.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[1]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[3]
		);
		// Slot 0 is the root; setRootTag ties it to this binding after its tag is cleared.
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 1 exists, meaning a full rebind.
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
		// Every id returns true and nothing is stored.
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
