/*
 * Concrete binding for a stores list layout with no variables. The constructor maps eight views:
 * the root, two guidelines, a title, an info image, a show-all button, a description and a
 * BaseRecyclerView. It passes the seven non-root views to RecyclerBindingBase and keeps the root
 * itself. executeBindings only clears the dirty flag, and setVariable returns true for any id
 * without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView;

public class StoresListBinding extends RecyclerBindingBase {

	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds  = new SparseIntArray();
		sViewsWithIds.put(R.id.guidelineStart, 1);
		sViewsWithIds.put(R.id.guidelineEnd, 2);
		sViewsWithIds.put(R.id.textShopOnlineTitle, 3);
		sViewsWithIds.put(R.id.imageInfo, 4);
		sViewsWithIds.put(R.id.buttonShowAll, 5);
		sViewsWithIds.put(R.id.textShopOnlineDescription, 6);
		// Slots 1 to 7 are all found by id; slot 0 is the root.
		sViewsWithIds.put(R.id.recyclerStores, 7);
	}
	// views
	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Holds -1 until invalidateAll sets 0x1, and each executeBindings resets it to 0.
	 */
	public long mDirtyFlags = -1L;
	/**
	 * 
	 * @param bindingComponent - View Binding Component.
	 * @param root - Root view.
	 */
	public StoresListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	// the views are looked up once and handed on to the super constructor
	private StoresListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
		// Arguments follow the base constructor's order, not slot order: button 5, guidelines 2
		// and 1, image 4, recycler 7, texts 6 and 3.
		super(bindingComponent, root, 0, (Button) views[5], (Guideline) views[2], (Guideline) views[1], (ImageView) views[4], (BaseRecyclerView) views[7], (TextView) views[6], (TextView) views[3]);
		this.rootLayout = (ConstraintLayout) views[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	// bind values
	@Override
	public void executeBindings() {
		// batch finished
		synchronized (this) {
			// With no expressions, a pass only resets the flag.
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
		// There are no observed fields to react to.
		return false;
	}
	// variable setter
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable){
		boolean variableSet = true;
		return variableSet;
	}
}
