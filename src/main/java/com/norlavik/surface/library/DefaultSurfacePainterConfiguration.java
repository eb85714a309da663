package com.norlavik.surface.library;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.norlavik.surface.library.SurfacePainterConfiguration.PaintConfiguration;

/**
 * The configuration a surface gets when its builder is given none. The marker images are plain
 * placeholders, one solid colour each: blue for the user, green for a route's start, red for its
 * end, orange for going up and purple for going down.
 */
public final class DefaultSurfacePainterConfiguration {

	private static final int MARKER_SIZE = 48;

	private DefaultSurfacePainterConfiguration() {
	}

	public static SurfacePainterConfiguration getConfiguration() {
		final SurfacePainterConfiguration configuration = new SurfacePainterConfiguration();
		configuration.setSolidFillPaintConfiguration(new PaintConfiguration(Color.WHITE, Paint.Style.FILL, 0, 0));
		configuration.setBlackFillPaintConfiguration(new PaintConfiguration(Color.BLACK, Paint.Style.FILL, 0, 0));
		configuration.setSolidRedFillPaintConfiguration(new PaintConfiguration(Color.RED, Paint.Style.FILL, 0, 0));
		configuration.setNoTilePaintConfiguration(new PaintConfiguration(Color.LTGRAY, Paint.Style.FILL, 0, 0));
		configuration.setDebugTextPaintConfiguration(new PaintConfiguration(Color.DKGRAY, Paint.Style.FILL, 0, 24));
		configuration.setRoutingPathPaintConfiguration(new PaintConfiguration(Color.rgb(0, 150, 136), Paint.Style.STROKE, 8, 0));
		configuration.setUserPositionCircleInlinePaintConfiguration(new PaintConfiguration(Color.argb(64, 33, 150, 243), Paint.Style.FILL, 0, 0));
		configuration.setLargeCircleOutlinePaintConfiguration(new PaintConfiguration(Color.rgb(33, 150, 243), Paint.Style.STROKE, 3, 0));
		configuration.setNavigationArrow(marker(Color.rgb(13, 71, 161)));
		configuration.setNavigationPoint(marker(Color.rgb(33, 150, 243)));
		configuration.setRoutingStart(marker(Color.rgb(46, 125, 50)));
		configuration.setRoutingEnd(marker(Color.rgb(198, 40, 40)));
		configuration.setRoutingUp(marker(Color.rgb(239, 108, 0)));
		configuration.setRoutingDown(marker(Color.rgb(106, 27, 154)));
		return configuration;
	}

	private static Bitmap marker(int color) {
		final Bitmap bitmap = Bitmap.createBitmap(MARKER_SIZE, MARKER_SIZE, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}
}
