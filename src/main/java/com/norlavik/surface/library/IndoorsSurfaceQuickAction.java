/*
 * Places a labelled button over a map surface at a clicked map coordinate and passes that
 * coordinate to a callback when the button is pressed. initialize inflates the hidden button into
 * the fragment's root layout and registers this object for short or long surface clicks. A
 * matching click arms the quick action through setQuickActionOnClickListener, which registers
 * ClickHandler, MapPositionHandler and FloorChangeHandler to place, move, hide or dismiss the
 * button. removeQuickActionListener unregisters those handlers and clears the coordinate.
 * initialize must run before any click or arming call, because those calls use the inflated view
 * and button.
 */
package com.norlavik.surface.library;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.norlavik.shared.Coordinate;

/**
 * utility helper class to place a button that has a link to a function
 * 
 */
public class IndoorsSurfaceQuickAction implements IndoorsSurface.OnSurfaceClickListener, IndoorsSurface.OnSurfaceLongClickListener {

	/**
	 * Non-null only while a quick action is armed; isQuickActionActive reads it, and the button's
	 * click calls it.
	 */
	private QuickActionOnClickListener quickActionListener;
	private Context context;
	private IndoorsSurfaceFragment fragment;
	private ViewGroup quickActionView;
	private Button actionButton;
	private String label;
	private Coordinate coordinate;
	/**
	 * True once the button was placed from a coordinate given at arming time, so the next surface
	 * click dismisses it instead of moving it.
	 */
	private boolean coordinateSet;
	private IndoorsSurface indoorsSurface;
	private ViewGroup rootLayout;
	private ClickHandler clickHandler = new ClickHandler();
	private SurfaceState surfaceState;
	private MapPositionHandler mapPositionHandler = new MapPositionHandler();
	private FloorChangeHandler floorChangeHandler = new FloorChangeHandler();
	private boolean longClickMode;
	/**
	 * Passed in on each arming by onClick or onLongClick; unlike quickActionListener it stays set
	 * after dismissal.
	 */
	private QuickActionOnClickListener clickListener;

	public IndoorsSurfaceQuickAction(final Context context, final IndoorsSurfaceFragment fragment) {
		super();
		this.context = context;
		this.fragment = fragment;
		this.surfaceState = fragment.getSurfaceState();
		this.indoorsSurface = fragment.getIndoorsSurface();
	}

	public void initialize(final String label, final QuickActionOnClickListener listener, final int viewResourceId, final int labelLinkResourceId, final boolean useLongClicks) {
		this.label = label;
		this.clickListener = listener;
		this.longClickMode = useLongClicks;
		rootLayout = fragment.getRootLayout();

		// create the quick action set it to hidden and register a listener, that removes the quick action and sets it to
		// hide when the user clicks on it
		quickActionView = (ViewGroup) LayoutInflater.from(context).inflate(viewResourceId, null);
		actionButton = ((Button) quickActionView.findViewById(labelLinkResourceId));
		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (quickActionListener != null) {
					// The callback runs before removeQuickActionListener, because that method
					// nulls the coordinate passed here.
					quickActionListener.onClick(coordinate);
				}
				removeQuickActionListener();
			}

		});
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
		// Added at wrap size with bottom-left gravity; layoutQuickAction later replaces these
		// params with top-left gravity and explicit margins.
		rootLayout.addView(quickActionView, layoutParams);
		quickActionView.setVisibility(View.INVISIBLE);

		// register click listener either for short- (default) or long clicks (useLongClicks == single click will cancel
		// quick action)
		if(useLongClicks){
			indoorsSurface.registerOnSurfaceLongClickListener(this);
		}
		else{
			indoorsSurface.registerOnSurfaceClickListener(this);
		}
	}

	public boolean isQuickActionActive() {
		return quickActionListener != null;
	}

	@Override
	public void onClick(final Coordinate locationClick) {
		// A click of the other kind than the configured mode does nothing; the active check keeps
		// setQuickActionOnClickListener from throwing.
		if (!longClickMode) {
			if (!isQuickActionActive()) {
				setQuickActionOnClickListener(label, clickListener, locationClick);
			}
		}
		
	}

	@Override
	public void onLongClick(final Coordinate location) {
		if (longClickMode) {
			if (!isQuickActionActive()) {
				setQuickActionOnClickListener(label, clickListener, location);
			}
		}
		
	}

	/**
	 * Undoes initialize: dismisses any armed action, detaches the view and unregisters from the
	 * click kind chosen there.
	 */
	public void remove() {
		if (isQuickActionActive()) {
			removeQuickActionListener();
		}
		// remove the overlay view
		if (quickActionView != null) {
			rootLayout.removeView(quickActionView);
		}

		// unregister the click handler
		if(longClickMode){
			indoorsSurface.removeOnSurfaceLongClickListener(this);
		}
		else{
			indoorsSurface.removeOnSurfaceClickListener(this);
		}
	}

	public void removeQuickActionListener() {
		quickActionView.setVisibility(View.INVISIBLE);
		coordinate = null;
		quickActionListener = null;
		coordinateSet = false;
		surfaceState.removeMapPositionListener(mapPositionHandler);
		surfaceState.removeFloorChangeListener(floorChangeHandler);
		indoorsSurface.removeOnSurfaceClickListener(clickHandler);
	}

	/**
	 * Callers must dismiss first, since arming while already armed throws AssertionError.
	 */
	public void setQuickActionOnClickListener(final String label, final QuickActionOnClickListener listenerWhenClicked, final Coordinate coordinate) {
		if (quickActionListener != null) {
			throw new AssertionError("only one quick action listener may be registered at a time");
		}
		quickActionView.setVisibility(View.INVISIBLE);
		this.coordinate = null;

		this.quickActionListener = listenerWhenClicked;
		actionButton.setText(label);
		surfaceState.registerMapPositionListener(mapPositionHandler);
		surfaceState.registerFloorChangeListener(floorChangeHandler);
		indoorsSurface.registerOnSurfaceClickListener(clickHandler);
		// With a coordinate, ClickHandler places and shows the button while coordinateSet is still
		// false, and only then is the flag set. With null, the next surface click places the
		// button, and because the flag stays false, later clicks keep moving it.
		if(coordinate != null){
			clickHandler.onClick(coordinate);
			coordinateSet = true;
		}
		else{
			coordinateSet = false;
		}
	}

	private void layoutQuickAction(final SurfaceState drawState) {
		if (coordinate == null) {
			return;
		}

		final float scale = context.getResources().getDisplayMetrics().density;
		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (150 * scale), (int) (70 * scale));

		// Locking on the state matches SurfaceState's synchronized setMapXY and setFloor, so
		// offset, zoom and tiles are read together.
		synchronized (drawState) {
			if (drawState.currentTiles == null) {
				return;
			}

			final float mapX = drawState.getMapX();
			// Converts map millimetres to surface pixels: with mapX -100, x 5000, zoom 2 and 50 mm
			// per pixel, the left margin is -100 + 5000*2/50 = 100.
			params.leftMargin = (int) (mapX + coordinate.x * drawState.mapZoomFactor / ((float) drawState.currentTiles.getMmPerPixel()));
			final float mapY = drawState.getMapY();
			params.topMargin = (int) (mapY + coordinate.y * drawState.mapZoomFactor / ((float) drawState.currentTiles.getMmPerPixel()));
		}

		// anchor the quick action view just above the coordinate
		final int w = actionButton.getWidth() / 2;
		final int h = actionButton.getHeight();
		// Moving left by half the button width and up by its full height puts the button's bottom
		// centre on the coordinate; before the button is first laid out, its width and height are
		// 0.
		params.leftMargin -= w;
		params.topMargin -= h;
		params.gravity = Gravity.LEFT | Gravity.TOP;
		quickActionView.setLayoutParams(params);
	}

	public interface QuickActionOnClickListener {
		public void onClick(Coordinate coordinate);
	}

	/**
	 * receives surface click listener callbacks
	 */
	public class ClickHandler implements IndoorsSurface.OnSurfaceClickListener {
		private ClickHandler() {
		}

		@Override
		public void onClick(final Coordinate location) {
			if (coordinateSet) {
				removeQuickActionListener();
			} else {
				coordinate = location;
				layoutQuickAction(surfaceState);

				quickActionView.setVisibility(View.VISIBLE);
			}
		}
	};

	public class MapPositionHandler implements SurfaceState.MapPositionListener {
		private MapPositionHandler() {
		}

		@Override
		public void positionUpdate(final SurfaceState drawState) {
			// SurfaceState.setMapXY notifies listeners on whichever thread set the position. Views
			// may only change on the main thread, so calls from other threads are posted to the
			// surface view.
			if (Looper.myLooper() != Looper.getMainLooper()) {
				// running on another than the main thread -> post draw command to handler
				fragment.getIndoorsSurface().post(new Runnable() {

					public void run() {
						layoutQuickAction(drawState);
					}
				});
			} else {
				layoutQuickAction(drawState);
			}
		}
	}

	/**
	 * shows the quick action only while the current floor is the floor of its coordinate
	 */
	public class FloorChangeHandler implements SurfaceState.FloorChangeListener {
		private FloorChangeHandler() {
		}

		@Override
		public void floorChanged(final SurfaceState drawState) {
			// Hides the button when nothing is placed or the new floor's level differs from the
			// coordinate's z, and shows it again on that floor.
			if (coordinate == null || coordinate.z != drawState.currentFloor.getLevel()) {
				quickActionView.setVisibility(View.INVISIBLE);
				return;
			}
			quickActionView.setVisibility(View.VISIBLE);
		}
	}
}
