/*
 * Binding for a layout whose only mapped view is an image inside a RelativeLayout root. It holds
 * no variables, so a bind does nothing but clear the dirty flag.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class ImageProgressBinding extends AbstractImageBinding {
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   @NonNull
   public final RelativeLayout mboundView0;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // The image is found by id into slot 1 of the 2 slots mapBindings fills. Slot 0 is the root
      // layout.
      viewsWithIds.put(R.id.imageProgress, 1);
   }

   public ImageProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
   }

   // The layout's views are mapped once and shared between the super call and the root view.
   private ImageProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[1]);
      // -1 marks everything dirty until invalidateAll below narrows the value to 1.
      this.mDirtyFlags = -1L;
      RelativeLayout rootLayout = (RelativeLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      // Nothing is rendered here. Clearing the flag that invalidateAll set is what makes
      // hasPendingBindings return false afterwards.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if (this.mDirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 1 is the only flag this binding uses; it marks a pending bind.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Returns true for any id and ignores the value, since this binding stores no variables.
    */
   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }
}
