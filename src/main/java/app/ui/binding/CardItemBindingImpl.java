/*
 * Binds one card row: it shows the card scheme's icon in the logo view and the last five
 * characters of the masked card number in the label, and it turns a tap on the icon into an
 * edit-card event on the list view model. setCard and setPresenter store their value, set a dirty
 * bit (card 1, presenter 2) and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views they affect. invalidateAll sets bit 4, which also
 * attaches the click listener, so the first pass after construction wires up the icon.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.cards.Card;

import app.cards.list.CardsEvent;
import app.cards.list.CardsListViewModel;
import app.core.binding.ViewBindingAdaptersKt;
import app.payment.brand.CardSchemeResolver;
import app.ui.listeners2.PositionClickListener;

public class CardItemBindingImpl extends CardItemBinding2 implements PositionClickListener.ClickCallback {
	
	@Nullable
	
	public static final SparseIntArray viewIndexes;
	
	static {
		// The two guidelines get fixed slots 4 and 5 in the array that mapBindings fills, and the
		// private constructor reads them back by those indexes.
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.guidelineStart, 4);
		viewIndexes.put(R.id.guidelineEnd, 5);
	}
	
	/**
	 * Pending-change bits: 1 card, 2 presenter, 4 full refresh. Every read and write happens
	 * inside a synchronized block on this object.
	 */
	public long mDirtyFlags = -1L;
	
	@Nullable
	
	public final View.OnClickListener clickListener;
	
	@NonNull
	
	public final ConstraintLayout rootLayout;
	
	public CardItemBindingImpl(@Nullable
	DataBindingComponent bindingComponent, @NonNull
	View root) {
		
		// 6 is the slot count: the root at 0, the three bound views at 1 to 3 and the guidelines
		// at 4 and 5.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
		
	}
	
	private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		
		super(bindingComponent, root, 0
		,(Guideline)bindings[5]
		,(Guideline)bindings[4]
		,(ImageView)bindings[3]
		,(ImageView)bindings[2]
		,(MaterialTextView)bindings[1]
		);
		
		this.icon.setTag(null);
		this.logo.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.label.setTag(null);
		setRootTag(root);
		
		// This is the only listener, so onPositionClick ignores the id 1 it is created with.
		this.clickListener = new PositionClickListener(this,1);
		
		invalidateAll();
		
	}
	
	@Override
	public final void onPositionClick(int position, View view) {
		
		// Both fields are read at click time, so the event carries whatever card is bound then. A
		// null card is still posted, but with no presenter the click does nothing.
		Card card = this.mCard;
		CardsListViewModel presenter = this.mPresenter;
		
		if ((presenter != null ? true:false)) {
			
			presenter.getEvents().postValue(new CardsEvent.EditCard(card));
			
		}
		
	}
	
	@Override
	public void executeBindings() {
		
		long dirtyFlags = 0;
		
		java.lang.String maskedCardText = null;
		
		int cardBrandIcon = 0;
		
		synchronized (this) {
			
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
			
		}
		
		Card card = this.mCard;
		CardsListViewModel presenter = this.mPresenter;
		
		// Mask 7 covers any pending bit. Mask 5 below limits the icon lookup to a card change or a
		// full refresh.
		if (((dirtyFlags & 7) != 0)) {
			
			if (((dirtyFlags & 5) != 0)) {
				
				// image of the card's scheme
				cardBrandIcon = CardSchemeResolver.resolve((card != null) ? card.getScheme() : null).getIconRes();
				
			}
			
			java.lang.String maskedCard = (card != null) ? card.getMaskedCard() : null;
			
			if ((presenter != null)) {
				
				boolean maskedCardIsEmpty = maskedCard == null || maskedCard.length() == 0;
				
				// The label is filled only when a presenter is bound; otherwise it is set to null.
				// A masked value such as "5xxxxx1234" yields "x1234", and any value shorter than
				// five characters, or an empty or null one, yields "".
				maskedCardText = (!maskedCardIsEmpty && maskedCard.length() >= 5) ? kotlin.text.StringsKt.takeLast(maskedCard, 5) : "";
				
			}
			
		}
		
		// The listener is attached only on a full refresh, because neither variable changes it.
		if (((dirtyFlags & 4) != 0)) {
			
			icon.setOnClickListener(clickListener);
			
		}
		
		if (((dirtyFlags & 5) != 0)) {
			
			ViewBindingAdaptersKt.setImageResource(logo, cardBrandIcon);
			
		}
		
		if (((dirtyFlags & 7) != 0)) {
			TextViewBindingAdapter.setText(this.label, maskedCardText);
		}
		
	}
	
	@Override
	public void setCard(@Nullable Card Card) {
		
		this.mCard = Card;
		
		synchronized (this) {
			
			// setVariable matches id 14 to this variable, and the property notification uses the
			// same id.
			mDirtyFlags |= 1;
			
		}
		
		notifyPropertyChanged(14);
		super.requestRebind();
		
	}
	
	@Override
	public boolean hasPendingBindings() {
		
		synchronized (this) {
			
			// Stays true until executeBindings has consumed every bit.
			if ((this.mDirtyFlags != 0)) {
				
				return true;
				
			}
			
		}
		
		return false;
		
	}
	
	@Override
	public void setPresenter(@Nullable CardsListViewModel Presenter) {
		
		this.mPresenter = Presenter;
		
		synchronized (this) {
			
			mDirtyFlags |= 2;
			
		}
		
		notifyPropertyChanged(172);
		super.requestRebind();
		
	}
	
	@Override
	public void invalidateAll() {
		
		synchronized (this) {
			
			// This assignment replaces the bits instead of OR-ing into them, so earlier 1 and 2
			// bits are dropped. Bit 4 alone still passes masks 7 and 5, so every view is refreshed
			// anyway.
			mDirtyFlags = 4;
			
		}
		
		requestRebind();
		
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
		
		// No observable field is registered here, so field changes never mark the binding dirty.
		return false;
		
	}
	
	/**
	 * Binds  a value to a variable
	 *
	 */
	
	@Override
	public boolean setVariable(int variableId, @Nullable java.lang.Object Object) {
		
		boolean variableSet = true;
		
		// Any id other than 14 or 172 leaves the binding untouched and returns false.
		if (14 == variableId) {
			
			setCard((Card)Object);
			
		} else if (172 == variableId) {
			
			setPresenter((CardsListViewModel)Object);
			
		} else {
			
			variableSet = false;
			
		}
		
		return variableSet;
		
	}
	
}
