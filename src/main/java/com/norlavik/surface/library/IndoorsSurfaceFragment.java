package com.norlavik.surface.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.norlavik.coordinates.GeoCoordinate;
import com.norlavik.library.Indoors;
import com.norlavik.library.IndoorsException;
import com.norlavik.library.IndoorsFactory;
import com.norlavik.library.IndoorsLocationListener;
import com.norlavik.library.callbacks.IndoorsServiceCallback;
import com.norlavik.library.callbacks.RoutingCallback;
import com.norlavik.library.model.Building;
import com.norlavik.library.model.Floor;
import com.norlavik.library.model.Zone;
import com.norlavik.library.util.IndoorsCoordinateUtil;
import com.norlavik.shared.Coordinate;
import com.norlavik.surface.LocationTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@link IndoorsSurfaceFragment} shows a {@link IndoorsSurface} which is capable to display all maps.
 */
@SuppressLint({ "ValidFragment" })
public class IndoorsSurfaceFragment extends Fragment implements IndoorsServiceCallback {

	private static final Logger LOG = LoggerFactory.getLogger(new Object() {
	}.getClass().getEnclosingClass());

	private Indoors indoors;
	private IndoorsSurface surface;
	private FrameLayout rootLayout;
	private IndoorsFactory.Builder indoorsBuilder;
	private IndoorsSurfaceFactory.Builder surfaceFactoryBuilder;
	private SurfaceState surfaceState;
	private IndoorsServiceCallback passiveServiceCallback;
	private boolean connected;

	// Takes over the builder's passive service callback. The previous one is kept and gets
	// connected() and onError() forwarded to it. Retaining the instance keeps the surface, state
	// and root layout across activity recreation.
	public IndoorsSurfaceFragment(IndoorsFactory.Builder indoorsBuilder, IndoorsSurfaceFactory.Builder surfaceFactoryBuilder,
			IndoorsSurface surface) {
		this.indoorsBuilder = indoorsBuilder;
		this.surfaceFactoryBuilder = surfaceFactoryBuilder;
		this.surface = surface;
		this.surfaceState = surfaceFactoryBuilder.getSurfaceState();
		this.passiveServiceCallback = indoorsBuilder.getPassiveServiceCallback();
		indoorsBuilder.setPassiveServiceCallback(this);
		setRetainInstance(true);
	}

	public static IndoorsFactory.Builder getIndoorsBuilderOf(IndoorsSurfaceFragment fragment) {
		return fragment.indoorsBuilder;
	}

	public static SurfaceState getSurfaceStateOf(IndoorsSurfaceFragment fragment) {
		return fragment.surfaceState;
	}

	public static Indoors getIndoorsOf(IndoorsSurfaceFragment fragment) {
		return fragment.indoors;
	}

	public static IndoorsSurface getSurfaceOf(IndoorsSurfaceFragment fragment) {
		return fragment.surface;
	}

	/**
	 * Adds a custom overlay on top of the surface view.
	 */
	public boolean addOverlay(IndoorsSurfaceOverlay overlay) {
		return surface.addOverlay(overlay);
	}

	/**
	 * Centers the map at the user position. If the user is not currently in a building, this methods returns false.
	 * 
	 * @return true, if successful
	 */
	public boolean centerUserPosition() {
		boolean result = true;
		// autoSelect is turned on before the checks and stays on even when this returns false.
		surfaceState.autoSelect = true;
		int floorLevelSelectedByLibrary = surfaceState.lastFloorLevelSelectedByLibrary;
		// MIN_VALUE and MAX_VALUE both mean no floor level is known yet.
		if (floorLevelSelectedByLibrary != Integer.MIN_VALUE && floorLevelSelectedByLibrary != Integer.MAX_VALUE) {
			Building building = surfaceState.building;
			if (building != null) {
				Floor floor = building.getFloorByLevel(surfaceState.lastFloorLevelSelectedByLibrary);
				surfaceState.setFloor(floor);
				surface.scrollToCenterOnUser();
			} else {
				result = false;
			}
		} else {
			Objects.requireNonNull(LOG);
			result = false;
		}
		return result;
	}

	@Override
	public void connected() {
		this.connected = true;
		// indoors stays null until this runs. onStart and onStop touch it only once connected is
		// true.
		this.indoors = IndoorsFactory.getInstance();
		IndoorsServiceCallback callback = passiveServiceCallback;
		if (callback != null) {
			callback.connected();
		}
	}

	public Building getBuilding() {
		return surfaceState.building;
	}

	public Floor getCurrentFloor() {
		return surfaceState.currentFloor;
	}

	/**
	 * Returns the {@link GeoCoordinate} of the {@link #getCurrentUserPosition()} position or null if it cannot be converted
	 * to a geo location.
	 * 
	 * @return null or the current user position
	 */
	public GeoCoordinate getCurrentUserGpsPosition() {
		final Coordinate position = getCurrentUserPosition();
		Location loc = IndoorsCoordinateUtil.toGeoLocation(position, getBuilding());
		if (loc == null) {
			return null;
		} else {
			// Starts from zero values. Each field is then overwritten from the converted location.
			final GeoCoordinate coordinate = new GeoCoordinate(0, 0, 0.0);
			coordinate.setLatitude(loc.getLatitude());
			coordinate.setLongitude(loc.getLongitude());
			coordinate.setAltitude(loc.getAltitude());
			return coordinate;
		}
	}

	/**
	 * Returns the latest {@link Coordinate} of the current user position or null if no valid position is known.
	 * 
	 * @return null or the current user position
	 */
	public Coordinate getCurrentUserPosition() {
		// The casts drop any fractional part, so 12.7 becomes 12. The floor comes from the level
		// last chosen by the library, not from the floor currently shown.
		Coordinate currentUserCoordinate = new Coordinate((int) surfaceState.userPositionX, (int) surfaceState.userPositionY,
				surfaceState.lastFloorLevelSelectedByLibrary);
		return (isValidCoordinate(currentUserCoordinate) ? currentUserCoordinate : null);
	}

	/**
	 * Returns an unmodifiable list of the currently highlighted zones.
	 */
	public List<Zone> getCurrentZones() {
		// This is a read-only view of the live list, not a copy. Later changes to the highlighted
		// zones show through it.
		return Collections.unmodifiableList(surfaceState.tempHighlightedZones);
	}

	public List<Floor> getFloors() {
		return surfaceState.building.getFloors();
	}

	public Indoors getIndoors() {
		return indoors;
	}

	/**
	 * @deprecated Use instead {@link #addOverlay(IndoorsSurfaceOverlay)} to directly draw on the surface of the UI
	 */
	@Deprecated
	public IndoorsSurface getIndoorsSurface() {
		return surface;
	}

	/**
	 * returns the root layout containing the {@link IndoorsSurface}
	 */
	public FrameLayout getRootLayout() {
		return rootLayout;
	}

	public SurfaceState getSurfaceState() {
		return surfaceState;
	}

	public VisibleMapRect getVisibleMapRect() {
		return new VisibleMapRect(surfaceState.mapX, surfaceState.mapY, surfaceState.mapZoomFactor);
	}

	public List<Zone> getZones() {
		return surfaceState.zones;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// After recreation the new activity is a different instance. If it already is the
		// listener, there is nothing to swap.
		if (activity == indoorsBuilder.getUserInteractionListener()) {
			return;
		}

		IndoorsLocationListener userInteractionListener = indoorsBuilder.getUserInteractionListener();
		if (userInteractionListener != null) {
			Class<?> listenerClass = userInteractionListener.getClass();
			// check if the registered user interaction listener is from the same class
			if (activity.getClass().equals(listenerClass)) {
				indoorsBuilder.setUserInteractionListener((IndoorsLocationListener) activity);
			} else {
				Objects.requireNonNull(LOG);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is built once and reused by the retained fragment. onDestroyView detaches it
		// from its old parent so it can be added to a new container.
		if (rootLayout == null) {
			rootLayout = new FrameLayout(getActivity());
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
					android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
			rootLayout.addView(surface, params);
		}
		return rootLayout;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Relies on the surface listener being the LocationTracker installed by
		// IndoorsSurfaceFactory.Builder.build().
		LocationTracker tracker = (LocationTracker) indoorsBuilder.getSurfaceListener();
		if (tracker != null) {
			tracker.stopSmoothing();
		}
		surface.destroySurface();
		this.connected = false;
		IndoorsFactory.releaseInstance(indoorsBuilder.getServiceCallback());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (surface != null) {
			ViewGroup parent = (ViewGroup) rootLayout.getParent();
			if (parent != null) {
				parent.removeView(rootLayout);
			}
		}
	}

	@Override
	public void onError(IndoorsException ex) {
		IndoorsServiceCallback callback = passiveServiceCallback;
		if (callback != null) {
			callback.onError(ex);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Listeners are added here and removed in onStop with the same connected guard, so
		// registrations stay paired.
		if (connected) {
			IndoorsLocationListener listener = indoorsBuilder.getSurfaceListener();
			if (listener != null) {
				indoors.registerLocationListener(listener);
			}
			IndoorsLocationListener uiListener = indoorsBuilder.getUserInteractionListener();
			if (uiListener != null) {
				indoors.registerLocationListener(uiListener);
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (connected) {
			IndoorsLocationListener listener = indoorsBuilder.getSurfaceListener();
			if (listener != null) {
				indoors.removeLocationListener(listener);
			}
			IndoorsLocationListener uiListener = indoorsBuilder.getUserInteractionListener();
			if (uiListener != null) {
				indoors.removeLocationListener(uiListener);
			}
		}
	}

	public void registerOnSurfaceClickListener(IndoorsSurface.OnSurfaceClickListener onSurfaceClickListener) {
		surface.registerOnSurfaceClickListener(onSurfaceClickListener);
	}

	public void registerOnSurfaceLongClickListener(IndoorsSurface.OnSurfaceLongClickListener onSurfaceLongClickListener) {
		surface.registerOnSurfaceLongClickListener(onSurfaceLongClickListener);
	}

	public void removeOnSurfaceClickListener(IndoorsSurface.OnSurfaceClickListener onSurfaceClickListener) {
		surface.removeOnSurfaceClickListener(onSurfaceClickListener);
	}

	public void removeOnSurfaceLongClickListener(IndoorsSurface.OnSurfaceLongClickListener onSurfaceLongClickListener) {
		surface.removeOnSurfaceLongClickListener(onSurfaceLongClickListener);
	}

	/**
	 * Removes the overlay from the surface.
	 */
	public boolean removeOverlay(IndoorsSurfaceOverlay overlay) {
		return surface.removeOverlay(overlay);
	}

	/**
	 * Routes the current user position to the target coordinate.
	 */
	public void routeTo(final Coordinate target, final boolean snapRoute) {
		final Coordinate currentPosition = getCurrentUserPosition();
		// Nothing is requested when no valid user position is known or the target is null. The
		// route starts from the position at call time.
		if ((currentPosition != null) && (target != null)) {
			indoors.getRouteAToB(currentPosition, target, true, new RoutingCallback() {

				@Override
				public void onError(IndoorsException ex) {
					IndoorsLocationListener userListener = getIndoorsBuilderOf(IndoorsSurfaceFragment.this).getUserInteractionListener();
					if (userListener != null) {
						userListener.onError(ex);
					}
				}

				@Override
				public void setRoute(ArrayList<Coordinate> routingPath) {
					SurfaceState state = getSurfaceStateOf(IndoorsSurfaceFragment.this);
					state.setRoutingPath(routingPath);
					// Snapping is enabled only after the route has arrived, using that same path.
					if (snapRoute) {
						getIndoorsOf(IndoorsSurfaceFragment.this).enableRouteSnapping(routingPath);
						getIndoorsOf(IndoorsSurfaceFragment.this).setRouteSnappingMaxDistance(5000L);
					}
					getSurfaceOf(IndoorsSurfaceFragment.this).updatePainter();
				}
			});
		}
	}

	/**
	 * Sets the auto select floor feature enabled or disables it.
	 * 
	 * @param autoSelect
	 *            true/false
	 */
	public void setAutoSelectFloor(boolean autoSelect) {
		surfaceState.autoSelect = autoSelect;
	}

	/**
	 * Sets the map floor.
	 * 
	 * @param level
	 *            of the floor to switch to
	 */
	public void setFloor(int level) {
		// A manual floor choice turns off autoSelect. centerUserPosition and LOCK_ON_ME turn it
		// back on.
		surfaceState.autoSelect = false;
		Floor floor = surfaceState.building.getFloorByLevel(level);
		surfaceState.setFloor(floor);
		updateSurface();
	}

	/**
	 * Sets the maximum zoom factor of the map
	 */
	public void setMaximumZoomFactor(float zoomFactorMax) {
		surfaceState.mapZoomFactorMaximum = zoomFactorMax;
	}

	/**
	 * Sets the minimum zoom factor of the map
	 */
	public void setMinimumZoomFactor(float zoomFactorMin) {
		surfaceState.mapZoomFactorMinimum = zoomFactorMin;
	}

	/**
	 * Sets the state for highlighting all zones. Updates the surface painter right away.
	 * 
	 * @param paintAllZones
	 *            true or false
	 */
	public void setShowAllZones(boolean paintAllZones) {
		surfaceState.paintAllZones = paintAllZones;
		updateSurface();
	}

	/**
	 * Sets the indoor map into a requested view mode.
	 * 
	 * @param mode
	 *            the view mode to apply
	 */
	public void setViewMode(ViewMode mode) {
		// Every mode except DEFAULT only adds to the current state, so modes accumulate until
		// DEFAULT resets them.
		switch (mode) {
			case DEFAULT:
				resetViewMode();
				break;
			case DEBUG:
				surfaceState.debugEnabled = true;
				// These widened zoom limits are not restored by DEFAULT.
				surfaceState.mapZoomFactorMinimum = 0f;
				surfaceState.mapZoomFactorMaximum = Float.MAX_VALUE;
				break;
			case OVERVIEW:
				surfaceState.setMapOverView(true);
				surfaceState.selectFittingBackground();
				surfaceState.adjustMapPosition();
				break;
			case LOCK_ON_ME:
				surfaceState.lockOnUserPosition = true;
				surfaceState.selectFittingBackground();
				surfaceState.adjustMapPosition();
				centerUserPosition();
				setAutoSelectFloor(true);
				break;
			case HIDE_USER_POSITION:
				setUserPositionHidden(true);
				break;
			case HIGHLIGHT_CURRENT_ZONE:
				setCurrentZoneHighlighted(true);
				break;
			case HIGHLIGHT_ALL_ZONES:
				surfaceState.paintAllZones = true;
				break;
			default:
				break;
		}
		// The surface is repainted after every mode, including unknown ones.
		updateSurface();
	}

	/**
	 * Sets the map position
	 */
	public void setVisibleMapRectAndUpdateSurface(VisibleMapRect visibleMapRect) {
		surfaceState.mapX = visibleMapRect.x;
		surfaceState.mapY = visibleMapRect.y;
		surfaceState.mapZoomFactor = visibleMapRect.zoom;
		updateSurface();
	}

	/**
	 * Triggers an immediate update of the surface
	 */
	public void updateSurface() {
		surface.updatePainter();
	}

	/**
	 * Will show the next higher zoom level.
	 */
	public void zoomIn() {
		surface.zoomIn();
	}

	/**
	 * Will show the next lower zoom level.
	 */
	public void zoomOut() {
		surface.zoomOut();
	}

	private void setCurrentZoneHighlighted(boolean currentZoneHighlighted) {
		IndoorsLocationListener listener = indoorsBuilder.getSurfaceListener();
		// Does nothing unless the surface listener is a LocationTracker.
		if (listener instanceof LocationTracker) {
			((LocationTracker) listener).setHighlightZones(currentZoneHighlighted);
		}
	}

	/**
	 * Sets whether or not the user position should be visible on the map.
	 * 
	 * @param hidden
	 *            true if user position should be invisible, otherwise false.
	 */
	private void setUserPositionHidden(boolean hidden) {
		IndoorsLocationListener listener = indoorsBuilder.getSurfaceListener();
		if (listener instanceof LocationTracker) {
			((LocationTracker) listener).setPositionPaused(hidden);
		}
	}

	// Resets flags, position visibility and zone highlighting. The zoom limits stay as they are.
	private void resetViewMode() {
		surfaceState.debugEnabled = false;
		surfaceState.setMapOverView(false);
		surfaceState.lockOnUserPosition = false;
		surfaceState.paintAllZones = false;

		setUserPositionHidden(false);
		setCurrentZoneHighlighted(false);
		surfaceState.selectFittingBackground();
		surfaceState.adjustMapPosition();
	}

	// MAX_VALUE marks a missing position, MIN_VALUE an invalid floor level
	private boolean isValidCoordinate(Coordinate coordinate) {
		// A single marker value in any field makes the whole coordinate invalid.
		return coordinate.x != Integer.MAX_VALUE
				&& coordinate.y != Integer.MAX_VALUE
				&& coordinate.z != Integer.MAX_VALUE
				&& coordinate.z != Integer.MIN_VALUE;
	}

}
