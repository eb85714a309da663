/*
 * Binds one sub-order row: the status name, the products count and the store name fill three text
 * views, and two of those views receive click listeners. One tap asks the order details view model
 * to show the store's products. The other looks for an invoice whose sub-order id matches and
 * either emits a download event with that invoice or, when none matches, a request-receipt event.
 * The setters set bits (view model 1, sub-order 2), invalidateAll sets 4, and executeBindings
 * consumes them under the lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.core.base.BaseRecyclerView;
import com.dranotix.calnedex.sdk.data.model.order.InvoiceData;
import com.dranotix.calnedex.sdk.data.model.order.InvoicesList;
import com.dranotix.calnedex.sdk.data.model.order.SubOrder;
import com.dranotix.calnedex.sdk.data.model.order.SubOrderStatus;

import app.order.itemdetails.viewmodel.OrderDetailsViewModel;
import app.order.itemdetails.viewmodel.OrderEvent;
import app.ui.listeners2.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

public class SubOrderItemBindingImpl extends SubOrderBinding implements PositionClickListener.ClickCallback {
	
	@Nullable
	
	public static final SparseIntArray viewIndexes;
	
	static {
		viewIndexes = new SparseIntArray();
		// Four views without binding tags get fixed slots 5 to 8, which the private constructor
		// casts by index.
		viewIndexes.put(R.id.viewSeparator, 5);
		viewIndexes.put(R.id.textProductsCount, 6);
		viewIndexes.put(R.id.recycleProductDetails, 7);
		viewIndexes.put(R.id.imageProductsRemove, 8);
	}
	
	public long mDirtyFlags = -1L;
	
	@Nullable
	
	public final View.OnClickListener invoiceClickListener;
	
	@NonNull
	
	public final NestedScrollView scrollView;
	
	@Nullable
	
	public final View.OnClickListener productsClickListener;
	
	public SubOrderItemBindingImpl(
			@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		
		// 9 slots: the root at 0, the four tagged views at 1 to 4 and the indexed views at 5 to 8.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
		
	}
	
	private SubOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		
		super(bindingComponent, root, 0
		        ,(AppCompatImageView)bindings[8]
		        ,(BaseRecyclerView)bindings[7]
		        ,(AppCompatTextView)bindings[4]
		        ,(AppCompatTextView)bindings[2]
		        ,(AppCompatTextView)bindings[6]
		        ,(AppCompatTextView)bindings[3]
		        ,(AppCompatTextView)bindings[1]
		        ,(View)bindings[5]);
		
		this.scrollView = (NestedScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.orderIdText.setTag(null);
		this.dateText.setTag(null);
		this.totalText.setTag(null);
		this.statusText.setTag(null);
		setRootTag(root);
		
		// These ids come back as the position in onPositionClick and select its branch: 2 for the
		// invoice path on orderIdText, 1 for products on statusText.
		this.invoiceClickListener = new PositionClickListener(this,2);
		this.productsClickListener = new PositionClickListener(this,1);
		invalidateAll();
		
	}
	
	@Override
	public final void onPositionClick(int position, View view) {
		
		SubOrder subOrder = this.mSubOrder;
		OrderDetailsViewModel viewModel = this.mViewModel;
		
		switch (position) {
			
			case 1: {
				
				if ((viewModel != null ? true:false)) {
					
					// This branch uses postValue, while the invoice branch uses setValue, which
					// LiveData accepts only on the main thread.
					viewModel.events.postValue(new OrderEvent.NavigateToStoreProducts(subOrder));
					
				}
				
				break;
				
			}
			case 2: {
				
				if ((viewModel != null ? true:false)) {
					
					InvoiceData targetInvoice = null;
					// Matching uses Intrinsics.areEqual, so with a null sub-order the first
					// invoice whose sub-order id is also null is chosen.
					InvoicesList invoicesList = viewModel.invoices.getValue();
					if (invoicesList!=null && invoicesList.getData()!=null) {
						
						for (InvoiceData invoice : invoicesList.getData()) {
							
							if (Intrinsics.areEqual(invoice.getSuborderId(), subOrder != null ? subOrder.getId() : null)) {
								targetInvoice = invoice;
								break;
							}
						}
					}
					
					InvoiceData matchedInvoice = targetInvoice;
					if (matchedInvoice!=null) {
						
						String invoice = matchedInvoice.getInvoice();
						
						// If an invoice matches but its text is null or empty, no event is sent at
						// all.
						if ((invoice != null && (invoice.length() != 0 ? true:false) ? true:false)) {
							viewModel.events.setValue(new OrderEvent.OnDownLoadReceiptSubOrders(matchedInvoice.getInvoice()));
						}
					
} else {
						// no invoice for this sub order yet: request one
						viewModel.events.setValue(new OrderEvent.OnRequestReceiptSubOrders(subOrder,viewModel.getUserName()));
					}
					
				}
				
				break;
				
			}
		}
		
	}
	
	@Override
	public void executeBindings() {
		
		long dirtyFlags = 0;
		
		java.lang.String subOrderStoreName = null;
		java.lang.String subOrderSubOrderStatusName = null;
		SubOrderStatus subOrderSubOrderStatus = null;
		java.lang.String stringValueOfSubOrderProductsNumber = null;
		
		java.lang.Long subOrderProductsNumber = null;
		
		synchronized (this) {
			
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
			
		}
		
		SubOrder subOrder = this.mSubOrder;
		
		// Mask 6 means bit 2 or 4. Binding a new view model (bit 1) changes no text.
		if (((dirtyFlags & 6) != 0)) {
			
			if ((subOrder != null)) {
				
				subOrderStoreName = subOrder.getStoreName();
				subOrderSubOrderStatus = subOrder.getSubOrderStatus();
				subOrderProductsNumber = subOrder.getProductsNumber();
				
			}
			
			subOrderSubOrderStatusName = subOrderSubOrderStatus != null ? subOrderSubOrderStatus.getName() : null;
			// A null products number leaves the count text null.
			if (subOrderProductsNumber != null) {
				stringValueOfSubOrderProductsNumber = subOrderProductsNumber.toString();
			}
			
		}
		
		if (((dirtyFlags & 4) != 0)) {
			
			// Both listeners are attached only on a full refresh.
			orderIdText.setOnClickListener(invoiceClickListener);
			statusText.setOnClickListener(productsClickListener);
			
		}
		
		if (((dirtyFlags & 6) != 0)) {
			// With no sub-order all three texts are set to null.
			TextViewBindingAdapter.setText(this.dateText, subOrderSubOrderStatusName);
			TextViewBindingAdapter.setText(this.totalText, stringValueOfSubOrderProductsNumber);
			TextViewBindingAdapter.setText(this.statusText, subOrderStoreName);
		}
		
	}
	
	@Override
	public void setSubOrder(@Nullable SubOrder SubOrder) {
		
		this.mSubOrder = SubOrder;
		
		synchronized (this) {
			
			mDirtyFlags |= 2;
			
		}
		
		notifyPropertyChanged(154);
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
	public void setViewModel(@Nullable OrderDetailsViewModel ViewModel) {
		
		this.mViewModel = ViewModel;
		
		synchronized (this) {
			
			mDirtyFlags |= 1;
			
		}
		
		notifyPropertyChanged(172);
		super.requestRebind();
		
	}
	
	@Override
	public void invalidateAll() {
		
		synchronized (this) {
			
			// Replacing the bits with 4 still passes masks 6 and 4, so every view is rebound.
			mDirtyFlags = 4;
			
		}
		
		requestRebind();
		
	}
	
	/**
	 * Binds  a value to a variable
	 *
	 */
	
	@Override
	public boolean setVariable(int variableId, @Nullable java.lang.Object Object) {
		
		boolean variableSet = true;
		
		// Any id other than 172 or 154 leaves the binding untouched and returns false.
		if (172 == variableId) {
			
			setViewModel((OrderDetailsViewModel)Object);
			
		} else if (154 == variableId) {
			
			setSubOrder((SubOrder)Object);
			
		} else {
			
			variableSet = false;
			
		}
		
		return variableSet;
		
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
		
		// No observable field is registered, so field changes never dirty this binding.
		return false;
		
	}
	
}
