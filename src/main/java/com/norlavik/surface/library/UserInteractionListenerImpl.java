package com.norlavik.surface.library;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.norlavik.library.ErrorCode;
import com.norlavik.library.IndoorsException;
import com.norlavik.library.IndoorsLocationAdapter;
import com.norlavik.library.callbacks.LoadingBuildingStatus;
import com.norlavik.library.model.Building;
import com.norlavik.shared.Coordinate;

/**
 * Sample implementation of an {@link IndoorsLocationAdapter} providing basic functionality for displaying loading progress and indicating severe errors.
 * 
 */
public class UserInteractionListenerImpl extends IndoorsLocationAdapter {

	/**
	 * Used for every Toast and for ProgressDialog.show, so it must be able to show dialogs.
	 */
	private Context context;
	private ProgressDialog progressDialog;

	/**
	 * Creates a new {@link UserInteractionListenerImpl}.
	 * @param context Used to display Toasts and ProgressDialogs.
	 */
	public UserInteractionListenerImpl(Context context) {
		this.context = context;
	}
	
    @Override
	public void onError(IndoorsException exception) {
		ErrorCode errorCode = exception.getErrorCode();
		// A null error code falls back to a generic message.
		if (errorCode != null) {
			Toast.makeText(context, errorCode.getErrorMessage(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, "An unknown error occured! Please check the log for more information.", Toast.LENGTH_LONG).show();
		}

		// Close any popup if there might be one.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
    @Override
	public void loadingBuilding(LoadingBuildingStatus status) {
		// The dialog is created on the first progress callback of each load, and reused for later
		// updates.
		if (progressDialog == null || !progressDialog.isShowing()) {
			try {
				this.progressDialog = ProgressDialog.show(context, "","Loading building ...", false, false);
			} catch (Exception e) {
				// Could not create progress dialog... not vital to application functionality, simply silently ignore.
			}
		}
		
		// Still null when show() threw, in which case progress is simply not displayed.
		if (progressDialog != null) {
			progressDialog.setProgress(status.getProgress());
		}
	}
	
    @Override
	public void buildingLoaded(Building remoteBuilding) {
		if (progressDialog != null && progressDialog.isShowing()) {
			// dismiss() can throw IllegalArgumentException when the dialog's window is already
			// detached.
			try {
				progressDialog.dismiss();
			} catch (IllegalArgumentException e) {
				// ignored
			}
		}
	}
	
    @Override
	public void positionUpdated(Coordinate coordinate, int accuracy) {
		// Integer.MAX_VALUE in either axis marks a position that could not be determined.
		if (coordinate.x == Integer.MAX_VALUE || coordinate.y == Integer.MAX_VALUE) {
			Toast.makeText(context, "Weak signal! We can't reliably locate you at the moment.", Toast.LENGTH_LONG).show();
		}
	}

    @Override
	public void changedFloor(int newLevelNumber, String newLevelName) {
		// Integer.MAX_VALUE as the floor level marks a floor that could not be determined.
		if (newLevelNumber == Integer.MAX_VALUE) {
			Toast.makeText(context, "Weak signal! We can't reliably locate you at the moment.", Toast.LENGTH_LONG).show();
		}
	}
}
