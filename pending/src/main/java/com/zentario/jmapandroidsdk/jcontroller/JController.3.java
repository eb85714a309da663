package com.zentario.jmapandroidsdk.jcontroller;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.PictureDrawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caverock.androidsvg.SVGParseException;
import com.zentario.jmapandroidsdk.astar.PathPerFloor;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.jcore.JMemoryManager;
import com.zentario.jmapandroidsdk.main.Utilities;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.Stage;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JBitmapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JTextDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.MovingObject;
import com.zentario.jmapandroidsdk.styles.DefaultStyleManager;
import com.zentario.jmapandroidsdk.styles.JIconStyle;
import com.zentario.jmapandroidsdk.styles.JStyle;
import com.zentario.jmapandroidsdk.styles.JStyleConfig;
import i.j.a.c_2;
import i.j.a.e_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class JController extends Observable implements Serializable {
    private final List<MapDrawable> mapDrawables;
    private MapDrawable currentMapDrawable;

    private Stage stage;
    private ActiveVenue activeVenue;
    private JStyleConfig styleConfig;

    private ArrayList<Typeface> typefaces;

    // ================================================================================================================
    // ATTRIBUTE STYLING ==============================================================================================

    private void styleMapDrawable(JStyleConfig styleConfig, MapDrawable mapDrawable) {
        // Set when any styled layer holds a shape of class "Units" (case-insensitive). The unit
        // bitmap is then rebuilt once after all styling, not once per shape.
        boolean stylingUnitsForCanvas = false;

        //Style Map
        if (styleConfig != null && styleConfig.mapStyle != null) {
            for (JStyleConfig.MapStyle mapStyleEntry : styleConfig.mapStyle) {
                if (mapStyleEntry.layerName != null && !mapStyleEntry.layerName.isEmpty()) {
                    MapLayer mapLayer = mapDrawable.getMapLayer(mapStyleEntry.layerName);
                    if (mapLayer != null) {

                        for (JShapeDrawable shapeDrawable : mapLayer.getShapeDrawables()) {
                            if (shapeDrawable.getClassName() != null && shapeDrawable.getClassName().equalsIgnoreCase("Units")) {
                                stylingUnitsForCanvas = true;
                            }

                            if (mapStyleEntry.fill != null) {
                                if (mapStyleEntry.fill.equalsIgnoreCase("none")) {
                                    shapeDrawable.getStyle().setColor(Color.TRANSPARENT);
                                } else {
                                    try {
                                        shapeDrawable.getStyle().setColor(Color.parseColor(mapStyleEntry.fill));
                                    } catch (IllegalArgumentException e) {
                                        Log.e("JMap Error", mapStyleEntry.fill + " is an invalid color, defaulting to Black. Follow format: #FF00FF");
                                        // On a bad colour the entry's fill is overwritten with
                                        // black. Later shapes in this layer, and later styling
                                        // runs with the same config, then parse black without
                                        // logging again.
                                        mapStyleEntry.fill = "#000000";
                                        shapeDrawable.getStyle().setColor(Color.parseColor(mapStyleEntry.fill));
                                    }
                                }

                                if (mapStyleEntry.opacity != null) {
                                    // The cast truncates, so an opacity of 0.5 gives an alpha of
                                    // 127, not 128.
                                    shapeDrawable.getStyle().setAlpha((int) (mapStyleEntry.opacity * 255)); // Note: opacity does go from 0 < 1
                                }
                            }

                            // Stroke settings apply only when both stroke and strokeWidth are
                            // given; a stroke colour alone is ignored.
                            if (mapStyleEntry.stroke != null && mapStyleEntry.strokeWidth != null) {
                                if (mapStyleEntry.stroke.equalsIgnoreCase("none")) {
                                    shapeDrawable.getStyle().setStrokeColor(Color.TRANSPARENT);
                                } else {
                                    try {
                                        shapeDrawable.getStyle().setStrokeColor(Color.parseColor(mapStyleEntry.stroke));
                                    } catch (IllegalArgumentException e) {
                                        Log.e("JMap Error", mapStyleEntry.stroke + " is an invalid color, defaulting to Black. Follow format: #FF00FF");
                                        mapStyleEntry.stroke = "#000000";
                                        shapeDrawable.getStyle().setStrokeColor(Color.parseColor(mapStyleEntry.stroke));
                                    }
                                }

                                if (mapStyleEntry.strokeLineJoin != null) {
                                    // Join names match case-sensitively; any other value leaves
                                    // the current join unchanged.
                                    if ("miter".equals(mapStyleEntry.strokeLineJoin)) {
                                        shapeDrawable.getStyle().setStrokeJoin(Paint.Join.MITER);
                                    } else if ("round".equals(mapStyleEntry.strokeLineJoin)) {
                                        shapeDrawable.getStyle().setStrokeJoin(Paint.Join.ROUND);
                                    } else if ("bevel".equals(mapStyleEntry.strokeLineJoin)) {
                                        shapeDrawable.getStyle().setStrokeJoin(Paint.Join.BEVEL);
                                    }
                                }

                                if (mapStyleEntry.strokeMiterLimit != null) {
                                    // The miter limit is truncated, so 4.7 becomes 4.
                                    shapeDrawable.getStyle().setStrokeMiter(mapStyleEntry.strokeMiterLimit.intValue());
                                }

                                if (mapStyleEntry.strokeOpacity != null) {
                                    shapeDrawable.getStyle().setAlpha((int) (mapStyleEntry.strokeOpacity * 255)); // Note: opacity does go from 0 < 1
                                }

                                shapeDrawable.getStyle().setStrokeWidth(mapStyleEntry.strokeWidth);

                                // A separate JStyle, not the shape's own instance, is registered
                                // as the shape's default under its id.
                                if (shapeDrawable.getStyle() != null) {
                                    JStyle duringState = new JStyle();
                                    duringState.set(shapeDrawable.getStyle());
                                    duringState.setStrokeColor(shapeDrawable.getStyle().getStrokeColor());
                                    duringState.setStrokeWidth(shapeDrawable.getStyle().getStrokeWidth());
                                    DefaultStyleManager.getInstance().setShapeDrawableDefaultStyle(shapeDrawable.getId(), duringState);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Style Amenities
        if (styleConfig != null && styleConfig.amenityStyle != null) {
            for (JStyleConfig.AmenityStyle amenityStyleEntry : styleConfig.amenityStyle) {
                if (amenityStyleEntry.layerName != null && !amenityStyleEntry.layerName.isEmpty()) {
                    // The entry's layerName does not choose the layer; every amenity entry styles
                    // the "Amenities" layer. The layerName is only used as the key inside the icon
                    // style and the stored default.
                    MapLayer mapLayer = mapDrawable.getMapLayer("Amenities");
                    if (mapLayer != null) {
                        // A single JIconStyle is shared by every icon of this entry, so later
                        // changes to it reach all of them. Path types below build a new one for
                        // each icon.
                        JIconStyle iconStyle = new JIconStyle();

                        for (JIconDrawable iconDrawable : mapLayer.getIconDrawables()) {
                            if (amenityStyleEntry.fill != null) {
                                JStyle mapStyle = new JStyle();
                                try {
                                    mapStyle.setColor(Color.parseColor(amenityStyleEntry.fill));
                                } catch (IllegalArgumentException e) {
                                    Log.e("JMap Error", amenityStyleEntry.fill + " is an invalid color, defaulting to Black. Follow format: #FF00FF");
                                    amenityStyleEntry.fill = "#000000";
                                    mapStyle.setColor(Color.parseColor(amenityStyleEntry.fill));
                                }
                                iconStyle.setStyle(amenityStyleEntry.layerName, mapStyle);
                                iconDrawable.setIconStyle(iconStyle);

                                JStyle duringState = new JStyle();
                                duringState.set(mapStyle);
                                duringState.setStrokeColor(mapStyle.getStrokeColor());
                                // The default is keyed by the icon id as a string together with
                                // the entry's layerName.
                                DefaultStyleManager.getInstance().setAmenityDefaultStyle(String.valueOf(iconDrawable.getId()), amenityStyleEntry.layerName, duringState);
                            }
                        }
                    }
                }
            }
        }

        // style path types
        if (styleConfig != null && styleConfig.pathTypeStyle != null) {
            for (JStyleConfig.PathTypeStyle pathTypeStyleEntry : styleConfig.pathTypeStyle) {
                if (pathTypeStyleEntry.layerName != null && !pathTypeStyleEntry.layerName.isEmpty()) {
                    MapLayer mapLayer = mapDrawable.getMapLayer("Path-Types");
                    if (mapLayer != null) {
                        for (JIconDrawable iconDrawable : mapLayer.getIconDrawables()) {
                            JIconStyle iconStyle = new JIconStyle();

                            if (pathTypeStyleEntry.fill != null) {
                                JStyle mapStyle = new JStyle();
                                try {
                                    mapStyle.setColor(Color.parseColor(pathTypeStyleEntry.fill));
                                } catch (IllegalArgumentException e) {
                                    Log.e("JMap Error", pathTypeStyleEntry.fill + " is an invalid color, defaulting to Black. Follow format: #FF00FF");
                                    pathTypeStyleEntry.fill = "#000000";
                                    mapStyle.setColor(Color.parseColor(pathTypeStyleEntry.fill));
                                }
                                iconStyle.setStyle(pathTypeStyleEntry.layerName, mapStyle);
                                iconDrawable.setIconStyle(iconStyle);

                                JStyle duringState = new JStyle();
                                duringState.set(mapStyle);
                                duringState.setStrokeColor(mapStyle.getStrokeColor());
                                DefaultStyleManager.getInstance().setPathTypeDefaultStyle(String.valueOf(iconDrawable.getId()), pathTypeStyleEntry.layerName, duringState);
                            }
                        }
                    }
                }
            }
        }

        // style labels
        if (styleConfig != null && styleConfig.labelStyle != null) {
            // Typefaces are loaded before labels are styled, because a label font is only used
            // when it is found in that list.
            setupTypefaces();
            MapLayer mapLayer = mapDrawable.getMapLayer("Text-Map-Labels");
            styleTextLabels(mapLayer);
        }

        if (stylingUnitsForCanvas) {
            refreshUnitBitmap(mapDrawable);
        }
    }

    /**
     * An unknown layer leaves everything unchanged and requests no redraw.
     */
    private void toggleMapLayerVisibility(MapDrawable mapDrawable, String layerName, boolean visible) {
        if (mapDrawable != null && layerName != null) {
            MapLayer mapLayer = mapDrawable.getMapLayer(layerName);
            if (mapLayer != null) {
                mapLayer.setVisible(visible);
                addBufferToRedraw();
            }
        }
    }


    /**
     * options must be non-null here, unlike the label variant, which checks it.
     */
    private void toggleAllIconsVisibility(MapDrawable mapDrawable, String layerName, DrawableOptions options) {
        if (mapDrawable != null && layerName != null) {
            MapLayer mapLayer = mapDrawable.getMapLayer(layerName);
            if (mapLayer != null) {
                // Only a true value is pushed to the layer itself. False or null leaves the layer
                // flag as it was, while each icon still gets the options. The label version below
                // also hides the layer.
                if (options.isVisible() != null && options.isVisible()) {
                    mapLayer.setVisible(options.isVisible());
                }
                for (JIconDrawable iconDrawable : mapLayer.getIconDrawables()) {
                    applyOptions(iconDrawable, options);
                }
            }
        }
    }

    private void toggleSpecificIconVisibility(MapDrawable mapDrawable, String layerName, int id, DrawableOptions options) {
        toggleSpecificIconVisibility(mapDrawable, layerName, id, null, options);
    }

    private void toggleAllMapLabelsVisibility(MapDrawable mapDrawable, String layerName, DrawableOptions options) {
        if (mapDrawable != null && layerName != null && options != null) {
            MapLayer mapLayer = mapDrawable.getMapLayer(layerName);
            if (mapLayer != null) {
                if (options.isVisible() != null) {
                    mapLayer.setVisible(options.isVisible());
                }
                for (JBitmapDrawable bitmapDrawable : mapLayer.getBitmapDrawables()) {
                    applyOptions(bitmapDrawable, options);
                }
                for (JTextDrawable textDrawable : mapLayer.getTextDrawables()) {
                    applyOptions(textDrawable, options);
                }
            }
        }
    }

    private void styleSpecificIcon(@NonNull MapDrawable mapDrawable, @NonNull String layerName, @NonNull JIconStyle iconStyle, int id) {
        styleSpecificIcon(mapDrawable, layerName, iconStyle, id, null);
    }

    private void toggleMapLayerInteractivity(MapDrawable mapDrawable, String layerName, boolean shouldEnable) {
        if (mapDrawable != null && layerName != null) {
            MapLayer mapLayer = mapDrawable.getMapLayer(layerName);

            // Unlike visibility, interactivity on an unknown layer creates an empty layer with
            // that name, so the flag is already set when components are later added under it.
            if (mapLayer == null) {
                mapLayer = new MapLayer(layerName);
                mapDrawable.addMapLayer(mapLayer);
            }

            mapLayer.setInteractive(shouldEnable);
            addBufferToRedraw();
        }
    }

    /**
     * Requires styleConfig.labelStyle to be non-null. Each label gets a new style with fixed size
     * 20, centred alignment and anti-aliasing, replacing whatever style it had.
     */
    private void styleTextLabels(MapLayer mapLayer) {
        if (mapLayer != null) {
            for (JTextDrawable textDrawable : mapLayer.getTextDrawables()) {
                JStyle style = new JStyle();
                if (styleConfig.labelStyle.fill != null) {
                    try {
                        style.setColor(Color.parseColor(styleConfig.labelStyle.fill));
                    } catch (IllegalArgumentException e) {
                        Log.e("JMap Error", styleConfig.labelStyle.fill + " is an invalid color, defaulting to Black. Follow format: #FF00FF");
                        styleConfig.labelStyle.fill = "#000000";
                        style.setColor(Color.parseColor(styleConfig.labelStyle.fill));
                    }
                }
                if (styleConfig.labelStyle.fontFamily != null) {
                    // The font is used only when the created typeface is found in typefaces;
                    // otherwise the label keeps the default face.
                    Typeface typeface = Typeface.create(styleConfig.labelStyle.fontFamily, Typeface.NORMAL);
                    if (typefaces.contains(typeface)) {
                        style.setTypeFace(typeface);
                    }
                }
                style.setTextSize(20);
                style.setTextAlign(Paint.Align.CENTER);
                style.setAntiAlias(true);
                textDrawable.setStyle(style);
                JStyle backUpStyle = new JStyle();
                backUpStyle.set(style);
                backUpStyle.setStrokeColor(style.getStrokeColor());

                DefaultStyleManager.getInstance().setDefaultStyle(String.valueOf(textDrawable.getId()), mapLayer.getLayerName(), backUpStyle);
            }
        }
    }

    private void styleUnit(MapDrawable mapDrawable, JStyle newStyle, boolean updateSelected, int type) {
        if (mapDrawable != null && newStyle != null) {
            MapLayer mapLayer = mapDrawable.getMapLayer("Units");

            if (mapLayer != null) {
                JShapeDrawable[] shapeDrawables = mapLayer.getShapeDrawables();
                for (JShapeDrawable shapeDrawable : shapeDrawables) {
                    Object[] amenityID = shapeDrawable.getMetaData("data-unit");
                    boolean shouldStyle = false;
                    boolean isAmenity = false;
                    if (amenityID != null) {
                        for (Object oId : amenityID) {
                            // data-unit values must be Integers or the cast throws. activeVenue
                            // must be set once any unit carries this metadata.
                            if (oId != null && activeVenue.getDestinations().getById((Integer) oId) != null) {
                                isAmenity = true;
                            }
                        }
                    }
                    // Type 1 styles units linked to a destination, type 0 all other units.
                    if ((type == 1 && isAmenity) || (type == 0 && !isAmenity)) {
                        shapeDrawable.setStyle(newStyle);
                        shouldStyle = true;
                    }
                    // Only with updateSelected does newStyle also become the default the shape is
                    // restored to.
                    if (shouldStyle && updateSelected) {
                        DefaultStyleManager.getInstance().setShapeDrawableDefaultStyle(shapeDrawable.getId(), newStyle);
                    }
                }
                // The bitmap is refreshed once after all units are restyled.
                refreshUnitBitmap(mapDrawable);
                addBufferToRedraw();
            }
        }
    }

    public void applyDisplayModeToAllUnits() {
        applyDisplayModeToAllUnits(null);
    }

    public synchronized void applyDisplayModeToUnits(@NonNull JShapeDrawable[] units) {
        applyDisplayModeToUnits(units, null);
    }

    /**
     * Adds new text to a given unit.
     *
     * @param text     - this is the text you want to add to a given unit.
     * @param unit     - this is the unit that you want to insert text into.
     */
    public synchronized void addTextToUnit(@NonNull String text, @NonNull JShapeDrawable unit) {
        addTextToUnit(text, unit, null);
    }

    public synchronized void clearWayfindingPath() {
        for (MapDrawable mapDrawable : mapDrawables) {
            // Every map drawable must have a "Wayfind-Layer"; a null result here throws
            // NullPointerException. A redraw is requested once per drawable.
            mapDrawable.getMapLayer("Wayfind-Layer").clearAll();
            addBufferToRedraw();
        }
    }

    public synchronized void drawWayfindingPath(@NonNull PathPerFloor[] paths) {
        drawWayfindingPath(paths, null);
    }

    // Adds a custom shape to the map on the given layer.
    public synchronized void drawShapeOnMap(@NonNull Path path, @NonNull Map map, @NonNull JStyle style, @Nullable int id, @Nullable String className, @Nullable String layerName) {
        JShapeDrawable shape = new JShapeDrawable(path);
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        shape.setId(id);
        shape.setClassName((className == null) ? "n/a" : className);
        // The clip region uses the bounds truncated to ints, so left 10.7 and right 50.9 become 10
        // and 50. Fractional edges of the path fall outside the region.
        shape.getPathRegion().setPath(path, new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom));
        RectF bounds = new RectF(shape.getPathRegion().getBounds());
        shape.setBounds(bounds);
        shape.setClipped(false);
        shape.setStyle(style);

        // The shape is added with a zero offset, so the path's own coordinates place it. A missing
        // layer name defaults to "custom_layer".
        addComponent(shape, map, new PointF(0, 0), (layerName == null) ? "custom_layer" : layerName);
    }

    /**
     * When you have an image that you want to add to a given unit. You must pass an SVG.
     * <p>
     * Note: The unit ID must be specifically included in the LBox (column named: waypoint-lbox) and Waypoint (column named: waypoint-unit). Please make sure that is included in all your waypoints & lboxes.
     *
     * @param image - an SVG file.
     * @param unit  - the unit that you want to insert the image into.
     */
    public synchronized void addImageToUnit(@NonNull String image, @NonNull JShapeDrawable unit) {
        // Null arguments and a missing map view return silently. Work is done only on
        // currentMapDrawable.
        if (image == null || unit == null) return;
        if (getMapView() == null) return;

        MapLayer mapLayer = currentMapDrawable.getMapLayer("LBox");
        if (mapLayer == null) return;

        // The image layer is created on first use and reused afterwards.
        MapLayer userMapLayer = currentMapDrawable.getMapLayer("Image-Unit-Labels");
        if (userMapLayer == null) {
            userMapLayer = new MapLayer("Image-Unit-Labels");
            currentMapDrawable.addMapLayer(userMapLayer);
        }

        // Both metadata entries must be stored as Integer[]; any other array type makes the cast
        // throw ClassCastException.
        Integer[] unitIDs = (Integer[]) unit.getMetaData("waypoint-unit");
        for (JShapeDrawable shape : mapLayer.getShapeDrawables()) {
            Integer[] lboxIDs = (Integer[]) shape.getMetaData("waypoint-lbox");

            // A unit and an LBox match when any of the unit's ids equals any of the box's ids.
            if (unitIDs != null && lboxIDs != null) {
                for (int unitID : unitIDs) {
                    for (int lboxID : lboxIDs) {
                        if (unitID == lboxID) {
                            try {
                                // The image is centred on the LBox, so x 100 with width 40 gives
                                // 120.
                                float x = shape.getX() + shape.getWidth() / 2.0F;
                                float y = shape.getY() + shape.getHeight() / 2.0F;

                                // Remove the old.
                                JBitmapDrawable[] drawables = userMapLayer.getBitmapDrawables();
                                // An image already sitting at exactly this centre is removed, so
                                // calling again for the same unit replaces the image instead of
                                // stacking a second one. Only the first such image is removed.
                                for (JDrawable drawable : drawables) {
                                    if (drawable.getX() == x && drawable.getY() == y) {
                                        userMapLayer.removeComponent(drawable);
                                        break;
                                    }
                                }

                                List<c_2.m0> entries = c_2.c;
                                e_2 parser = new e_2();

                                Picture vectorPic = parser.e(new ByteArrayInputStream(image.getBytes())).h();
                                PictureDrawable vectorDrawable = new PictureDrawable(vectorPic);

                                // Create an empty bitmap - you already know the size of the required bitmap.
                                Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth() / JMemoryManager.getInstance().getQualityFactor(),
                                        vectorDrawable.getIntrinsicHeight() / JMemoryManager.getInstance().getQualityFactor(),
                                        Bitmap.Config.ARGB_8888);

                                Canvas canvas = new Canvas(bitmap);
                                float bitmapWidth = vectorDrawable.getIntrinsicWidth() / JMemoryManager.getInstance().getQualityFactor();
                                float bitmapHeight = vectorDrawable.getIntrinsicHeight() / JMemoryManager.getInstance().getQualityFactor();
                                RectF bitmapBounds = new RectF(0, 0, bitmapWidth, bitmapHeight);

                                // The picture is scaled into the reduced bounds, so the SVG is
                                // drawn smaller by the quality factor rather than cropped.
                                canvas.drawPicture(vectorDrawable.getPicture(), bitmapBounds);
                                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, outStream);
                                JDrawable jDrawable = new JBitmapDrawable(bitmap);
                                // The image keeps the matched unit id and LBox shape, so it can be
                                // traced back to both.
                                jDrawable.setMetaData("waypoint-unit", new Integer[]{unitID});
                                jDrawable.setMetaData("lbox-shape", new JShapeDrawable[]{shape});

                                jDrawable.setX(x);
                                jDrawable.setY(y);

                                userMapLayer.addComponent(jDrawable);
                                // Only the first matching LBox receives the image. If the SVG
                                // fails to parse, the error is logged and the loops go on to the
                                // next match.
                                return;
                            } catch (SVGParseException e) {
                                Log.e("JMap Error", String.valueOf(e));
                            }
                        }
                    }
                }
            }
        }
    }

    public synchronized void addMovingObject(@NonNull MovingObject movingObject, @NonNull Map map, @NonNull PointF coordinates, @NonNull String wayfindingLayer) {
        // Null arguments are ignored silently despite the annotations.
        if (movingObject != null && map != null && coordinates != null && wayfindingLayer != null) {
            addComponent(movingObject, map, coordinates, wayfindingLayer);
        }
    }

    public synchronized void addComponent(@NonNull View component, @NonNull Map map, @NonNull Waypoint waypoint) {
        // Components placed at a waypoint always go on the "Components" layer.
        addComponent(component, map, waypoint, "Components");
    }

    @Deprecated
    public void convertCoordinate(PointF point, String currentLevelId, String destinationLevelId) {
        Utilities.convertCoordinate(point, currentLevelId, destinationLevelId, activeVenue);
    }

    public synchronized void enableLayerInteractivity(@NonNull String layerName) {
        // Null or empty layer names are ignored.
        if (layerName != null && !layerName.isEmpty()) {
            enableOrDisableLayerInteractivity(layerName, true);
        }
    }

    public synchronized void disableLayerInteractivity(@NonNull String layerName) {
        if (layerName != null && !layerName.isEmpty()) {
            enableOrDisableLayerInteractivity(layerName, false);
        }
    }

    public synchronized void disablePanGestures() {
        // Without a map view this does nothing. Nothing here re-enables the gesture.
        if (getMapView() == null) return;
        stage.getMapView().setPanEnabled(false);
    }

    public synchronized void disableScaleGestures() {
        if (getMapView() == null) return;
        stage.getMapView().setScaleEnabled(false);
    }

    public synchronized void disableRotationGestures() {
        if (getMapView() == null) return;
        stage.getMapView().setRotateEnabled(false);
    }

    public void clearMapDrawables() {
        // The list is final, so it is emptied in place; currentMapDrawable is left as it was.
        mapDrawables.clear();
    }

    public void addMapDrawable(MapDrawable mapDrawable) {
        // Neither null nor duplicate drawables are rejected.
        this.mapDrawables.add(mapDrawable);
    }
}
