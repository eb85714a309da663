/*
 * Binds a HowItWorkItem to a card layout. setItem, or setVariable with id 60, stores the item,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later loads the item's image URL into
 * the image view with a placeholder and puts its description into the title view. Construction
 * maps the views, clears their tags and calls invalidateAll so the first pass binds everything,
 * and the dirty-flag long is shared under the object's lock between the setters and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.util.AppExtensionsKt;
import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.stores.HowItWorkItem;

public class HowItWorkItemBinding extends HowItWorkBindingBase {

	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds  = new SparseIntArray();
		// imageShadow is looked up by id into slot 3; slots 1 and 2 come from the layout's binding
		// tags.
		sViewsWithIds.put(R.id.imageShadow, 3);
	}
	// views
	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Starts at -1 with every bit set, then the constructor's invalidateAll overwrites it with 2.
	 */
	public long mDirtyFlags = -1L;
	/**
	 * 
	 * @param bindingComponent - View Binding Component.
	 * @param root - Root view.
	 */
	public HowItWorkItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots come back: 0 the root, 1 the image, 2 the title, 3 imageShadow.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	// the views are looked up once and handed on to the super constructor
	private HowItWorkItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
		super(bindingComponent, root, 0, (ImageView) views[1], (ImageView) views[3], (TextView) views[2]);
		this.image.setTag(null);
		this.rootLayout = (ConstraintLayout) views[0];
		this.rootLayout.setTag(null);
		this.title.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	// bind values
	@Override
	public void executeBindings() {
		long dirtyFlag;
		// batch finished
		synchronized (this) {
			dirtyFlag = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// variables
		final HowItWorkItem item = this.mItem;
		// values
		String valueString = null;
		String valueString1 = null;
		// Mask 0x3 covers a new item (0x1) and a full invalidation (0x2); with a null item both
		// strings stay null and are still applied below.
		if ((dirtyFlag & 0x3L) != 0) {
			if(item != null) {
				valueString1 = item.getDescription();
				valueString = item.getImage();
			}
		}
		if ((dirtyFlag & 0x3L) != 0) {
			// The placeholder drawable goes in the third argument and null in the fourth, whereas
			// ImageBinding2 passes the placeholder in both.
			AppExtensionsKt.loadImageUrl(this.image, valueString, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_placeholder), null);
			TextViewBindingAdapter.setText(this.title, valueString1);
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
			// Assigns instead of ORing, so a pending 0x1 is dropped, but 2 lies inside the 0x3
			// mask, so the next pass still binds everything.
			mDirtyFlags = 2L;
		}
		requestRebind();

	}
	// variable setter
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable){
		boolean variableSet = true;
		// 60 is the item's variable id and matches the id notified in setItem; any other id
		// returns false and changes nothing.
		if (60 == variableId) {
			setItem((HowItWorkItem) variable);
		}
		else {
			variableSet = false; 
		}
		return variableSet;
	}
	// setter
	@Override
	public void setItem(@Nullable HowItWorkItem setItem) {
		this.mItem = setItem;
		synchronized (this) {
			// ORing keeps bit 0x2 if a full invalidation is still pending.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The binding observes no observable fields, so there is never a change to report.
		return false;
	}
}
