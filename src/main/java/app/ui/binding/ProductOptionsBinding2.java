/*
 * Binds a product options view model to a layout holding an options list, a title, a quantity
 * stepper and three included layouts for progress, color options and size options. The model's
 * LiveData for load state, add-to-cart visibility and quantity are registered as observed fields.
 * onFieldChange and setViewModel set bits in mDirtyFlags and request a rebind, and executeBindings
 * takes and clears those bits to update only the views that depend on them. The two stepper
 * buttons call back into onItemClick and onPositionViewClick, which post a new quantity and a cart
 * event to the model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.SMBUQuantityView;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLiteWrapper;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsValueLite;

import app.mall.ui.OnRetryListener;
import app.mall.ui.OnTapListener;
import app.product.details.listeners.ProductDetailsEvent;
import app.product.details.listeners.ProductOptionsViewModel;
import app.states.AddressUiState;
import app.ui.listeners2.PositionViewClickListener;
import app.ui.listeners2.PositionViewLongClickListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public class ProductOptionsBinding2 extends PaymentSectionBinding implements PositionViewClickListener.PositionViewCallback, PositionViewLongClickListener.PositionViewCallback {
   /**
    * Describes the three layouts included in the root view, so mapBindings reserves seven binding
    * slots.
    */
   @Nullable
   public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
   @NonNull
   public final ConstraintLayout mboundView0;
   @Nullable
   public final ImageItemBinding mboundView01;
   /**
    * Bit set of pending changes: 1 load state, 2 and 8 the two included option bindings, 4
    * add-to-cart visibility, 16 quantity, 32 view model, 64 full invalidation. Higher bits record
    * which branch a conditional took during one pass. Starting at -1 sets every bit before the
    * first pass.
    */
   public long mDirtyFlags = -1L;
   @Nullable
   public final OnTapListener mOldProductQuantityOnDecreaseClickJavaLangObjectViewAndroidViewView;
   @Nullable
   public final OnRetryListener mOldProductQuantityOnIncreaseClickJavaLangObjectViewAndroidViewView;

   static {
      // The includes land in binding slots 4, 5 and 6, in the order progress, color option and
      // size option layouts.
      INCLUDED_LAYOUTS.setIncludes(
         0, new String[]{"layout_progress_maf", "layout_option_color_layout", "layout_option_size_layout"}, new int[]{4, 5, 6}, new int[]{R.layout.layout_progress_maf, R.layout.layout_option_color_layout, R.layout.layout_option_size_layout}
      );
   }

   public ProductOptionsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Maps the view tree into seven slots, which the private constructor then casts to typed
      // views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, null));
   }

   private ProductOptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 5 and 6 are the color and size includes and slots 1 to 3 the list, title and
      // quantity view; 5 is the number of observed local fields, matching ids 0 to 4 in
      // onFieldChange.
      super(
         bindingComponent,
         root,
         5,
         (EmptyListBinding)bindings[5],
         (ProductListBinding)bindings[6],
         (RecyclerView)bindings[1],
         (MaterialTextView)bindings[2],
         (SMBUQuantityView)bindings[3]
      );
      // Registering the includes as contained bindings ties them to this binding, so they rebind
      // along with it.
      this.setContainedBinding(this.colorSection);
      this.setContainedBinding(this.sizeSection);
      this.mboundView01 = (ImageItemBinding)bindings[4];
      this.setContainedBinding(this.mboundView01);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      // Clears the tags mapBindings used to find these views, now that the views are held in
      // fields.
      this.mboundView0.setTag(null);
      this.optionsList.setTag(null);
      this.titleText.setTag(null);
      this.quantityView.setTag(null);
      // Tags the root with this binding so the binding can be found again from the view.
      this.setRootTag(root);
      // Both listeners hold this binding as their callback with source ids 1 and 2; neither
      // callback method reads the id.
      this.mOldProductQuantityOnDecreaseClickJavaLangObjectViewAndroidViewView = new PositionViewClickListener(this, 1);
      this.mOldProductQuantityOnIncreaseClickJavaLangObjectViewAndroidViewView = new PositionViewLongClickListener(this, 2);
      // Sets the full-invalidation bit and schedules the first binding pass.
      this.invalidateAll();
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      ProductOptionsViewModel model = this.viewModel;
      if (model != null) {
         MutableLiveData<Integer> productQuantity = model.productQuantity;
         ProductOptionsLiteWrapper options = model.productOptions.getValue();
         productQuantity.postValue(options != null ? options.increaseItemQuantity() : null);
         model.notifyMeEvent.postValue(ProductDetailsEvent.ShowCartAdded.INSTANCE);
      }
   }

   @Override
   public final void onPositionViewClick(int sourceId, View view) {
      ProductOptionsViewModel model = this.viewModel;
      if (model != null) {
         MutableLiveData<Integer> productQuantity = model.productQuantity;
         ProductOptionsLiteWrapper options = model.productOptions.getValue();
         productQuantity.postValue(options != null ? options.decreaseItemQuantity() : null);
         model.notifyMeEvent.postValue(ProductDetailsEvent.ShowCartAdded.INSTANCE);
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Takes and clears the flags under the lock, so changes that arrive during this pass set
      // fresh bits for the next one instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ProductOptionsViewModel model = this.viewModel;
      Boolean missingValue = null;
      boolean isLoading;
      int progressVisibility;
      Integer quantity;
      int listVisibility;
      // 0x75 covers every input read below: load state, add-to-cart visibility, quantity, view
      // model and full invalidation.
      if ((0x75L & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0x65L) != 0L) {
            LiveData uiState;
            if (model != null) {
               uiState = model.optionsLoadState;
            } else {
               uiState = null;
            }
            // Re-registering slot 0 moves observation to the current model's load state, or drops
            // it when there is no model.
            this.updateLiveDataRegistration(0, uiState);
            AddressUiState uiStateValue;
            if (uiState != null) {
               uiStateValue = (AddressUiState)uiState.getValue();
            } else {
               uiStateValue = null;
            }
            // Only a LoadingState counts as loading; a null state or any other state shows the
            // content.
            if (uiStateValue != null) {
               isLoading = uiStateValue instanceof AddressUiState.LoadingState;
            } else {
               isLoading = false;
            }
            if ((dirtyFlags & 0x61L) != 0L) {
               // Records the branch in high bits. On the not-loading path, 0x8000 and 0x80000 are
               // what later allow the color and size checks to run.
               if (isLoading) {
                  dirtyFlags = dirtyFlags | 0x100L | 0x10000L | 0x100000L | 0x400000L;
               } else {
                  dirtyFlags = dirtyFlags | 0x80L | 0x8000L | 0x80000L | 0x200000L;
               }
            }
            if ((dirtyFlags & 0x65L) != 0L) {
               if (isLoading) {
                  // 0x20000, set only when not loading, is what later allows the add-to-cart
                  // visibility to be read.
                  dirtyFlags |= 0x40000L;
               } else {
                  dirtyFlags |= 0x20000L;
               }
            }
            // While loading only the progress layout is shown
            if ((dirtyFlags & 0x61L) != 0L) {
               progressVisibility = isLoading ? View.VISIBLE : View.GONE;
               listVisibility = isLoading ? View.GONE : View.VISIBLE;
            } else {
               progressVisibility = View.VISIBLE;
               listVisibility = View.VISIBLE;
            }
         } else {
            isLoading = false;
            progressVisibility = View.VISIBLE;
            listVisibility = View.VISIBLE;
         }
         // Quantity is read only when its LiveData, the model or the whole binding changed;
         // otherwise it stays null and is not applied.
         if ((dirtyFlags & 0x70L) != 0L) {
            LiveData productQuantity;
            if (model != null) {
               productQuantity = model.productQuantity;
            } else {
               productQuantity = null;
            }
            this.updateLiveDataRegistration(4, productQuantity);
            if (productQuantity != null) {
               quantity = (Integer)productQuantity.getValue();
            } else {
               quantity = null;
            }
         } else {
            quantity = null;
         }
      } else {
         quantity = null;
         isLoading = false;
         progressVisibility = View.VISIBLE;
         listVisibility = View.VISIBLE;
      }
      boolean quantityGone = true;
      // The size layout is hidden when no size value is enabled
      boolean sizeGone;
      // Runs only on the not-loading path. The first option keyed "size" decides the result, and
      // values whose enabled flag is null or false do not count. For example, a size option with
      // values enabled true and false keeps the layout visible, while one whose values are all
      // disabled, or a missing size option, hides it.
      if ((0x80000L & dirtyFlags) != 0L) {
         boolean hasEnabledSize;
         if (model != null) {
            ProductOptionsLiteWrapper options = model.productOptions.getValue();
            if (options != null) {
               Iterable optionList = options.getOptions();
               if (optionList != null) {
                  ArrayList sizeOptions = new ArrayList<>();
                  for (Object option : optionList) {
                     if (Intrinsics.areEqual(((ProductOptionsLite)option).getKey(), "size")) {
                        sizeOptions.add(option);
                     }
                  }
                  ProductOptionsLite sizeOption = (ProductOptionsLite)CollectionsKt.firstOrNull(sizeOptions);
                  Iterable sizeValues;
                  if (sizeOption != null && (sizeValues = sizeOption.getOptionValueList()) != null) {
                     ArrayList enabledSizes = new ArrayList<>();
                     for (Object sizeValue : sizeValues) {
                        if (Intrinsics.areEqual(((ProductOptionsValueLite)sizeValue).getEnabled(), Boolean.TRUE)) {
                           enabledSizes.add(sizeValue);
                        }
                     }
                     hasEnabledSize = !enabledSizes.isEmpty();
                  } else {
                     hasEnabledSize = false;
                  }
               } else {
                  hasEnabledSize = false;
               }
            } else {
               hasEnabledSize = false;
            }
         } else {
            hasEnabledSize = false;
         }
         sizeGone = !hasEnabledSize;
      } else {
         sizeGone = false;
      }
      boolean isQuantityHidden;
      // The add-to-cart LiveData is observed only while not loading; a null model or a null value
      // unboxes to false.
      if ((dirtyFlags & 0x20000L) != 0L) {
         LiveData quantityHidden;
         if (model != null) {
            quantityHidden = model.isAddToCartVisible;
         } else {
            quantityHidden = null;
         }
         this.updateLiveDataRegistration(2, quantityHidden);
         isQuantityHidden = ViewDataBinding.safeUnbox(quantityHidden != null ? (Boolean)quantityHidden.getValue() : missingValue);
      } else {
         isQuantityHidden = false;
      }
      // The color layout is hidden when no color value is enabled
      boolean colorGone;
      // Same rule as for sizes, applied to the first option keyed "color".
      if ((0x8000L & dirtyFlags) != 0L) {
         boolean hasEnabledColor;
         if (model != null) {
            ProductOptionsLiteWrapper options = model.productOptions.getValue();
            if (options != null) {
               Iterable optionList = options.getOptions();
               if (optionList != null) {
                  ArrayList colorOptions = new ArrayList<>();
                  for (Object option : optionList) {
                     if (Intrinsics.areEqual(((ProductOptionsLite)option).getKey(), "color")) {
                        colorOptions.add(option);
                     }
                  }
                  ProductOptionsLite colorOption = (ProductOptionsLite)CollectionsKt.firstOrNull(colorOptions);
                  Iterable colorValues;
                  if (colorOption != null && (colorValues = colorOption.getOptionValueList()) != null) {
                     ArrayList enabledColors = new ArrayList<>();
                     for (Object colorValue : colorValues) {
                        if (Intrinsics.areEqual(((ProductOptionsValueLite)colorValue).getEnabled(), Boolean.TRUE)) {
                           enabledColors.add(colorValue);
                        }
                     }
                     hasEnabledColor = !enabledColors.isEmpty();
                  } else {
                     hasEnabledColor = false;
                  }
               } else {
                  hasEnabledColor = false;
               }
            } else {
               hasEnabledColor = false;
            }
         } else {
            hasEnabledColor = false;
         }
         colorGone = !hasEnabledColor;
      } else {
         colorGone = false;
      }
      long visibilityFlags = dirtyFlags & 0x61L;
      int colorVisibility;
      int sizeVisibility;
      // While loading, both option layouts are hidden regardless of their enabled values.
      if (visibilityFlags != 0L) {
         if (isLoading) {
            colorGone = true;
         }
         if (isLoading) {
            sizeGone = true;
         }
         if (visibilityFlags != 0L) {
            dirtyFlags |= colorGone ? 4096L : 2048L;
         }
         if ((dirtyFlags & 0x61L) != 0L) {
            dirtyFlags |= sizeGone ? 1024L : 512L;
         }
         colorVisibility = colorGone ? View.GONE : View.VISIBLE;
         sizeVisibility = sizeGone ? View.GONE : View.VISIBLE;
      } else {
         sizeVisibility = View.VISIBLE;
         colorVisibility = View.VISIBLE;
      }
      long quantityFlags = dirtyFlags & 0x65L;
      int quantityVisibility;
      // quantityGone starts true, so while loading the title and stepper stay hidden. Otherwise
      // they are hidden exactly when the add-to-cart value is true. Example: not loading with
      // isAddToCartVisible true gives GONE; false or null gives VISIBLE.
      if (quantityFlags != 0L) {
         if (!isLoading) {
            quantityGone = isQuantityHidden;
         }
         if (quantityFlags != 0L) {
            dirtyFlags |= quantityGone ? 16384L : 8192L;
         }
         quantityVisibility = !quantityGone ? View.VISIBLE : View.GONE;
      } else {
         quantityVisibility = View.VISIBLE;
      }
      // Progress and list visibility are computed as opposites, so either the progress include or
      // the options list is shown.
      if ((dirtyFlags & 0x61L) != 0L) {
         this.colorSection.getRoot().setVisibility(colorVisibility);
         this.sizeSection.getRoot().setVisibility(sizeVisibility);
         this.mboundView01.getRoot().setVisibility(progressVisibility);
         this.optionsList.setVisibility(listVisibility);
      }
      if ((0x60L & dirtyFlags) != 0L) {
         // The size include receives the model whenever the model is replaced or everything is
         // invalidated.
         this.sizeSection.setViewModel(model);
      }
      if ((0x65L & dirtyFlags) != 0L) {
         this.titleText.setVisibility(quantityVisibility);
         this.quantityView.setVisibility(quantityVisibility);
      }
      if ((0x70L & dirtyFlags) != 0L) {
         // A null quantity is passed through unchanged when the LiveData holds no value.
         this.quantityView.setTextQuantity(quantity);
      }
      if ((dirtyFlags & 0x40L) != 0L) {
         // Listeners are attached only on a full-invalidation pass, because the same two listener
         // objects are used for the binding's whole life.
         this.quantityView.setOnDecreaseClick(this.mOldProductQuantityOnDecreaseClickJavaLangObjectViewAndroidViewView);
         this.quantityView.setOnIncreaseClick(this.mOldProductQuantityOnIncreaseClickJavaLangObjectViewAndroidViewView);
      }
      // Each include runs its own pending work after this binding's views are set.
      ViewDataBinding.executeBindingsOn(this.mboundView01);
      ViewDataBinding.executeBindingsOn(this.colorSection);
      ViewDataBinding.executeBindingsOn(this.sizeSection);
   }

   @Override
   public boolean hasPendingBindings() {
      // Reports pending work if this binding has dirty bits or any include does; the includes are
      // checked outside the lock.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if (this.mboundView01.hasPendingBindings()) {
         return true;
      }
      if (this.colorSection.hasPendingBindings()) {
         return true;
      }
      if (this.sizeSection.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Setting 64 alone is enough, because every update mask in executeBindings contains it,
         // so the next pass recomputes all views.
         this.mDirtyFlags = 64L;
      }
      this.mboundView01.invalidateAll();
      this.colorSection.invalidateAll();
      this.sizeSection.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      LiveData uiState;
      MutableLiveData liveData;
      EmptyListBinding colorBinding;
      ProductListBinding sizeBinding;
      switch(localFieldId) {
         case 0:
            uiState = (LiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 1L;
               }
               return true;
            }

            return false;
         case 1:
            sizeBinding = (ProductListBinding)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 2L;
               }
               return true;
            }

            return false;
         case 2:
            liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 4L;
               }
               return true;
            }

            return false;
         case 3:
            colorBinding = (EmptyListBinding)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 8L;
               }
               return true;
            }

            return false;
         case 4:
            liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 16L;
               }
               return true;
            }

            return false;
         default:
            return false;
      }
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      // The includes get the same owner, so their LiveData observations follow the same lifecycle
      // as this binding's.
      super.setLifecycleOwner(lifecycleOwner);
      this.mboundView01.setLifecycleOwner(lifecycleOwner);
      this.colorSection.setLifecycleOwner(lifecycleOwner);
      this.sizeSection.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // Only this one variable id is accepted; any other id returns false so the caller knows the
      // variable was not handled.
      if (172 == variableId) {
         this.setViewModel((ProductOptionsViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(@Nullable ProductOptionsViewModel viewModel) {
      // Bit 32 triggers every model-dependent block, which re-registers each LiveData slot against
      // the new model.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }
      // Notifies observers of the variable change before requesting the rebind.
      this.notifyPropertyChanged(172);
      super.requestRebind();
   }
}
