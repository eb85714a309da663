package com.norlavik.surface.library;

import android.graphics.Rect;

import com.norlavik.library.model.Building;
import com.norlavik.library.model.Floor;
import com.norlavik.library.model.TileKey;
import com.norlavik.library.model.Tiles;
import com.norlavik.library.model.Zone;
import com.norlavik.library.util.UnitConverter;
import com.norlavik.shared.Coordinate;

import java.util.ArrayList;
import java.util.List;

/** describing the state of the IndoorsSurface to be drawn */
public class SurfaceState {
	/**
	 * Computed once when the class loads, truncated to int.
	 */
	private static final int tenDpInPixels = ((int) UnitConverter.convertDpToPixel(10f));
	public volatile int surfaceWidth;
	public volatile int surfaceHeight;
	public volatile float mapX;
	public volatile float mapY;
	public volatile float mapZoomFactor = 1;
	public volatile Building building;
	public volatile Floor currentFloor;
	public volatile Tiles currentTiles;
	/**
	 * Float.MAX_VALUE marks an unknown value. reset and setBuilding write it back.
	 */
	public volatile float userOrientationDegrees = Float.MAX_VALUE;
	public volatile float userPositionX = Float.MAX_VALUE;
	public volatile float userPositionY = Float.MAX_VALUE;
	public volatile float actUserPositionX = Float.MAX_VALUE;
	public volatile float actUserPositionY = Float.MAX_VALUE;
	public volatile float receivedUserPositionX = Float.MAX_VALUE;
	public volatile float receivedUserPositionY = Float.MAX_VALUE;
	public volatile int accuracy;
	public volatile List<Coordinate> debugCoordinates = new ArrayList<Coordinate>();
	public volatile boolean debugEnabled = false;
	/**
	 * if locked on user position, then the map view will center on the user after each movement<br>
	 * <i>default <code>false</code></i>
	 */
	public volatile boolean lockOnUserPosition = false;
	/** focus on the user position but draw the route line only (do not draw the user position) */
	public volatile boolean dotOnRailsEnabled = false;
	/** if the distance between determined positions is larger than this threshold, the determined position is discarded as lock on user position target */
	public volatile double dotOnRailsJumpingDistance = 10000;
	/** flag indicating whether to paint all zones */
	public volatile boolean paintAllZones = false;
	/** orient the navi arrow along the path instead of using the orientation sensor result */
	public volatile boolean orientedNaviArrow = false;
	private volatile List<Coordinate> routingPath;
	public volatile boolean autoSelect = true;
	public volatile List<Zone> zones = new ArrayList<Zone>();
	public volatile List<Zone> tempHighlightedZones = new ArrayList<Zone>();
	public volatile List<Zone> permHighlightedZones = new ArrayList<Zone>();
	public volatile boolean overviewMode = false;
	public volatile float mapZoomFactorMinimum;
	public volatile float mapZoomFactorMaximum = Float.MAX_VALUE;
	public volatile int lastFloorLevelSelectedByLibrary = Integer.MIN_VALUE;
	/**
	 * MIN_VALUE and MAX_VALUE mean that no level is set.
	 */
	private int minZoomLevel = Integer.MIN_VALUE;
	private int maxZoomLevel = Integer.MAX_VALUE;
	private int pendingZoomLevel = Integer.MIN_VALUE;
	private ArrayList<MapPositionListener> mapPositionListeners = new ArrayList<SurfaceState.MapPositionListener>();
	private ArrayList<FloorChangeListener> floorChangeListeners = new ArrayList<SurfaceState.FloorChangeListener>();

	private void centerMap() {
		// A surface 1080 wide and a 2000 px map at zoom 0.5 give mapX (1080 - 1000) / 2 = 40.
		mapX = (surfaceWidth - currentTiles.getSumPixWidth() * mapZoomFactor) / 2.0f;
		mapY = (surfaceHeight - currentTiles.getSumPixHeight() * mapZoomFactor) / 2.0f;
	}

	/** keeps the zoom factor within the configured minimum and maximum */
	private void applyZoomLimits() {
		if(debugEnabled || overviewMode){ return; }
		if(currentTiles == null){ return; }

		final float minZoomForHorizontalFit = (surfaceWidth - 0) / (float)(currentTiles.getSumPixWidth());
		final float minZoomForVerticalFit = (surfaceHeight - 0) / (float)(currentTiles.getSumPixHeight());

		if (maxZoomLevel != Integer.MAX_VALUE) {
			mapZoomFactorMaximum = zoomFactorForLevel(maxZoomLevel);
		} else {
			mapZoomFactorMaximum = (float) (currentTiles.getMmPerPixel() / tenDpInPixels) * 2.0f;
		}
		
		// Computed after the maximum, so the minimum set here replaces any value
		// zoomFactorForLevel(maxZoomLevel) wrote for a level of 0 or less.
		if (minZoomLevel != Integer.MIN_VALUE) {
			mapZoomFactorMinimum = zoomFactorForLevel(minZoomLevel);
		} else {
			/** default: min zoom fit to screen */
			mapZoomFactorMinimum = Math.min(minZoomForHorizontalFit, minZoomForVerticalFit);
		}

		// A pending level wins over both limits and is not clamped. It is cleared so it applies
		// only once. A level of 0 or less also overwrites mapZoomFactorMinimum through
		// zoomFactorForLevel.
		if (pendingZoomLevel != Integer.MIN_VALUE) {
			mapZoomFactor = zoomFactorForLevel(pendingZoomLevel);
			pendingZoomLevel = Integer.MIN_VALUE;
		} else if (mapZoomFactor < mapZoomFactorMinimum) {
			mapZoomFactor = mapZoomFactorMinimum;
		} else if (mapZoomFactor > mapZoomFactorMaximum) {
			// Clamping to the maximum scales the offset by the same ratio. Clamping to the minimum
			// leaves the offset unchanged.
			final float ratio = mapZoomFactorMaximum / mapZoomFactor;
			mapX *= ratio;
			mapY *= ratio;
			mapZoomFactor = mapZoomFactorMaximum;
		}
	}

	/** permanently highlights the given zone */
	public void addPermanentlyHighlightedZone(final Zone zone) {
		permHighlightedZones.add(zone);
	}

	/** adjust the map position to be in boundaries given by the current tiles */
	public void adjustMapPosition(final int x, final int y) {
		if(debugEnabled || overviewMode){ return; }
		if(currentTiles == null){ return; }

		final int scaledWidth = (int) (this.currentTiles.getSumPixWidth() * this.mapZoomFactor);
		final int scaledHeight = (int) (this.currentTiles.getSumPixHeight() * this.mapZoomFactor);
		final int surfaceCenterWidth = surfaceWidth / 2;
		final int surfaceCenterHeight = surfaceHeight / 2;
		// The map can be dragged until its edge reaches the surface centre. A width of 1080 and a
		// scaled width of 2000 allow x from 540 - 2000 = -1460 to 540.
		final int minX = 0 + surfaceWidth - scaledWidth - surfaceCenterWidth;
		final int maxX = surfaceCenterWidth;
		final int minY = 0 + surfaceHeight - scaledHeight - surfaceCenterHeight;
		final int maxY = surfaceCenterHeight;
		int newX = x;
		if (newX < minX) {
			newX = minX;
		} else if (newX > maxX) {
			newX = maxX;
		}
		int newY = y;
		if (newY < minY) {
			newY = minY;
		} else if (newY > maxY) {
			newY = maxY;
		}
		// Always goes through setMapXY, so position listeners fire even when nothing was clamped.
		setMapXY(newX, newY);
	}

	/** clears all permanently highlighted zones */
	public void clearPermanentlyHighlightedZones() {
		permHighlightedZones.clear();
	}

	public void determineMinimumZoomFactorOverviewMode() {
		setMapXY(0f, 0f);

		if(currentTiles == null){ return; }
		
		final float horizontalZoom = surfaceWidth / (float) currentTiles.getSumPixWidth();
		final float verticalZoom = surfaceHeight / (float) currentTiles.getSumPixHeight();
		synchronized (SurfaceState.this) {
			// Zoom and offset change together under the lock, so getCopy never sees the new zoom
			// with the old offset. centerMap writes mapX and mapY directly, so listeners only get
			// the (0, 0) update above.
			mapZoomFactor = Math.min(verticalZoom, horizontalZoom);
			centerMap();
		}
		selectFittingBackground();
	}

	/** returns a copy of the state */
	public final synchronized SurfaceState getCopy() {
		// Shallow copy: the lists, building, floor and tiles are shared with this instance.
		// Listeners, zoom level settings, overviewMode and the lock and dot-on-rails flags are not
		// copied and keep their defaults.
		final SurfaceState result = new SurfaceState();
		result.surfaceWidth = surfaceWidth;
		result.surfaceHeight = surfaceHeight;
		result.mapX = mapX;
		result.mapY = mapY;
		result.mapZoomFactor = mapZoomFactor;
		result.mapZoomFactorMinimum = mapZoomFactorMinimum;
		result.mapZoomFactorMaximum = mapZoomFactorMaximum;
		result.building = building;
		result.currentFloor = currentFloor;
		result.currentTiles = currentTiles;
		result.userOrientationDegrees = userOrientationDegrees;
		result.userPositionX = userPositionX;
		result.userPositionY = userPositionY;
		result.actUserPositionX = actUserPositionX;
		result.actUserPositionY = actUserPositionY;
		result.receivedUserPositionX = receivedUserPositionX;
		result.receivedUserPositionY = receivedUserPositionY;
		result.accuracy = accuracy;
		result.debugEnabled = debugEnabled;
		result.debugCoordinates = debugCoordinates;
		result.zones = zones;
		result.tempHighlightedZones = tempHighlightedZones;
		result.permHighlightedZones = permHighlightedZones;
		result.routingPath = routingPath;
		result.autoSelect = autoSelect;
		result.lastFloorLevelSelectedByLibrary = lastFloorLevelSelectedByLibrary;
		result.paintAllZones = paintAllZones;
		result.orientedNaviArrow = orientedNaviArrow;
		return result;
	}

	public float getMapX() {
		return mapX;
	}

	public float getMapY() {
		return mapY;
	}

	/** returns the user selected path; null if no path selected */
	public List<Coordinate> getRoutingPath() {
		return routingPath;
	}

	/** translate a size in mm to pix dependent on the current zoom level */
	public double getScaledOverlaySize(final double size) {
		// For example, 1000 mm at 50 mm per pixel and zoom 2 is 40 px.
		return size / this.currentTiles.getMmPerPixel() * this.mapZoomFactor;
	}

	/** get all visible tiles w.r.t. given state */
	public TileKey[][] getVisibleTiles(int overlapAreaInTiles) {
		final float tileSize = 256 * mapZoomFactor;
		final Rect surfaceRectInBackgroundLocationPanel = new Rect(0, 0, (int) (currentTiles.getSumPixWidth() * mapZoomFactor), (int) (currentTiles.getSumPixHeight() * mapZoomFactor));
		final int offsetByPixels = (int)(overlapAreaInTiles * tileSize);
		final Rect visibleTileLocationPanelRect = new Rect((int)(-mapX - offsetByPixels), (int)(-mapY - offsetByPixels), (int)( -mapX + surfaceWidth + offsetByPixels),(int) (-mapY + surfaceHeight + offsetByPixels));
		// Rect.intersect shrinks surfaceRectInBackgroundLocationPanel to the overlap. No overlap
		// means no tile is visible.
		final boolean intersect = surfaceRectInBackgroundLocationPanel.intersect(visibleTileLocationPanelRect);
		if (!intersect) {
			return null;
		}
		final Rect visibleTileCoordinateRect = new Rect((int) (surfaceRectInBackgroundLocationPanel.left / tileSize), (int) (surfaceRectInBackgroundLocationPanel.top / tileSize),
				(int) (surfaceRectInBackgroundLocationPanel.right / tileSize), (int) (surfaceRectInBackgroundLocationPanel.bottom / tileSize));

		final int rows = visibleTileCoordinateRect.bottom - visibleTileCoordinateRect.top;
		final int cols = visibleTileCoordinateRect.right - visibleTileCoordinateRect.left;
		// Tile bounds are inclusive, hence the +1. At zoom 1 a range of 0..1080 px gives columns
		// 0..4, five in all.
		final TileKey[][] result = new TileKey[rows + 1][cols + 1];
		for (int row = 0; row <= rows; row++) {
			for (int col = 0; col <= cols; col++) {
				result[row][col] = new TileKey(building, currentFloor, currentTiles, row + visibleTileCoordinateRect.top, col + visibleTileCoordinateRect.left);
			}
		}
		return result;

	}

	/** @return true if the current x and y of the surfaceState are out of boundaries */
	public boolean isOutOfBoundaries() {
		return this.isOutOfBoundariesX() || isOutOfBoundariesY();
	}

	/** @return true if the current x of the surfaceState is out of boundaries */
	public boolean isOutOfBoundariesX() {

		if(debugEnabled){ return false; }
		if(currentTiles == null){ return false; }

		final int scaledWidth = (int) (this.currentTiles.getSumPixWidth() * this.mapZoomFactor);
		final int minXOfFloor = (int) (-scaledWidth + surfaceWidth - 0);
		// Stricter than adjustMapPosition: x is in bounds only while the map covers the whole
		// width, surfaceWidth - scaledWidth <= mapX <= 0. A map narrower than the surface is
		// always out of bounds.
		final boolean outOfBoundaries = (this.mapX > 0 || this.mapX < minXOfFloor);
		return outOfBoundaries;

	}

	/** @return true if the current y of the surfaceState is out of boundaries */
	public boolean isOutOfBoundariesY() {

		if(debugEnabled){ return false; }
		if(currentTiles == null){ return false; }

		final boolean res;
		final int scaledHeight = (int) (this.currentTiles.getSumPixHeight() * this.mapZoomFactor);
		final int minYOfFloor = (int) (-scaledHeight + surfaceHeight - 0);
		res = (this.mapY > 0) || (this.mapY < minYOfFloor);

		return res;
	}

	/** listen to floor changes. <br>
	 * You can register several listeners for multiple callbacks. */
	public void registerFloorChangeListener(final FloorChangeListener listener) {
		// A listener that is already registered is not added twice.
		if (!floorChangeListeners.contains(listener)) {
			floorChangeListeners.add(listener);
		}
	}

	/** listen to map position modifications<br>
	 * You can register several listeners for multiple callbacks. */
	public void registerMapPositionListener(final MapPositionListener listener) {
		if (!mapPositionListeners.contains(listener)) {
			mapPositionListeners.add(listener);
		}
	}

	/** ignore floor changes. */
	public void removeFloorChangeListener(final FloorChangeListener listener) {
		floorChangeListeners.remove(listener);
	}

	/** ignore map position modifications */
	public void removeMapPositionListener(final MapPositionListener listener) {
		mapPositionListeners.remove(listener);
	}

	public void reset() {
		this.userOrientationDegrees = Float.MAX_VALUE;
	}

	/**
	 * Select the best background for a given zoom factor and current room / floor
	 */
	public void selectFittingBackground() {
		if (currentFloor == null || this.currentTiles == null) {
			return;
		}

		applyZoomLimits();
		final Tiles oldTiles = this.currentTiles;
		final float scaleChange = this.mapZoomFactor;
		// Keeps the displayed scale across resolutions. 50 mm per pixel at zoom 2 asks for 25 mm
		// per pixel, and with those tiles the zoom below becomes 25 / (50 / 2) = 1.
		final double wantedMmPerPixel = oldTiles.getMmPerPixel() / ((double) scaleChange);
		final Tiles newTiles = this.currentFloor.getDefaultMap().getFittingResolution(wantedMmPerPixel);
		if ((newTiles == null) || this.currentTiles.equals(newTiles)) {
			// nothing changes
			return;
		}

		// replace the current tiles with new ones and adjust the zoom factor
		synchronized (this) {
			final double s2 = this.currentTiles.getMmPerPixel() / ((double) scaleChange);
			final double s1 = newTiles.getMmPerPixel();
			this.mapZoomFactor = (float) (s1 / s2);
			this.currentTiles = newTiles;

			// The limits depend on the tiles' size and resolution, so they are applied again for
			// the new tiles.
			applyZoomLimits();
		}
	}

	/** set building, resets floor to the first one in the list */
	public synchronized void setBuilding(final Building building) {
		this.building = building;
		currentFloor = null;
		currentTiles = null;
		userPositionX = Float.MAX_VALUE;
		userPositionY = Float.MAX_VALUE;
		debugCoordinates.clear();
		if (building != null) {
			// The building must have at least one floor. currentFloor was cleared above, so
			// setFloor takes its first-floor path and initializes the zoom.
			setFloor(building.getFloors().get(0));
		}
	}

	/** zooms to the given zoom level and selects the fitting background */
	public void setCurrentZoom(final int zoomLevel) {
		// Consumed by the next applyZoomLimits call.
		this.pendingZoomLevel = zoomLevel;

		applyZoomLimits();
		selectFittingBackground();

		adjustMapPosition();
	}

	/** sets the floor to be displayed and adjusts the background bitmap accordingly */
	public synchronized void setFloor(final Floor floor) {
		if (building == null) {
			return;
		}
		if (floor == null) {
			return;
		}
		// The same floor returns here without notifying floor listeners.
		if (currentFloor != null && currentFloor.getId() == floor.getId()) {
			// no update necessary
			return;
		}
		final boolean zoomFactorAlreadyInitialized = (currentFloor != null);
		currentFloor = floor;

		if (currentTiles == null) {
			// select any bitmap, as we cannot calculate the zoomFactor with tiles == null
			currentTiles = currentFloor.getDefaultMap().getFittingResolution(0);
		} else {
			selectFittingBackground();
		}

		if (!zoomFactorAlreadyInitialized) {
			// Zero makes applyZoomLimits raise the factor to the minimum.
			mapZoomFactor = 0;
			if (overviewMode) {
				determineMinimumZoomFactorOverviewMode();
			} else if (debugEnabled) {
				// applyZoomLimits returns early in debug mode, so the flag is cleared for one call
				// to get a starting zoom. The limits are then opened to 0..MAX_VALUE.
				final boolean backup = debugEnabled;
				debugEnabled = false;
				applyZoomLimits();
				debugEnabled = backup;
				mapZoomFactorMinimum = 0;
				mapZoomFactorMaximum = Float.MAX_VALUE;
			} else {
				applyZoomLimits();
			}

			centerMap();
			selectFittingBackground();
		} else {
			selectFittingBackground();
			adjustMapPosition();
		}

		// Listeners run on the caller's thread while this instance is locked.
		if (floorChangeListeners.size() > 0) {
			for (FloorChangeListener l : floorChangeListeners) {
				l.floorChanged(this);
			}
		}
	}

	/** sets the map zoom mode to overview mode. */
	public void setMapOverView(boolean overviewMode) {
		this.overviewMode = overviewMode;
		if (overviewMode) {
			determineMinimumZoomFactorOverviewMode();
		}
	}

	/**
	 * sets the location of the map inside the surface
	 * 
	 * @param mapX
	 *            x-offset
	 * @param mapY
	 *            y-offset
	 */
	public synchronized void setMapXY(final float mapX, final float mapY) {
		this.mapX = mapX;
		this.mapY = mapY;
		// Listeners run on the calling thread while this instance is locked. Registering or
		// removing a position listener from inside a callback makes this for-each loop throw
		// ConcurrentModificationException.
		if (mapPositionListeners.size() > 0) {
			for (MapPositionListener l : mapPositionListeners) {
				l.positionUpdate(this);
			}
		}
	}

	public void setMaxZoomIn(final int zoomSteps) {
		this.maxZoomLevel = zoomSteps;
		applyZoomLimits();
		selectFittingBackground();

		adjustMapPosition();
	}

	public void setMinZoomIn(final int zoomSteps) {
		this.minZoomLevel = zoomSteps;
		applyZoomLimits();
		selectFittingBackground();

		adjustMapPosition();
	}

	/** sets the user selected routing path */
	public void setRoutingPath(final List<Coordinate> path) {
		routingPath = path;
	}

	@Override
	public String toString() {
		return "SurfaceState [building=" + building + ", currentFloor=" + currentFloor + ", userOrientationDegrees=" + userOrientationDegrees + ", userPositionX=" + userPositionX + ", userPositionY="
				+ userPositionY + ", accuracy=" + accuracy + ", debugCoordinates=" + debugCoordinates + ", routingPath=" + routingPath + ", lastFloorLevelSelectedByLibrary="
				+ lastFloorLevelSelectedByLibrary + "]";
	}

	/**
	 * Equals the initial value of lastFloorLevelSelectedByLibrary.
	 */
	public static final int NO_FLOOR_SELECTED_BY_LIBRARY = Integer.MIN_VALUE;

	private float zoomFactorForLevel(final int pendingZoomLevel) {
		if (pendingZoomLevel > 0) {
			// The shorter surface side shows pendingZoomLevel * 1000 mm. With a 1000 px side and
			// 50 mm per pixel, level 20 spans 400 map pixels, giving zoom 2.5.
			return (float) ( (Math.min(surfaceWidth, surfaceHeight) - 0) /  (pendingZoomLevel / (currentTiles.getMmPerPixel() / 1000d)));
		}
		
		// A level of 0 or less fills the surface with the larger fit factor and also stores it as
		// the minimum.
		mapZoomFactorMinimum = Math.max((surfaceWidth - 0) / (float)(currentTiles.getSumPixWidth()),(surfaceHeight - 0) / (float)(currentTiles.getSumPixHeight()));
		return mapZoomFactorMinimum;
	}

	public void adjustMapPosition() {
		if(debugEnabled || overviewMode){ return; }
		if(currentTiles == null){ return; }
		adjustMapPosition((int) mapX, (int) mapY);
	}

	public interface FloorChangeListener {
		void floorChanged(final SurfaceState drawState);
	}

	public interface MapPositionListener {
		void positionUpdate(final SurfaceState drawState);
	}
}
