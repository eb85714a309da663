/*
 * Keeps the drawing state of one map level and paints it onto a Canvas each frame. draw first
 * stretches an optional background bitmap over the level. It then walks the layers in the key
 * order of the supplied drawableLayerMap, and for each visible layer it draws that layer's
 * drawables by type, then its wayfind drawables, views, moving objects and custom drawables. Each
 * item gets its own scale and rotation, worked out from the current zoom and map rotation, inside
 * a save/restore pair. renderUnitBitmap can pre-draw the "Units" layer into one bitmap, and draw
 * uses that bitmap in place of the layer at low zoom. Scratch fields such as point, xCoord and the
 * label sizes are overwritten for every drawable, so they carry no meaning between calls.
 */
package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.zentario.jmapandroidsdk.jcore.JMemoryManager;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.MatrixUtils;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.MovingObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapDrawable {
    /**
     * Only stored at construction and read back through isActive; nothing here changes it.
     */
    private boolean active;
    private int id;
    private int level;
    private float width;
    private float height;
    private float xCoord;
    private float yCoord;
    /**
     * Label sizes from the latest label drawn, converted from dip to pixels; they are recomputed
     * for each label before use.
     */
    private float unitTextHeight;
    private float unitTextWidth;
    private float lBoxHeight;
    private float lBoxWidth;
    private float iconSize;
    private float imageLabelSize;
    private float imageLabelSizeDip;
    /**
     * Source rectangle covering the whole background bitmap, set together with rd in
     * setBackgroundImage.
     */
    private Rect rs;
    /**
     * Destination rectangle from the origin to the truncated drawable width and height, so the
     * background is stretched to fill the level.
     */
    private Rect rd;
    private Bitmap backgroundImage;
    private Bitmap unitBitmap;

    /**
     * Top-left corner of the unit bounds last passed to renderUnitBitmap, where draw places
     * unitBitmap.
     */
    private PointF unitOffset;
    /**
     * Reused point so no PointF is allocated per drawable during a frame.
     */
    private PointF point = new PointF();
    /**
     * Upper limit on the scale factor for non-label bitmap drawables, applied at the clamp in
     * draw.
     */
    private float maxImageLabelSize = 175f;

    /**
     * Replaced with the keys of drawableLayerMap on every draw, so after the first frame it holds
     * that map's layers rather than only those added through addMapLayer.
     */
    private CopyOnWriteArrayList<MapLayer> mapLayers = new CopyOnWriteArrayList<>();

    /**
     * Shared across all instances and raised once per draw call.
     */
    public static volatile int renderCount;
    /**
     * Static, and only ever set to true in this class, as soon as any visible moving object is
     * drawn.
     */
    public static boolean isMovingObjectPresent;

    public MapDrawable(final float width, final float height, final boolean active) {

        this.width = width;
        this.height = height;
        this.active = active;
    }

    /**
     * Appends without checking for duplicates; the next draw replaces the whole list.
     */
    public synchronized void addMapLayer(MapLayer mapLayer) {
        mapLayers.add(mapLayer);
    }

    /**
     * Called once per frame; currentScale is the zoom, and deltaTime is not read here while
     * msSinceLastFrame goes to moving objects. Every transform is wrapped in save/restore so one
     * drawable's scale or rotation never leaks into the next.
     */
    public synchronized void draw(Canvas canvas, DisplayMetrics dm, float currentScale, float currentMapRotationDegrees, float deltaTime, LinkedHashMap<MapLayer, ArrayList<JDrawable>> drawableLayerMap, long msSinceLastFrame) {
        renderCount++;
        // A null background simply skips this step; rs and rd from an earlier bitmap are left in
        // place.
        if (backgroundImage != null) {
            canvas.drawBitmap(backgroundImage, rs, rd, null);
        }

        // Rebuilds mapLayers from the map's keys, so layers are drawn in the map's insertion
        // order, which overrides any earlier sortMapLayers result.
        for (MapLayer layer: mapLayers = new CopyOnWriteArrayList<>(drawableLayerMap.keySet())) {
            if (layer.isVisible()) {
                // Below a zoom of 2.3 the pre-rendered unit bitmap is drawn instead of the individual unit shapes
                if (unitBitmap != null && currentScale < 2.3 && layer.getLayerName().equalsIgnoreCase("Units")) {
                    // unitOffset is always set whenever renderUnitBitmap creates the bitmap, so
                    // the bitmap lands where the shapes sat in map space. Only this layer's
                    // drawables are replaced; its wayfind drawables, views, moving objects and
                    // custom drawables below still draw.
                    canvas.drawBitmap(getUnitBitmap(), unitOffset.x, unitOffset.y, null);
                } else {
                    // Keys come from the same map, so each lookup finds the layer's entry.
                    for (JDrawable drawable : drawableLayerMap.get(layer)) {
                        if (drawable instanceof JShapeDrawable) {
                            if (drawable.isCounterScaling()) {
                                canvas.save();
                                // A factor of 2 / currentScale leaves the shape unchanged at zoom
                                // 2, halves it at zoom 4 and doubles it at zoom 1, with its bounds
                                // centre as pivot.
                                canvas.scale(2f / currentScale, 2f / currentScale, drawable.getBounds().centerX(), drawable.getBounds().centerY());
                                drawable.draw(canvas);
                                canvas.restore();
                            } else {
                                drawable.draw(canvas);
                            }
                        }
                        else if (drawable instanceof JTextDrawable) {
                            if (layer.getLayerName().equalsIgnoreCase("Text-Unit-Labels")) {
                                // Label text is tied to its box through the "lbox-shape" metadata,
                                // whose first element is the box shape.
                                JShapeDrawable labelBox = (JShapeDrawable)drawable.getMetaData("lbox-shape")[0];
                                float rotationDegrees = 0.0f;

                                // Skip the label if labelBox is null
                                if (labelBox == null) {
                                    // Moves on to the next drawable of the layer without drawing
                                    // this label.
                                    continue;
                                }

                                // Check label box shape type (longer dimension orientation) to utilize area for word wrap or desired size text
                                if (labelBox.getHeight() > labelBox.getWidth()) {
                                    // Text and box sizes are converted from dip to pixels with the
                                    // screen metrics so they can be compared on one scale.
                                    unitTextHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((JTextDrawable) drawable).getTextBounds().height(), dm);
                                    unitTextWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((JTextDrawable) drawable).getTextBounds().width(), dm);
                                    lBoxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelBox.getHeight(), dm);
                                    lBoxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelBox.getWidth(), dm);

                                    if (((JTextDrawable) drawable).isWordWrap()) {
                                        point.set(labelBox.getX() + labelBox.getWidth(), labelBox.getY() + labelBox.getHeight());
                                        // The centre of the box, since point holds its
                                        // bottom-right corner.
                                        xCoord = (labelBox.getX() + point.x) / 2;
                                        yCoord = (labelBox.getY() + point.y) / 2;
                                        canvas.save();
                                        // rotationDegrees is still 0 on this path, so the text is
                                        // turned either 0 or 180 degrees depending only on the map
                                        // rotation.
                                        if (currentMapRotationDegrees >= -90 && currentMapRotationDegrees <= 90) {
                                            canvas.rotate(rotationDegrees, xCoord, yCoord);
                                        } else {
                                            canvas.rotate(180 + rotationDegrees, xCoord, yCoord);
                                        }
                                        // Text wider than the box is split on spaces and stacked
                                        // one word per line; the length test holds for any text
                                        // with a non-space character.
                                        if (((JTextDrawable) drawable).getTextBounds().width() > lBoxWidth && ((JTextDrawable) drawable).getText().split(" ").length > 0) {
                                            // Write Text Label
                                            float _yCoord = yCoord - (((JTextDrawable) drawable).getText().split(" ").length * ((JTextDrawable) drawable).getTextBounds().height() / 2);
                                            for (String word : ((JTextDrawable) drawable).getText().split(" ")) {
                                                _yCoord += ((JTextDrawable) drawable).getTextBounds().height();
                                                canvas.drawText(word, xCoord, _yCoord, ((JTextDrawable) drawable).getStyle());
                                            }
                                        } else {
                                            drawable.setX(xCoord);
                                            drawable.setY(yCoord);
                                            drawable.draw(canvas);
                                        }
                                        canvas.restore();
                                    } else if (unitTextHeight / currentScale < lBoxWidth && unitTextWidth / currentScale < lBoxHeight) {
                                        point.set(labelBox.getX() + labelBox.getWidth(), labelBox.getY() + labelBox.getHeight());

                                        // Get rotation of label to orientate to unit
                                        if (labelBox.getMetaData("transform") != null) {
                                            // The first transform element gives the box's own
                                            // rotation, so the label can follow the unit's
                                            // orientation.
                                            Matrix transform = (Matrix) labelBox.getMetaData("transform")[0];
                                            rotationDegrees = MatrixUtils.getRotDgrs(transform);
                                        }

                                        xCoord = (labelBox.getX() + point.x) / 2;
                                        yCoord = (labelBox.getY() + point.y) / 2;
                                        canvas.save();
                                        // Scaling by 1 / currentScale keeps the label at a fixed
                                        // screen size as the map zooms.
                                        canvas.scale(1 / currentScale, 1 / currentScale, xCoord, yCoord);

                                        // Normalise the combined rotation to pick the label orientation
                                        float absRot = getAbsoluteRotation(currentMapRotationDegrees + rotationDegrees);

                                        // getAbsoluteRotation returns 0 up to but not including
                                        // 360, so one of the two branches always matches.
                                        if (absRot >= 0 && absRot <= 180) {
                                            // Example: map 20 and box 30 give absRot 50, so the
                                            // canvas turns 30 - 90 = -60 and the text reads upward
                                            // along the box.
                                            canvas.rotate(rotationDegrees - 90, xCoord, yCoord);
                                        } else if (absRot > 180 && absRot < 360) {
                                            // For the other half of the circle the text is turned
                                            // +90 instead, so it does not read upside down.
                                            // Shifting x by half the text height keeps the turned
                                            // text centred in the box.
                                            xCoord = xCoord - (((JTextDrawable) drawable).getTextBounds().height() / 2f);
                                            canvas.rotate(rotationDegrees + 90, xCoord, yCoord);
                                        }

                                        // Draw Text
                                        drawable.setX(xCoord);
                                        drawable.setY(yCoord);
                                        drawable.draw(canvas);

                                        canvas.restore();
                                    }
                                } else {
                                    // Same dip conversion as the tall-box branch, for boxes at
                                    // least as wide as they are tall.
                                    unitTextHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((JTextDrawable) drawable).getTextBounds().height(), dm);
                                    unitTextWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((JTextDrawable) drawable).getTextBounds().width(), dm);
                                    lBoxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelBox.getHeight(), dm);
                                    lBoxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelBox.getWidth(), dm);
                                    if (((JTextDrawable) drawable).isWordWrap()) {
                                        point.set(labelBox.getX() + labelBox.getWidth(), labelBox.getY() + labelBox.getHeight());

                                        xCoord = (labelBox.getX() + point.x) / 2;
                                        yCoord = (labelBox.getY() + point.y) / 2;
                                        canvas.save();
                                        if (currentMapRotationDegrees >= -90 && currentMapRotationDegrees <= 90) {
                                            // The pivot sits half a text height above the centre,
                                            // shrunk by currentScale, so the text turns about its
                                            // own middle rather than its baseline.
                                            canvas.rotate(rotationDegrees, xCoord, yCoord - 1 / currentScale * ((JTextDrawable) drawable).getTextBounds().height() / 2);
                                        } else {
                                            canvas.rotate(180 + rotationDegrees, xCoord, yCoord - 1 / currentScale * ((JTextDrawable) drawable).getTextBounds().height() / 2);
                                        }
                                        if (((JTextDrawable) drawable).getTextBounds().width() > lBoxWidth && ((JTextDrawable) drawable).getText().split(" ").length > 0) {
                                            // Write Text Label
                                            float _yCoord = yCoord - (((JTextDrawable) drawable).getText().split(" ").length * ((JTextDrawable) drawable).getTextBounds().height() / 2);
                                            for (String word : ((JTextDrawable) drawable).getText().split(" ")) {
                                                _yCoord += ((JTextDrawable) drawable).getTextBounds().height();
                                                canvas.drawText(word, xCoord, _yCoord, ((JTextDrawable) drawable).getStyle());
                                            }
                                        } else {
                                            drawable.setX(xCoord);
                                            drawable.setY(yCoord);
                                            drawable.draw(canvas);
                                        }
                                        canvas.restore();
                                    } else if (unitTextHeight / currentScale < lBoxHeight && unitTextWidth / currentScale < lBoxWidth) {
                                        point.set(labelBox.getX() + labelBox.getWidth(), labelBox.getY() + labelBox.getHeight());

                                        // Get rotation of label to orientate to unit
                                        if (labelBox.getMetaData("transform") != null) {
                                            Matrix transform = (Matrix) labelBox.getMetaData("transform")[0];
                                            // Replaces the 0 default with the box's own rotation,
                                            // read from its transform metadata.
                                            rotationDegrees = MatrixUtils.getRotDgrs(transform);
                                        }
                                        xCoord = (labelBox.getX() + point.x) / 2;
                                        yCoord = (labelBox.getY() + point.y) / 2;
                                        canvas.save();
                                        canvas.scale(1 / currentScale, 1 / currentScale, xCoord, yCoord);

                                        // Normalise the combined rotation to pick the label orientation
                                        float absRot = getAbsoluteRotation(currentMapRotationDegrees + rotationDegrees);

                                        // Adds 180 whenever the combined rotation lies from 90 to
                                        // 270. Example: map 100 and box 30 give absRot 130, so the
                                        // canvas turns 210 and the text stays upright on screen.
                                        canvas.rotate((rotationDegrees + ((absRot >= 90 && absRot <= 270) ? 180 : 0)), xCoord, yCoord - (((JTextDrawable) drawable).getTextBounds().height()) / 2f);

                                        // Draw Text
                                        drawable.setX(xCoord);
                                        drawable.setY(yCoord);
                                        drawable.draw(canvas);

                                        canvas.restore();
                                    }
                                }
                            } else {
                                // Plain text that is not a unit label; the drawable's own rotation
                                // plus the map rotation decides whether a flip is needed.
                                float absRot = getAbsoluteRotation(drawable.getRotation() + currentMapRotationDegrees);

                                canvas.save();
                                if (drawable.isCounterScaling()) {
                                    canvas.scale(2f / currentScale, 2f / currentScale, drawable.getX(), drawable.getY());
                                }

                                // Heads-up takes priority over flip-heads-up: turning by minus the
                                // map rotation keeps the text level on screen whatever the map
                                // angle.
                                if (drawable.isHeadsUp()) {
                                    canvas.rotate(-1 * currentMapRotationDegrees, drawable.getX(), drawable.getY());
                                } else if (drawable.isFlipHeadsUp()) {
                                    // Example: drawable rotation 30 and map rotation 200 give
                                    // absRot 230, inside 90..270, so the canvas turns 210 to keep
                                    // the text readable.
                                    canvas.rotate(drawable.getRotation() + ((absRot >= 90 && absRot <= 270) ? 180 : 0), drawable.getX(), drawable.getY());
                                } else {
                                    if (drawable.getRotation() != 0) {
                                        canvas.rotate(drawable.getRotation(), drawable.getX(), drawable.getY());
                                    }
                                }
                                drawable.draw(canvas);
                                canvas.restore();
                            }
                        } else if (drawable instanceof JBitmapDrawable) {
                            // Image labels appear only when they fit inside their unit's box.
                            if (layer.getLayerName().equalsIgnoreCase("Image-Unit-Labels")) {
                                JShapeDrawable labelBox = (JShapeDrawable)drawable.getMetaData("lbox-shape")[0];
                                // Example: scale 1, quality factor 2, zoom 2 and a bitmap 40 wide
                                // give 1 * 2 * 0.5 / 2 * 40 = 20 before the dip conversion.
                                imageLabelSize = drawable.getScale() * JMemoryManager.getInstance().getQualityFactor() * 0.5f / currentScale * ((JBitmapDrawable) drawable).getBitmap().getWidth();
                                imageLabelSizeDip = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageLabelSize, dm);
                                lBoxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelBox.getHeight(), dm);
                                lBoxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelBox.getWidth(), dm);
                                // The image must fit in both box dimensions, otherwise it is
                                // skipped for this frame.
                                if (imageLabelSizeDip < lBoxWidth && imageLabelSizeDip < lBoxHeight) {
                                    point.set(labelBox.getX() + labelBox.getWidth() / 2, labelBox.getY() + labelBox.getHeight() / 2);

                                    canvas.save();
                                    if (drawable.isCounterScaling()) {
                                        // The same 0.5 * qualityFactor / currentScale factor as
                                        // the size test, about the box centre, so what is drawn
                                        // matches what was measured.
                                        canvas.scale((0.5f / currentScale * JMemoryManager.getInstance().getQualityFactor()), (0.5f / currentScale * JMemoryManager.getInstance().getQualityFactor()), point.x, point.y);
                                    }
                                    drawable.draw(canvas);
                                    canvas.restore();
                                }
                            } else {
                                // Example: scale 1, quality factor 1, counter-scaling at zoom 0.01
                                // gives 200, which the next step clamps to 175.
                                imageLabelSize = drawable.getScale() * JMemoryManager.getInstance().getQualityFactor() * (drawable.isCounterScaling() ? (2f / currentScale) : 1.0f);
                                if (imageLabelSize > maxImageLabelSize) {
                                    imageLabelSize = maxImageLabelSize;
                                }

                                // Scale the bitmap and reset its bounds
                                canvas.save();
                                if (drawable.isCounterScaling()) {
                                    // Counter-scaled bitmaps keep their natural pixel size in the
                                    // bounds, centred on x and y, and the canvas scale supplies
                                    // the zoom-dependent size. setBounds changes the drawable
                                    // itself on every frame.
                                    canvas.scale(imageLabelSize, imageLabelSize, drawable.getX() + imageLabelSize / 2, drawable.getY() + imageLabelSize / 2);
                                    float left = drawable.getX() - (((JBitmapDrawable) drawable).getBitmap().getWidth()) / 2;
                                    float top = drawable.getY() - (((JBitmapDrawable) drawable).getBitmap().getHeight()) / 2;
                                    float right = drawable.getX() + (((JBitmapDrawable) drawable).getBitmap().getWidth()) / 2;
                                    float bottom = drawable.getY() + (((JBitmapDrawable) drawable).getBitmap().getHeight()) / 2;

                                    drawable.setBounds(new RectF(left, top, right, bottom));
                                } else {
                                    // Non-counter-scaled bitmaps are stretched to the drawable's
                                    // own size. Example: a width of 60 on a bitmap 30 wide gives
                                    // xScale 2.
                                    float xScale = drawable.getWidth() / ((JBitmapDrawable) drawable).getBitmap().getWidth();
                                    float yScale = drawable.getHeight() / ((JBitmapDrawable) drawable).getBitmap().getHeight();
                                    canvas.scale(xScale, yScale, drawable.getX() + imageLabelSize / 2, drawable.getY() + imageLabelSize / 2);

                                    // The bounds are centred on x and y, using the drawable's
                                    // width and height.
                                    float left = drawable.getX() - (drawable.getWidth()) / 2;
                                    float top = drawable.getY() - (drawable.getHeight()) / 2;
                                    float right = drawable.getX() + (drawable.getWidth()) / 2;
                                    float bottom = drawable.getY() + (drawable.getHeight()) / 2;

                                    drawable.setBounds(new RectF(left, top, right, bottom));
                                }

                                if (drawable.isHeadsUp()) {
                                    canvas.rotate(-1 * currentMapRotationDegrees, drawable.getX() + imageLabelSize / 2, drawable.getY() + imageLabelSize / 2);
                                } else if (drawable.isFlipHeadsUp()) {
                                    // Only the map rotation decides the flip here, unlike the text
                                    // path, which adds the drawable's own rotation.
                                    float absRot = getAbsoluteRotation(currentMapRotationDegrees);

                                    canvas.rotate(drawable.getRotation() + ((absRot >= 90 && absRot <= 270) ? 180 : 0), drawable.getX(), drawable.getY());
                                } else {
                                    if (drawable.getRotation() != 0) {
                                        canvas.rotate(drawable.getRotation(), drawable.getX() + imageLabelSize / 2, drawable.getY() + imageLabelSize / 2);
                                    }
                                }
                                drawable.draw(canvas);
                                canvas.restore();
                            }
                        }
                        else if (drawable instanceof JIconDrawable) {
                            // Icons are always scaled by getScale; counter-scaling adds a further
                            // 2 / currentScale factor, around the icon centre.
                            canvas.save();
                            iconSize = drawable.getScale() * (drawable.isCounterScaling() ? (2f / currentScale) : 1.0f);
                            canvas.scale(iconSize, iconSize, drawable.getX() + drawable.getWidth() / 2, drawable.getY() + drawable.getHeight() / 2);
                            if (drawable.isHeadsUp()) {
                                canvas.rotate(-1 * currentMapRotationDegrees, drawable.getX() + drawable.getWidth() / 2, drawable.getY() + drawable.getHeight() / 2);
                            } else if (drawable.isFlipHeadsUp()) {
                                // flip the icon when the map is rotated beyond +/-90 degrees
                                if(currentMapRotationDegrees >= -90 && currentMapRotationDegrees <= 90){
                                    canvas.rotate(drawable.getRotation(), drawable.getX() + drawable.getWidth() / 2, drawable.getY() + drawable.getHeight() / 2);
                                }else{
                                    canvas.rotate(drawable.getRotation() + 180, drawable.getX() + drawable.getWidth() / 2, drawable.getY() + drawable.getHeight() / 2);
                                }
                            } else {
                                if (drawable.getRotation() != 0) {
                                    canvas.rotate(drawable.getRotation(), drawable.getX() + drawable.getWidth() / 2, drawable.getY() + drawable.getHeight() / 2);
                                }
                            }
                            drawable.draw(canvas);
                            canvas.restore();
                        } else {
                            // Other drawable types are checked for visibility here, while the
                            // typed branches above draw without that check.
                            if (drawable.isVisible()) {
                                // Example: at zoom 4 the factor is 0.5, which applies only if the
                                // drawable counter-scales.
                                iconSize = 2f / currentScale;
                                canvas.save();
                                if (drawable.isCounterScaling()) {
                                    canvas.scale(iconSize, iconSize, drawable.getX(), drawable.getY());
                                }
                                if (drawable.isHeadsUp()) {
                                    canvas.rotate(-1 * currentMapRotationDegrees, drawable.getX(), drawable.getY());
                                } else {
                                    if (drawable.getRotation() != 0) {
                                        canvas.rotate(drawable.getRotation(), drawable.getX(), drawable.getY());
                                    }
                                }
                                drawable.draw(canvas);
                                canvas.restore();
                            }
                        }
                    }
                }
                // Wayfind drawables are drawn after the layer's other drawables, so they appear on
                // top of them.
                for (JWayfindDrawable wayfindDrawable: layer.getWayfindDrawables()) {
                    if (wayfindDrawable.isVisible()) {
                        wayfindDrawable.draw(canvas);
                    }
                }
                for (View jView: layer.getViews()) {
                    canvas.save();
                    // Moves the origin to the view's layout position, because a View draws itself
                    // from its own top-left corner.
                    canvas.translate(jView.getLeft(), jView.getTop());
                    if (jView.getRotation() != 0) {
                        // The pivot is the view's bottom centre in its own coordinates.
                        canvas.rotate(jView.getRotation(), jView.getMeasuredWidth() / 2, jView.getMeasuredHeight());
                        jView.draw(canvas);
                    } else {
                        jView.draw(canvas);
                    }
                    canvas.restore();
                }
                for (MovingObject movingObject: layer.getMovingObjects()) {
                    if (movingObject.isVisible()) {
                        // Marks that a moving object was drawn; this class never clears the flag.
                        isMovingObjectPresent = true;
                        point.set(movingObject.getX(), movingObject.getY());
                        canvas.save();
                        if (movingObject.isHeadsUp()) {
                            // The pivot is the object's centre, worked out from its top-left
                            // position and its size.
                            canvas.rotate(-1 * currentMapRotationDegrees, point.x + movingObject.getWidth() / 2, point.y + movingObject.getHeight() / 2);
                        } else {
                            if (movingObject.getRotation() != 0) {
                                canvas.rotate(movingObject.getRotation(), point.x + movingObject.getWidth() / 2, point.y + movingObject.getHeight() / 2);
                            }
                        }
                        // Elapsed milliseconds and zoom are passed so the object can advance and
                        // scale itself.
                        movingObject.draw(canvas, currentScale, msSinceLastFrame);
                        canvas.restore();
                    }
                }
                // Handling Custom Drawables
                for (JDrawable drawable: layer.getCustomDrawables()) {
                    // Drawn last in each layer, with the same scale and rotation rules as the
                    // fallback branch above.
                    if (drawable.isVisible()) {
                        iconSize = 2f / currentScale;
                        canvas.save();
                        if (drawable.isCounterScaling()) {
                            canvas.scale(iconSize, iconSize, drawable.getX(), drawable.getY());
                        }
                        if (drawable.isHeadsUp()) {
                            canvas.rotate(-1 * currentMapRotationDegrees, drawable.getX(), drawable.getY());
                        } else {
                            if (drawable.getRotation() != 0) {
                                canvas.rotate(drawable.getRotation(), drawable.getX(), drawable.getY());
                            }
                        }
                        drawable.draw(canvas);
                        canvas.restore();
                    }
                }
            }
        }
    }

    /**
     * Brings an angle into 0 up to but not including 360: -450 becomes 270, 725 becomes 5, and 360
     * and 720 both become 0.
     */
    private float getAbsoluteRotation(float degrees) {
        // Each loop steps by a full turn until the value lands in the 0..360 range.
        while (degrees < 0) {
            degrees += 360;
        }
        while (degrees >= 360) {
            degrees -= 360;
        }
        return degrees;
    }

    /**
     * Returns the live list, which the next draw replaces.
     */
    public synchronized CopyOnWriteArrayList<MapLayer> getAllMapLayers() {
        return mapLayers;
    }

    public Bitmap getBackgroundImage() {
        return backgroundImage;
    }

    public float getHeight() {
        return height;
    }

    public synchronized int getId() {
        return id;
    }

    public synchronized int getLevel() {
        return level;
    }

    /**
     * Case-insensitive match on the name; the first match wins, layers with a null name are
     * skipped, and null means none was found.
     */
    public synchronized MapLayer getMapLayer(final String layerName) {
        for (MapLayer mapLayer: mapLayers) {
            if (mapLayer.getLayerName() != null && mapLayer.getLayerName().equalsIgnoreCase(layerName)) {
                return mapLayer;
            }
        }
        return null;
    }

    /**
     * Null until renderUnitBitmap succeeds, and again after it is called with empty bounds.
     */
    public Bitmap getUnitBitmap() {
        return unitBitmap;
    }

    public float getWidth() {
        return width;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Pre-draws every visible shape of the "Units" layer into one bitmap the size of unitBounds,
     * for draw to use below zoom 2.3.
     */
    public void renderUnitBitmap(RectF unitBounds) {
        // Zero-sized bounds cannot back a bitmap, so the cache is dropped and draw falls back to
        // drawing each shape.
        if (unitBounds.width() == 0 || unitBounds.height() == 0) {
            unitBitmap = null;
            return;
        }

        unitOffset = new PointF(unitBounds.left, unitBounds.top);
        Matrix transformMat = new Matrix();
        // Moves unitBounds' top-left corner to the bitmap origin, so shapes land inside the
        // bitmap.
        transformMat.postTranslate(-unitBounds.left, -unitBounds.top);

        Matrix invertMat = new Matrix(transformMat);
        // Inverts the copy in place, giving the opposite translation that restores each path after
        // drawing.
        invertMat.invert(invertMat);

        // Sizes are rounded, so bounds 100.4 by 50.6 give a 100 by 51 bitmap.
        unitBitmap = Bitmap.createBitmap(Math.round(unitBounds.width()), Math.round(unitBounds.height()), Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(unitBitmap);
        // Found by name in mapLayers, which after any draw holds the drawableLayerMap keys.
        final MapLayer unitMapLayer = getMapLayer("Units");

        if (unitMapLayer != null) {
            for (JShapeDrawable unitShape: unitMapLayer.getShapeDrawables()) {
                if (unitShape.isVisible()) {
                    // Each path is shifted, drawn and shifted back, so the shapes end with their
                    // map-space coordinates.
                    unitShape.getPath().transform(transformMat);
                    unitShape.draw(canvas);
                    unitShape.getPath().transform(invertMat);
                }
            }
        }
    }

    /**
     * The source covers the whole bitmap and the destination spans the level size, so the image is
     * stretched to fit. Casting to int truncates, so a width of 1023.7 becomes 1023.
     */
    public void setBackgroundImage(Bitmap bitmap) {
        if (bitmap != null) {
            rs = new Rect();
            rs.top = 0;
            rs.left = 0;
            rs.right = bitmap.getWidth();
            rs.bottom = bitmap.getHeight();
            rd = new Rect();
            rd.top = 0;
            rd.left = 0;
            rd.right = (int) width;
            rd.bottom = (int) height;
        }
        this.backgroundImage = bitmap;
    }

    public synchronized void setId(int id) {
        this.id = id;
    }

    public synchronized void setLevel(int level) {
        this.level = level;
    }

    /**
     * Sorts by ascending zIndex, so lower indices come first, then refills the same list instance;
     * the next draw replaces that order again.
     */
    public synchronized void sortMapLayers() {
        List mapLayerList = Arrays.asList(mapLayers.toArray());
        Collections.sort(mapLayerList, new Comparator<Object>()
        {
            public int compare(Object o1, Object o2) {
                return ((MapLayer)o1).getzIndex() - ((MapLayer)o2).getzIndex();
            }
        });
        mapLayers.clear();
        mapLayers.addAll(mapLayerList);
    }
}
