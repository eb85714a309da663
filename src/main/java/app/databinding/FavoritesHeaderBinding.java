/*
 * Shows a favorites header: a count formatted into the title and a type title as the subtitle,
 * both read from an observable model. setModel registers the model as observed field 0, so its
 * change events reach onFieldChange and set dirty bits. executeBindings then takes and clears the
 * bits under the lock and updates only the texts those bits cover.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;
import app.data.favorites.FavoriteObservable;
import com.landerel.maf.data.network.schemas.FavoriteType;

public class FavoritesHeaderBinding extends TitledTextBinding {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	static {
		// Only the two guidelines are found by id, in slots 3 and 4. Slots 1 and 2, the tagged
		// text views, are found through their binding tags.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.guidelineStart, 3);
		sViewsWithIds.put(R.id.guidelineEnd, 4);
	}
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public FavoritesHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private FavoritesHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 reserves one observed local field, index 0, which setModel fills with
		// updateRegistration.
		super(bindingComponent, root, 1
				, (androidx.constraintlayout.widget.Guideline) bindings[4]
				, (androidx.constraintlayout.widget.Guideline) bindings[3]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[1]
		);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// The two text views carry binding tags used to find them; clearing the tags leaves the
		// views untagged once mapped.
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 4 is the full-rebind bit. Because executeBindings tests it through masks 0x7 and
			// 0x5, both texts are recomputed.
			mDirtyFlags = 4;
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
		boolean variableSet = true;
		// Only id 56 is taken, as the model; any other id returns false.
		if (56 == variableId) {
			setModel((FavoriteObservable) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(@Nullable FavoriteObservable Model) {
		// Registering before storing the field swaps which object is observed. A null model
		// unregisters the previous one.
		updateRegistration(0, Model);
		this.model = Model;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(56);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeModel((app.data.favorites.FavoriteObservable) object, fieldId);
		}
		return false;
	}

	private boolean onChangeModel(app.data.favorites.FavoriteObservable Model, int fieldId) {
		// Field id 0 means the whole model changed and sets the model bit. Field 26 sets 0x2,
		// which reformats only the count title and leaves the subtitle unchanged.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 26) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int modelTypeTitle = 0;
		java.lang.String androidStringsFavoritesHeaderCountTitleViewGetResourcesGetStringRStringFavorites_header_countModelCount = null;
		java.lang.String androidStringsFavoritesHeaderCountModelCount = null;
		android.content.res.Resources titleViewResources = null;
		FavoriteObservable model = this.model;
		int modelCount = 0;
		FavoriteType modelType = null;

		// 0x7 covers model, field change and full rebind, so any of them reformats the count
		// title. A null model gives a count of 0.
		if ((dirtyFlags & 0x7L) != 0) {
			// The subtitle depends only on the model and type, so it is recomputed for 0x1 or 0x4
			// and skipped for 0x2 alone.
			if ((dirtyFlags & 0x5L) != 0) {
				if (model != null) {
					// read model.type
					modelType = model.getType();
				}
				if (modelType != null) {
					// read model.type.title
					modelTypeTitle = modelType.getTitle();
				}
			}
			if (model != null) {
				// read model.count
				modelCount = model.getCount();
			}
			// read titleView.getResources()
			titleViewResources = titleView.getResources();
			// read titleView.getResources().getString(R.string.favorites_header_count)
			androidStringsFavoritesHeaderCountModelCount = titleViewResources.getString(R.string.favorites_header_count);
			// read java.lang.String.format(titleView.getResources().getString(R.string.favorites_header_count), model.count)
			androidStringsFavoritesHeaderCountTitleViewGetResourcesGetStringRStringFavorites_header_countModelCount = java.lang.String.format(androidStringsFavoritesHeaderCountModelCount, modelCount);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidStringsFavoritesHeaderCountTitleViewGetResourcesGetStringRStringFavorites_header_countModelCount);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			// setText(int) treats modelTypeTitle as a string resource id. It stays 0 when the
			// model or its type is null.
			this.subtitleView.setText(modelTypeTitle);
		}
	}
	// dirty flag; 0x1: model, 0x2: model field change, 0x4: full rebind
	public long mDirtyFlags = 0xffffffffffffffffL;
}
