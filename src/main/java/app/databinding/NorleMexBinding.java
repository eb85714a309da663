/*
 * Binds a title string and a NorleMex into a card: the title becomes HTML in the subtitle view,
 * the store image is loaded into the image view, and the start and end dates fill the label. Each
 * setter ORs its bit, notifies its property id and requests a rebind. executeBindings snapshots
 * and clears the flags, then derives extra bits from null and empty checks before touching only
 * the views whose inputs changed. Title work runs under mask 0x5 and NorleMex work under 0x6, so
 * bit 0x4 redoes both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.binding.ViewBindingAdaptersKt;
import app.ui.util.AppExtensionsKt;
import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.stores.NorleMex;

/**
 * Binds a title and a NorleMex. Bits: 0x1 is a new title, 0x2 a new norleMex, 0x4 a full
 * invalidation.
 */
public class NorleMexBinding extends StoreFutureBindingBase {

	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds  = new SparseIntArray();
		// The two guidelines are looked up by id into slots 4 and 5, while slots 1 to 3 come from
		// binding tags.
		sViewsWithIds.put(R.id.guidelineStart, 4);
		sViewsWithIds.put(R.id.guidelineEnd, 5);
	}
	// views
	@NonNull
	public final ConstraintLayout rootLayout;

	public long mDirtyFlags = -1L;
	/**
	 * 
	 * @param bindingComponent - View Binding Component.
	 * @param root - Root view.
	 */
	public NorleMexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots come back: 0 the root, 1 the image, 2 and 3 the two text views, 4 and 5 the
		// guidelines.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	// the views are looked up once and handed on to the super constructor
	private NorleMexBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
		super(bindingComponent, root, 0, (Guideline) views[5], (Guideline) views[4], (ImageView) views[1], (TextView) views[3], (TextView) views[2]);
		this.image.setTag(null);
		this.rootLayout = (ConstraintLayout) views[0];
		this.rootLayout.setTag(null);
		this.subtitle.setTag(null);
		this.label.setTag(null);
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
		final String title = this.mTitle;
		final NorleMex norleMex = this.mNorleMex;
		// values
		boolean titleNotNull = false;
		boolean storeImageNotNull = false;
		boolean imageVisible = false;
		boolean titleVisible = false;
		int imageVisibility = 0;
		int subtitleVisibility = 0;
		String storeImage = null;
		String startDate = null;
		String endDate = null;
		// 0x1000 records a non-null title and 0x800 a null one; only 0x1000 is read later, to
		// decide whether title.isEmpty() may be called.
		if ((dirtyFlag & 0x5L) != 0) {
			// title != null
			titleNotNull = title != null;
			if(titleNotNull) {
				dirtyFlag |= 0x1000L;
			}
			else {
				dirtyFlag |= 0x800L;
			}
		}
		// A null norleMex leaves all three strings null, so the image and the label are both
		// hidden below.
		if ((dirtyFlag & 0x6L) != 0) {
			if(norleMex != null) {
				startDate = norleMex.getStartDate();
				endDate = norleMex.getEndDate();
				storeImage = norleMex.getStoreImage();
			}
			// norleMex.getStoreImage() != null
			storeImageNotNull = storeImage != null;
			if(storeImageNotNull) {
				// 0x40 marks a non-null image URL and gates the isEmpty check that follows.
				dirtyFlag |= 0x40L;
			}
			else {
				dirtyFlag |= 0x20L;
			}
		}
		if ((dirtyFlag & 0x40L) != 0) {
			// !(norleMex.getStoreImage().isEmpty())
			imageVisible = !(storeImage != null ? storeImage.isEmpty() : false);
		}
		if ((dirtyFlag & 0x1000L) != 0) {
			// !(title.isEmpty())
			titleVisible = !(title != null ? title.isEmpty() : false);
		}
		if ((dirtyFlag & 0x6L) != 0) {
			// Forces a null image to hidden whatever the earlier check produced.
			if(!storeImageNotNull) {
				imageVisible = false;
			}
			if(imageVisible) {
				dirtyFlag |= 0x100L;
				dirtyFlag |= 0x400L;
			}
			else {
				dirtyFlag |= 0x80L;
				dirtyFlag |= 0x200L;
			}
			// GONE rather than INVISIBLE, so a hidden image takes no layout space.
			imageVisibility = imageVisible ? View.VISIBLE : View.GONE;
		}
		else {
			imageVisible = false;
		}
		if ((dirtyFlag & 0x5L) != 0) {
			if(!titleNotNull) {
				titleVisible = false;
			}
			if(titleVisible) {
				dirtyFlag |= 0x10L;
			}
			else {
				dirtyFlag |= 0x8L;
			}
			// A null or empty title gives GONE, otherwise VISIBLE.
			subtitleVisibility = titleVisible ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlag & 0x6L) != 0) {
			if(!imageVisible) {
				// When the image is hidden, the URL handed to loadImageUrl is replaced with an
				// empty string, so null is never passed for it.
				storeImage = "";
			}
		}
		if ((dirtyFlag & 0x6L) != 0) {
			this.image.setVisibility(imageVisibility);
			AppExtensionsKt.loadImageUrl(this.image, storeImage, null, null);
			// both dates are shown as a range, otherwise whichever one is present
			final TextView label = this.label;
			// Made visible first so a label hidden on an earlier pass reappears once a date
			// arrives.
			label.setVisibility(View.VISIBLE);
			// With start "A" and end "B" the duration string resource is formatted with A then B;
			// a single date is shown as it is; with neither the label is hidden.
			if ((startDate != null && startDate.length() != 0) && (endDate != null && endDate.length() != 0)) {
				String format = label.getContext().getString(R.string.store_of_future_details_duration);
				label.setText(String.format(format, startDate, endDate));
			}
			else if (startDate != null && startDate.length() != 0) {
				label.setText(startDate);
			}
			else if (endDate != null && endDate.length() != 0) {
				label.setText(endDate);
			}
			else {
				label.setVisibility(View.GONE);
			}
		}
		if ((dirtyFlag & 0x5L) != 0) {
			// The title is rendered as HTML into the subtitle view, whose visibility comes from
			// the null and empty checks above.
			ViewBindingAdaptersKt.setHtmlText(this.subtitle, title);
			this.subtitle.setVisibility(subtitleVisibility);
		}
	}
	// setter
	@Override
	public void setTitle(@Nullable String setTitle) {
		this.mTitle = setTitle;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(146);
		super.requestRebind();
	}
	// has pending bindings
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public void setNorleMex(@Nullable NorleMex setNorleMex) {
		this.mNorleMex = setNorleMex;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		// Must match the norleMex id in setVariable.
		notifyPropertyChanged(150);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets only 0x4, which falls inside both the 0x5 and 0x6 masks, so every view is
			// refreshed on the next pass.
			mDirtyFlags = 0x4L;
		}
		requestRebind();

	}
	// variable setter
	@Override
    public boolean setVariable(int variableId, @Nullable Object variable){
		boolean variableSet = true;
		// 146 is the title and 150 the norleMex, matching the ids each setter notifies; any other
		// id returns false.
		if (146 == variableId) {
			setTitle((String) variable);
		}
		else if (150 == variableId) {
			setNorleMex((NorleMex) variable);
		}
		else {
			variableSet = false; 
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
