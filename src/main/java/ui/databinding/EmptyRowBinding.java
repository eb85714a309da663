/*
 * Binds an empty-state row. setVariable stores the message or title and marks a dirty bit, and
 * executeBindings pushes only the changed texts into the two text views. Any view whose text is
 * null or empty is set to GONE. The views come from one mapBindings pass: slot 3 holds the icon,
 * looked up by id, while slots 1 and 2 hold the title and subtitle.
 */
package ui.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;

public class EmptyRowBinding extends AbstractTextBinding {
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   /**
    * Pending-work bitmask guarded by this object's lock. invalidateAll sets 4 to force both texts
    * to rebind.
    */
   public long mDirtyFlags;
   @NonNull
   public final ConstraintLayout mboundView0;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // Only the icon is looked up by id. Index 3 is where the constructor reads it, within the 4
      // slots mapBindings is asked for.
      viewsWithIds.put(R.id.image_view_row_empty_icon, 3);
   }

   public EmptyRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
   }

   // The layout's views are mapped once and shared between the super call and the root view.
   private EmptyRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
      // -1 sets every bit until invalidateAll below replaces the value with 4.
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Flags are read and cleared under the lock, so a setVariable that arrives during the bind
      // marks a new bit for the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Spanned message = this.message;
      String title = this.title;
      // Flag 1 marks a changed message, flag 2 a changed title; empty texts hide their views.
      long messageFlags = dirtyFlags & 5L;
      int messageVisibility;
      // Mask 5 means message-changed or invalidate-all. After invalidateAll, dirtyFlags is 4, and
      // 4 & 5 = 4, so the message is processed even if it was never set.
      if (messageFlags != 0L) {
         boolean messageEmpty;
         // A null message counts as length 0, so null and empty messages both give visibility 8
         // (GONE).
         if ((message != null ? message.length() : 0) == 0) {
            messageEmpty = true;
         } else {
            messageEmpty = false;
         }

         if (messageFlags != 0L) {
            if (messageEmpty) {
               dirtyFlags |= 64L;
            } else {
               dirtyFlags |= 32L;
            }
         }

         if (messageEmpty) {
            messageVisibility = 8;
         } else {
            messageVisibility = 0;
         }
      } else {
         messageVisibility = 0;
      }

      // Mask 6 means title-changed or invalidate-all. Bit 8 marks a non-null title, the only case
      // in which isEmpty is called below.
      long titleFlags = dirtyFlags & 6L;
      boolean titleNull;
      if (titleFlags != 0L) {
         if (title == null) {
            titleNull = true;
         } else {
            titleNull = false;
         }

         if (titleFlags != 0L) {
            if (titleNull) {
               dirtyFlags |= 16L;
            } else {
               dirtyFlags |= 8L;
            }
         }
      } else {
         titleNull = false;
      }

      boolean titleEmpty;
      // Testing bit 8 keeps a null title away from isEmpty. A null title sets bit 16 instead, so
      // titleEmpty stays false and the title is hidden through titleNull.
      if ((dirtyFlags & 8L) != 0L && title != null) {
         titleEmpty = title.isEmpty();
      } else {
         titleEmpty = false;
      }

      int titleVisibility = 0;
      titleFlags = dirtyFlags & 6L;
      if (titleFlags != 0L) {
         // For a title of Offers, both flags are false and visibility is 0. An empty title makes
         // titleEmpty true, giving visibility 8.
         boolean hideTitle = titleNull || titleEmpty;
         if (titleFlags != 0L) {
            if (hideTitle) {
               dirtyFlags |= 256L;
            } else {
               dirtyFlags |= 128L;
            }
         }

         if (hideTitle) {
            titleVisibility = 8;
         } else {
            titleVisibility = 0;
         }
      }

      // Each view is touched only when its own bits are set. With dirtyFlags 2 (title only), 2 & 5
      // = 0, so subtitleView is left alone.
      if ((dirtyFlags & 5L) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleView, message);
         this.subtitleView.setVisibility(messageVisibility);
      }

      if ((dirtyFlags & 6L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, title);
         this.titleView.setVisibility(titleVisibility);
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
         // 4 on its own matches both mask 5 and mask 6, so the next bind refreshes both views.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The local field count is 0, so there are no observed fields, and this never asks for a
      // rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Id 41 sets message and id 43 sets title. Any other id returns false, telling the caller
      // the variable was not handled.
      if (41 == variableId) {
         // The cast throws ClassCastException if the value is not a Spanned; null passes through
         // and later hides the subtitle.
         this.message = (Spanned)variable;
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(41);
         super.requestRebind();
         return true;
      } else if (43 == variableId) {
         this.title = (String)variable;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(43);
         super.requestRebind();
         return true;
      } else {
         return false;
      }
   }
}
