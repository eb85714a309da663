/*
 * Maps a step screen onto the parent binding's fields: a top bar, two guidelines, a progress bar,
 * step and total-step texts, a description, a divider, a category recycler and a next button. The
 * layout has no variables or observed fields, so after construction a rebind only resets the dirty
 * flag and never touches a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class CategoryStepBinding extends LoadingButtonBinding {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	static {
		// Slot numbers 1 to 10 index the array from mapBindings. Slot 0 is left for the root
		// layout, which is why the array size passed below is 11.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.layoutTopBar, 1);
		sViewsWithIds.put(R.id.guidelineStart, 2);
		sViewsWithIds.put(R.id.guidelineEnd, 3);
		sViewsWithIds.put(R.id.progressBar, 4);
		sViewsWithIds.put(R.id.textStep, 5);
		sViewsWithIds.put(R.id.textTotalSteps, 6);
		sViewsWithIds.put(R.id.textDescription, 7);
		sViewsWithIds.put(R.id.viewDivider, 8);
		sViewsWithIds.put(R.id.recyclerCategories, 9);
		sViewsWithIds.put(R.id.buttonNext, 10);
	}
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public CategoryStepBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The constructor casts each slot to a fixed widget type. A layout change that moves an id
		// to a different slot or view type breaks those casts with a ClassCastException at
		// inflation.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
	}

	private CategoryStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parent's arguments do not follow slot order. The button comes from slot 10 and the
		// end guideline is slot 3, passed before the start guideline at slot 2.
		super(bindingComponent, root, 0
				, (com.google.android.material.button.MaterialButton) bindings[10]
				, (androidx.constraintlayout.widget.Guideline) bindings[3]
				, (androidx.constraintlayout.widget.Guideline) bindings[2]
				, (android.view.View) bindings[1]
				, (android.widget.ProgressBar) bindings[4]
				, (androidx.recyclerview.widget.RecyclerView) bindings[9]
				, (android.widget.TextView) bindings[7]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[6]
				, (android.view.View) bindings[8]
		);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 1 exists, meaning a full rebind. executeBindings just zeroes it, so
			// hasPendingBindings turns false after one pass.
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
		// Accepts any variable id and reports it as set, though nothing is kept.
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
