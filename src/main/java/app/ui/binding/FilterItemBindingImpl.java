/*
 * Binds one sub-category row of a colour filter: image, capitalised name, formatted quantity, and
 * a background and count colour that depend on whether the item is selected. A tap toggles the
 * matching entry in the view model's sub-category list, rewrites the "color" option of the filter
 * result with the selected ids, adds or removes the item's name from the selected values and asks
 * the view model to reload filters. The bound sub-category is observed in slot 0, so its property
 * changes reach onFieldChange, which sets dirty bits the same way the setters do. executeBindings
 * consumes those bits and refreshes only the affected views.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory;

import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.newproducts.filter.color.ColorsFilterViewModel;
import app.newproducts.filter.color.SelectSubCategoryAction;
import app.ui.listeners2.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class FilterItemBindingImpl extends SubCategoryItemBinding implements PositionClickListener.ClickCallback {
	
	/**
	 * Pending-change bits: 1 new sub-category or all of its properties, 2 item state, 4 a change
	 * to sub-category field 126, 8 full refresh.
	 */
	public long mDirtyFlags = -1L;
	
	@Nullable
	
	public final View.OnClickListener clickListener;
	
	@NonNull
	
	public final ConstraintLayout rootLayout;
	
	public FilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
	                             @NonNull View root) {
		
		// Four slots and no index table, because every view has a binding tag: root at 0, then
		// icon, name and count at 1 to 3.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
		
	}
	
	private FilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		
		// 1 is the number of observed-object slots, which matches the single slot 0 used by
		// updateRegistration.
		super(bindingComponent, root, 1
		,(AppCompatImageView)bindings[1]
		,(TextView)bindings[2]
		,(TextView)bindings[3]);
		
		this.icon.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.nameText.setTag(null);
		this.countText.setTag(null);
		setRootTag(root);
		
		this.clickListener = new PositionClickListener(this,1);
		
		invalidateAll();
		
	}
	
	@Override
	public final void onPositionClick(int position, View view) {
		// The item is found in the view model's list by id rather than toggled through
		// mSubCategory, so the list's own object changes. If no id matches, nothing is toggled,
		// but the filter result is still rewritten and loadFilters runs with a null item.
		SubCategory subCategory = this.mSubCategory;
		ColorsFilterViewModel itemState = this.mItemState;
		
		if ((itemState != null ? true:false)) {
			
			// toggle the selected state of the sub category with the same id
			SubCategory item = null;
			List<SubCategory> subCategories = itemState.getSubCategories().getValue();
			if (subCategories != null) {
				
				for (SubCategory itemS : subCategories) {
					
					if (Intrinsics.areEqual(itemS.getId(), subCategory.getId())) {
						item = itemS;
						break;
					}
				}
			}
			
			if (item != null) {
				item.setSelected(!item.isSelected());
			}
			
			// Runs after the toggle, so the count already includes or excludes this item.
			itemState.setLoadCount(itemState.getSelectedSubCategories().size());
			ArrayList<String> values = itemState.getSelectedIdsAndNames().getFirst();
			
			// register it to the filter result
			if (itemState.getFilterResult().getOptionsMap().containsKey("color")) {
				List<String> stringList = itemState.getFilterResult().getOptionsMap().get("color");
				if (stringList != null) {
					stringList.clear();
				}
				stringList = itemState.getFilterResult().getOptionsMap().get("color");
				if (stringList != null) {
					stringList.addAll(values);
				}
			} else {
				itemState.getFilterResult().getOptionsMap().put("color", values);
			}
			
			// The name goes through String.valueOf, so a null name is added or removed as the text
			// "null".
			if ((item != null && item.isSelected())) {
				CalneDexExtensionsKt.addSelectedValue(itemState
						.getFilterResult(), "color", String.valueOf(item.getName()));
				
			} else {
				CalneDexExtensionsKt.removeSelectedValue(itemState
						.getFilterResult(), "color", String.valueOf((item != null) ? item.getName() : null));
			}
			
			itemState.loadFilters(new SelectSubCategoryAction(itemState, item));
			
		}
		
	}
	
	@Override
	public void executeBindings() {
		
		long dirtyFlags = 0;
		
		boolean subCategory_isSelected = false;
		java.lang.String subCategoryImage = null;
		java.lang.String subCategoryName = null;
		java.lang.String stringValueOfSubCategoryQuantity = null;
		int countTextTextColor = 0;
		
		java.lang.Long subCategoryQuantity = null;
		
		Drawable rootLayoutDrawable = null;
		
		synchronized (this) {
			
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
			
		}
		
		SubCategory subCategory = this.mSubCategory;
		
		// Mask 13 means bit 1, 4 or 8. A change to the item state alone (bit 2) never restyles the
		// row.
		if (((dirtyFlags & 13) != 0)) {
			
			if ((subCategory != null)) {
				
				subCategory_isSelected = subCategory.isSelected();
				
			}
			
			if (((dirtyFlags & 13) != 0)) {
				
				if ((subCategory_isSelected)) {
					
					dirtyFlags |= 32L;
					
				} else {
					
					dirtyFlags |= 16L;
					
				}
				
				if ((subCategory_isSelected)) {
					
					dirtyFlags |= 128L;
					
				} else {
					
					dirtyFlags |= 64L;
					
				}
				
				// Setting  [ Drawable ]
				rootLayoutDrawable = AppCompatResources.getDrawable(rootLayout.getContext(), subCategory_isSelected ? R.drawable.ic_new_filter_item_selected : R.drawable.ic_new_filter_item_unselected);
				
				countTextTextColor = getColorFromResource(countText, subCategory_isSelected ? R.color.grayColor : R.color.theme_grey_dark);
				
			}
			
			
		}
		
		// Mask 9 means bit 1 or 8. A field 126 change alone leaves the image, name and count text
		// as they are.
		if (((dirtyFlags & 9) != 0)) {
			
			if ((subCategory != null)) {
				
				subCategoryImage = subCategory.getImage();
				subCategoryName = subCategory.getName();
				subCategoryQuantity = subCategory.getQuantity();
				
			}
			
			// With no sub-category the quantity passed to the format is null.
			stringValueOfSubCategoryQuantity = String.format(countText.getResources().getString(R.string.calnedex_item_quantity), subCategoryQuantity);
		}
		
		if (((dirtyFlags & 8) != 0)) {
			
			// The root's listener is attached only on a full refresh.
			rootLayout.setOnClickListener(clickListener);
			
		}
		
		if (((dirtyFlags & 9) != 0)) {
			
			ViewBindingAdaptersKt.setImageUrl(icon, subCategoryImage, null, null);
			ViewBindingAdaptersKt.setCapitalizedFirstLetter(nameText, subCategoryName);
		}
		
		if (((dirtyFlags & 13) != 0)) {
			
			ViewBindingAdapter.setBackground(rootLayout,rootLayoutDrawable
			);
			
			countText.setTextColor(countTextTextColor);
		}
		
		if (((dirtyFlags & 9) != 0)) {
			TextViewBindingAdapter.setText(this.countText, stringValueOfSubCategoryQuantity);
		}
		
	}
	
	@Override
	public void setSubCategory(@Nullable SubCategory SubCategory) {
		
		// Moves observation from the previous sub-category to this one, so onFieldChange follows
		// whichever item is bound.
		updateRegistration(0, SubCategory);
		this.mSubCategory = SubCategory;
		synchronized (this) {
			
			mDirtyFlags |= 1;
			
		}
		
		notifyPropertyChanged(25);
		super.requestRebind();
		
	}
	
	@Override
	public boolean hasPendingBindings() {
		
		synchronized (this) {
			
			if ((this.mDirtyFlags != 0)) {
				
				return true;
				
			}
			
		}
		
		return false;
		
	}
	
	@Override
	public void setItemState(@Nullable ColorsFilterViewModel ItemState) {
		
		this.mItemState = ItemState;
		
		synchronized (this) {
			
			mDirtyFlags |= 2;
			
		}
		
		notifyPropertyChanged(172);
		super.requestRebind();
		
	}
	
	@Override
	public void invalidateAll() {
		
		synchronized (this) {
			
			// Replacing the bits with 8 still passes masks 13 and 9, so a full refresh redraws
			// every view.
			mDirtyFlags = 8;
			
		}
		
		requestRebind();
		
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
		
		// Only slot 0 is registered, so any other slot is ignored.
		if (localFieldId == 0) {
			
			return onChangeSubCategory((SubCategory)object, fieldId);
			
		}
		
		return false;
		
	}
	
	/**
	 * Binds  a value to a variable
	 *
	 */
	
	@Override
	public boolean setVariable(int variableId, @Nullable java.lang.Object Object) {
		
		boolean variableSet = true;
		
		// Any id other than 25 or 172 leaves the binding untouched and returns false.
		if (25 == variableId) {
			
			setSubCategory((SubCategory)Object);
			
		} else if (172 == variableId) {
			
			setItemState((ColorsFilterViewModel)Object);
			
		} else {
			
			variableSet = false;
			
		}
		
		return variableSet;
		
	}
	
	/**
	 * Marks the bindings dirty for property changes of the observed sub category
	 *
	 */
	
	private boolean onChangeSubCategory(SubCategory subCategory, int fieldId) {
		
		// Field id 0 means all properties changed and is marked like a new sub-category. Field 126
		// sets only bit 4, which restyles the background and count colour.
		if (fieldId == 0) {
			
			synchronized (this) {
				
				mDirtyFlags |= 1;
				
			}
			
			return true;
			
		} else if (fieldId == 126) {
			
			synchronized (this) {
				
				mDirtyFlags |= 4;
				
			}
			
			return true;
			
		}
		
		return false;
		
	}
	
}
