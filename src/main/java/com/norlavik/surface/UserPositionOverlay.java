package com.norlavik.surface;

import static com.norlavik.surface.library.IndoorsSurfaceOverlayUtil.buildingCoordinateToCanvasAbsolute;
import static com.norlavik.surface.library.IndoorsSurfaceOverlayUtil.buildingDistanceToCanvasRelative;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.norlavik.library.util.UnitConverter;
import com.norlavik.surface.library.IndoorsSurfaceOverlay;
import com.norlavik.surface.library.IndoorsSurfaceOverlayUtil.CanvasCoordinate;
import com.norlavik.surface.library.SurfacePainterConfiguration;
import com.norlavik.surface.library.SurfaceState;

public class UserPositionOverlay implements IndoorsSurfaceOverlay {

	private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(UserPositionOverlay.class);

	public final boolean useArrow = false;

	private final Matrix matrix = new Matrix();
	private final Paint circlePaint = new Paint();
	private final Paint outlinePaint = new Paint();
	private final Paint userCirclePaint = new Paint();
	private Bitmap navigationArrow;
	private Bitmap navigationPoint;

	@Override
	public void initialize(SurfacePainterConfiguration config) {
		navigationArrow = config.getNavigationArrow();
		navigationPoint = config.getNavigationPoint();
		config.getUserPositionCircleInlinePaintConfiguration().applyTo(userCirclePaint);
		config.getLargeCircleOutlinePaintConfiguration().applyTo(outlinePaint);
	}

	@Override
	public void paint(Canvas canvas, SurfaceState state) {
		// check whether the current position should be displayed
		// it does not, if the user is hidden
		// if the user is on an other floor
		if (state.currentFloor == null || state.lastFloorLevelSelectedByLibrary != state.currentFloor.getLevel() || state.userPositionX == Float.MAX_VALUE || state.userPositionY == Float.MAX_VALUE) {
			// Hidden with no floor, when the library's floor is not the shown one, or while the
			// position holds the Float.MAX_VALUE value set by LocationTracker.
			return;
		}

		CanvasCoordinate userPos = buildingCoordinateToCanvasAbsolute(state, state.userPositionX, state.userPositionY);

		// The accuracy circle radius, converted from building distance to canvas pixels.
		float size = buildingDistanceToCanvasRelative(state, state.accuracy);

		// if the navigationArrow is enabled, the user gets a navigationArrow rotated to the user's orientation
		// if not the user gets a POI like icon
		float imageScale = UnitConverter.convertDpToPixel(20) / navigationPoint.getWidth();

		// The icons are scaled so navigationPoint is 20 dp wide; the arrow uses the same scale.
		canvas.drawCircle(userPos.x, userPos.y, size, userCirclePaint);
		canvas.drawCircle(userPos.x, userPos.y, size, outlinePaint);

		// we draw the position or the navigationArrow
		// the navigationArrow has other drawing parameters
		if (state.orientedNaviArrow && !Float.isNaN(state.userOrientationDegrees) && Float.MAX_VALUE != state.userOrientationDegrees) {
			// Arrow only for a known orientation; NaN and Float.MAX_VALUE both mean unknown.
			matrix.reset();
			// pre calls apply in reverse order: the bitmap is centred on its origin, rotated,
			// scaled, then moved to the user.
			matrix.preTranslate(userPos.x, userPos.y);
			matrix.preScale(imageScale, imageScale);
			matrix.preRotate(state.userOrientationDegrees);
			// Integer halves, so an odd width of 41 px shifts by 20, half a pixel off centre.
			matrix.preTranslate(-navigationArrow.getWidth() / 2, -navigationArrow.getHeight() / 2);

			canvas.drawBitmap(navigationArrow, matrix, null);
		} else {
			matrix.reset();
			matrix.preTranslate(userPos.x, userPos.y);
			matrix.preScale(imageScale , imageScale);
			matrix.preTranslate(-navigationPoint.getWidth() / 2, -navigationPoint.getHeight() / 2);

			canvas.drawBitmap(navigationPoint, matrix, null);
		}
	}

	@Override
	public void destroy() {
		navigationArrow.recycle();
		navigationPoint.recycle();
	}
}
