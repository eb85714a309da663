package com.norlavik.surface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norlavik.library.ErrorCode;
import com.norlavik.library.IndoorsException;
import com.norlavik.library.IndoorsFactory;
import com.norlavik.library.IndoorsLocationAdapter;
import com.norlavik.library.callbacks.RoutingCallback;
import com.norlavik.library.callbacks.ZoneCallback;
import com.norlavik.library.model.Building;
import com.norlavik.library.model.Zone;
import com.norlavik.locator.Coordinate2D;
import com.norlavik.locator.CppVectorOfCoordinate2D;
import com.norlavik.locator.Distance;
import com.norlavik.locator.DistanceUnit;
import com.norlavik.locator.FrontendPositionSmoother;
import com.norlavik.locator.IFrontendPositionReceiver;
import com.norlavik.shared.Coordinate;
import com.norlavik.surface.library.IndoorsSurface;
import com.norlavik.surface.library.SurfaceState;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the location callbacks of the SDK and visualizes the current user position and orientation.
 */
public class LocationTracker extends IndoorsLocationAdapter {

	private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(LocationTracker.class);

	// Paths and Routing related
	private Coordinate routeStart;
	/**
	 * True from a getRouteAToB request until its callback, whether it succeeds or fails; while
	 * set, new positions are queued instead of routed.
	 */
	private boolean routing;
	/**
	 * Holds only the newest position that arrived during a route request; each newer one
	 * overwrites it.
	 */
	private Coordinate pendingPosition;

	private boolean highlightZones;

	private boolean positionPaused = false;

	private IndoorsSurface surface;
	private SurfaceState state;
	public PositionReceiver positionReceiver;
	private FrontendPositionSmoother smoother;
	private long lastRepaintTime = 0;
	/**
	 * Held by both routing callbacks while they clear routing and hand pendingPosition on to the
	 * next routeTo.
	 */
	private Object lock = new Object();

	private Building currentBuilding = null;

	public LocationTracker(Context c, IndoorsSurface indoorsSurface, SurfaceState centralState) {
		surface = indoorsSurface;
		state = centralState;
		positionReceiver = new PositionReceiver();
		smoother = new FrontendPositionSmoother(positionReceiver);
		// dotOnRailsJumpingDistance is read as millimetres.
		smoother.setJumpThreshold(new Distance(state.dotOnRailsJumpingDistance, DistanceUnit.mm));
	}

	/*
	 *  IndoorsLocationListener interface methods
	 *
	 *  Methods of this interface are implemented to receive information from
	 *  the framework and process them.
	 */
	/**
	 * This method is called whenever a new building is loaded. It resets the state,
	 * sets the new building and loads the building's zones.
	 */
	@Override
	public void buildingLoaded(Building building) {
		synchronized (state) {
			state.reset();
			/*
			 * This will mark this value as invalid. If we do not reset this value, it will
			 * keep the value from the last building between two buildings with the same floor
			 * level. Then #changedFloor would not be called and we would show the wrong floor.
			 */
			state.lastFloorLevelSelectedByLibrary = Integer.MIN_VALUE;

			state.setRoutingPath(null); // reset any routing

			// Reloading the same building id skips setBuilding; only currentBuilding is replaced.
			if (currentBuilding == null || building.getId() != currentBuilding.getId()) {
				state.setBuilding(building);
			}
			currentBuilding = building;
		}

		// Repaint only after the state monitor is released.
		surface.updatePainter();

		// get zones
		state.zones = new ArrayList<>();
		state.tempHighlightedZones.clear();
		state.permHighlightedZones.clear();
		IndoorsFactory.getInstance().getZones(building, new ZoneCallback() {
			@Override
			public void setZones(ArrayList<Zone> zones) {
				state.zones = zones;
			}
		});
	}

	/**
	 * All possible positions are spread into this distribution of coordinates.
	 */
	@Override
	public void candidateSpread(ArrayList<Coordinate> xys) {
		//check for no changes
		if (xys.equals(state.debugCoordinates)) {
			// An identical spread causes no repaint.
			return;
		}
		state.debugCoordinates = xys;
		surface.updatePainter();
	}

	/**
	 * Called when the library selects another floor level. If automatic floor selection
	 * is enabled, the surface switches to that floor.
	 */
	@Override
	public void changedFloor(int floorId, String floorName) {
		synchronized (state) {
			// Stored before the building check, so the level is kept even with no building loaded;
			// UserPositionOverlay compares it with the shown floor.
			state.lastFloorLevelSelectedByLibrary = floorId;

			if  (state.building == null) {
				return;
			}

			if (state.autoSelect) {
				state.setFloor(state.building.getFloorByLevel(floorId));
				surface.updatePainter();
			}
		}

	}

	/**
	 * This method is called as soon as the user walks into a new zone.
	 */
	@Override
	public void enteredZones(List<Zone> zones) {
		// With highlighting off, the current list is emptied in place rather than replaced.
		if (highlightZones) {
			state.tempHighlightedZones = zones;
		} else {
			state.tempHighlightedZones.clear();
		}
	}

	/**
	 * Called when the positioning reports an error. Errors are not handled here.
	 */
	@Override
	public void onError(IndoorsException e) {
	}

	/**
	 * This method is executed whenever the user heading changes. It triggers a repaint of the
	 * map in a suitable interval.
	 */
	@Override
	public void orientationUpdated(float orientation) {
		// check for no changes
		if (state.userOrientationDegrees == orientation)
			return;

		state.userOrientationDegrees = orientation;

		// reduce repaints
		if (lastRepaintTime < System.currentTimeMillis() - 100) {
			lastRepaintTime = System.currentTimeMillis();
			surface.updatePainter();
		}
	}

	/**
	 * Called with every new position and its accuracy. Updates the state and
	 * moves the displayed user position towards it.
	 */
	@Override
	public void positionUpdated(Coordinate position, int accuracy) {
		// Stored before the validity and pause checks, so even invalid or paused positions are
		// recorded here.
		state.receivedUserPositionX = position.x;
		state.receivedUserPositionY = position.y;

		// check if we have a valid position
		if (position.x == Integer.MAX_VALUE || position.y == Integer.MAX_VALUE) {
			// otherwise reset
			synchronized (state) {
				state.userPositionX = Float.MAX_VALUE;
				state.userPositionY = Float.MAX_VALUE;
				state.actUserPositionX = Float.MAX_VALUE;
				state.actUserPositionY = Float.MAX_VALUE;
			}
			return;
		}

		// check for active positioning
		// if position is paused, return here
		if (positionPaused) {
			// While paused, the shown position stays frozen, but an invalid position still clears
			// it.
			return;
		}

		// update the position on screen
		synchronized (state) {
			state.actUserPositionX = position.x;
			state.actUserPositionY = position.y;
		}

		if (state.dotOnRailsEnabled) {
			// paths
			if (routeStart == null) {
				// Only the first position sets the start; after that routeTo moves it forward.
				routeStart = position;
			}

			synchronized (lock) {
				// check if we are currently routing
				if (routing) {
					// postpone routing until after this round
					pendingPosition = position;
				} else {
					// run the routing
					routeTo(position, accuracy);
				}
			}
		} else {
			// no routing -> simple animation to next position
			smoother.animTo(new Coordinate2D((float) position.x, (float) position.y, DistanceUnit.mm), position.z, accuracy);
		}
	}

	/**
	 * Paths are calculated by calls to the paths API.
	 */
	public void routeTo(Coordinate position, final int accuracy) {
		// The route runs from routeStart to this position, and the smoother animates along its
		// steps.
		final Coordinate destination = position;
		routing = true;

		IndoorsFactory.getInstance().getRouteAToB(routeStart, destination, new RoutingCallback() {

			@Override
			public void setRoute(ArrayList<Coordinate> steps) {

				// create a vector with positions
				CppVectorOfCoordinate2D vector = new CppVectorOfCoordinate2D();
				// Steps are converted to millimetre coordinates for the smoother.
				for (Coordinate pos : steps) {
					vector.add(new Coordinate2D(pos.x, pos.y, DistanceUnit.mm));
				}

				// set vector
				smoother.animTo(vector, destination.z, accuracy);

				synchronized (lock) {
					// unset routing so the next position can be routed
					routing = false;

					// A position queued during the request is routed now, from this destination
					// onward.
					if (pendingPosition != null) {
						// route to pending position
						routeTo(pendingPosition, accuracy);
						// store this new position for later use
						routeStart = pendingPosition;
					}

					// no pending position anymore
					pendingPosition = null;
				}
			}

			@Override
			public void onError(IndoorsException iex) {
				// If routing fails, the dot moves straight to the destination so it still follows
				// the user.
				Coordinate2D dest = new Coordinate2D((float) destination.x, (float) destination.y, DistanceUnit.mm);
				smoother.animTo(dest, destination.z, accuracy);

				synchronized (lock) {
					routing = false;

					if (pendingPosition != null) {
						// route to pending position
						routeTo(pendingPosition, accuracy);
						// store this new position for later use
						routeStart = pendingPosition;
					}

					// no pending position anymore
					pendingPosition = null;
				}
			}
		});

		// routeStart moves when the request is made, not when it completes.
		routeStart = destination;
	}

	public void setPositionPaused(boolean positionPaused) {
		this.positionPaused = positionPaused;
	}

	public void setHighlightZones(boolean highlight) {
		highlightZones = highlight;
	}

	public void stopSmoothing() {
		smoother.stop();
	}

	public class PositionReceiver extends IFrontendPositionReceiver {

		/**
		 * Posts to the main looper, where the state updates and repaint below run.
		 */
		public Handler mainHandler = new Handler(Looper.getMainLooper());

		private PositionReceiver() {
		}

		@Override
		public void onStart() {
			// update surface view
			surface.updatePainter();
		}

		@Override
		public void onStop() {
			// update surface view
			surface.updatePainter();
		}

		@Override
		public void onUpdate(final Coordinate2D position, final int floor, final int accuracy) {
			// Converted to millimetre floats up front so the posted Runnable captures only final
			// values.
			final float x = (float)position.getX().mm();
			final float y = (float)position.getY().mm();

			// update the position on screen
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					synchronized (state) {
						state.userPositionX = x;
						state.userPositionY = y;
						// The smoother's floor replaces the library's floor level, which decides
						// whether the dot is drawn on the shown floor.
						state.lastFloorLevelSelectedByLibrary = floor;
						state.accuracy = accuracy;

						// keep user position centered and on screen
						if (state.lockOnUserPosition && (surface.scrollThread == null || !surface.scrollThread.isAlive())) {
							surface.scrollToCenterOnUser();
						}

						// redraw
						surface.updatePainter();
					}
				}
			});
		}
	}
}
