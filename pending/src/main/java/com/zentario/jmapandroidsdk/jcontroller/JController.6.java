package com.zentario.jmapandroidsdk.jcontroller;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;
import android.util.Log;

import androidx.annotation.NonNull;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.zentario.jmapandroidsdk.analytics_kit.AnalyticsEvent;
import com.zentario.jmapandroidsdk.analytics_kit.Data;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Amenity;
import com.zentario.jmapandroidsdk.components.Location;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.MapLabel;
import com.zentario.jmapandroidsdk.components.MapLabelInstance;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.jcore.JMemoryManager;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JBitmapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JTextDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.parsers.JMapParser;

import java.io.IOException;
import java.io.Serializable;
import java.util.Observable;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

public class JController extends Observable implements Serializable {
    // The active venue
    private ActiveVenue activeVenue;

    /**
     * Parse the svg file of a map
     *
     * @param map is the map to parse
     */
    private void parseMap(@NonNull final Map map) {
        // Builds one MapDrawable for the given map from its SVG and the venue's path types,
        // amenities and map labels, then adds it. Every layer and icon created here starts hidden
        // except the layers parsed from the map SVG and the three plain layers appended at the
        // end. If one of the caught exceptions is thrown, addMapDrawable is never reached and no
        // drawable is added for this map.
        final Data data = new Data();
        data.addEventData("mapId", String.valueOf(map.getId()));
        // The start event carries the map id so it can be paired with the success or failure event
        // sent below.
        t.c.a.c_2.b().d(new AnalyticsEvent("JMAP_ENGINE_PARSING_START", data));

        MapLayer imageLabelLayer;
        MapLayer textLabelLayer;
        MapLayer amenityLayer;
        MapLayer pathTypeLayer = null;

        float mapWidth;
        float mapHeight;

        boolean landscape;

        try {
            final JMapParser jMapParser = new JMapParser();

            // Clear sdk memory to restart the content clean
            jMapParser.parsedMap.groups.clear();
            jMapParser.parsedMap.styles.clear();

            jMapParser.parseMap(map.getSvg());

            mapWidth = map.getWidth();
            mapHeight = map.getHeight();
            landscape = activeVenue.isActive();

            final MapDrawable mapDrawable = new MapDrawable(mapWidth, mapHeight, landscape);
            mapDrawable.setId(map.getId());

            // Populate the map layers
            for (final JMapParser.Group topGroup : jMapParser.parsedMap.groups) {
                // The layer is named after the top group. Only the top group and its direct child
                // groups are passed in, all into this one layer.
                final MapLayer mapLayer = new MapLayer(topGroup.id);

                populateMapLayer(topGroup, mapLayer);

                for (final JMapParser.Group nestedGroup : topGroup.groups) {
                    populateMapLayer(nestedGroup, mapLayer);
                }

                mapDrawable.addMapLayer(mapLayer);
            }

            // Clear all content as we don't need anymore
            jMapParser.parsedMap.groups.clear();
            jMapParser.parsedMap.styles.clear();

            // Parse and configure path types
            for (final PathType pathType : this.activeVenue.getPathTypes().getAll()) {
                if (pathType.getSvg() != null) {
                    jMapParser.parseIcon(pathType.getSvg(), pathType.getId());
                }
            }

            // Temp matrix to transform svg paths to the correct position on the canvas
            final Matrix matrix = new Matrix();

            for (final PathType pathType : this.activeVenue.getPathTypes().getAll()) {
                for (final Location location : pathType.getLocations()) {
                    if (location.getMapId() != map.getId()) {
                        continue;
                    }

                    // The layer is created only when some location lies on this map. It can still
                    // end up empty if none of its waypoints are found, and it is added either way.
                    if (pathTypeLayer == null) {
                        pathTypeLayer = new MapLayer("Path-Types");
                    }

                    for (int wayPointId : location.getWaypointIds()) {
                        // Create new drawable
                        final JIconDrawable jIconDrawable = new JIconDrawable();
                        jIconDrawable.setVisible(false);
                        jIconDrawable.setId(pathType.getId());
                        jIconDrawable.setClassName(pathType.getName());
                        jIconDrawable.setWaypointId(wayPointId);

                        // Based on the wayPointId, set the drawables x and y position
                        // based on the size of the svg and position of the waypoint
                        final Waypoint waypoint = map.getWaypoints().getById(wayPointId);

                        // Only update X and Y if Waypoint exist
                        if (waypoint != null) {
                            // Find the group matching the path type svg
                            for (final JMapParser.Group group : jMapParser.parsedMap.groups) {
                                // The id is compared ignoring case. Every group with a matching id
                                // adds its shapes to the same icon.
                                if (group.id != null && group.id.equalsIgnoreCase(String.valueOf(pathType.getId()))) {
                                    for (final JShapeDrawable shapeDrawable : group.drawables) {
                                        final Path oldPath = shapeDrawable.getPath();
                                        // The copy is needed because the path is translated in
                                        // place below. Without it, the parsed icon path would be
                                        // shared by every waypoint, and each waypoint's
                                        // translation would be added onto the last.
                                        final Path pathCopy = new Path(oldPath);
                                        final JShapeDrawable shapeDrawableDup = new JShapeDrawable(pathCopy);

                                        shapeDrawableDup.setStyle(shapeDrawable.getStyle());
                                        shapeDrawableDup.setX(shapeDrawable.getX());
                                        shapeDrawableDup.setY(shapeDrawable.getY());
                                        shapeDrawableDup.setWidth(shapeDrawable.getWidth());
                                        shapeDrawableDup.setHeight(shapeDrawable.getHeight());
                                        shapeDrawableDup.setBounds(shapeDrawable.getBounds());
                                        shapeDrawableDup.setPathRegion(shapeDrawable.getPathRegion());
                                        shapeDrawableDup.setClosePath(shapeDrawable.getClosePath());
                                        shapeDrawableDup.setClassName(shapeDrawable.getClassName());
                                        shapeDrawableDup.setId(shapeDrawable.getId());
                                        shapeDrawableDup.setHeadsUp(shapeDrawable.isHeadsUp());
                                        shapeDrawableDup.setRotation(shapeDrawable.getRotation());
                                        shapeDrawableDup.setAllMetaData(shapeDrawable.getAllMetaData());

                                        // Icon size is the largest shape width and the largest
                                        // shape height, taken separately. Shapes of 20x10 and
                                        // 12x16 give an icon of 20x16.
                                        if (shapeDrawable.getBounds().width() > jIconDrawable.getWidth()) {
                                            jIconDrawable.setWidth(shapeDrawable.getBounds().width());
                                        }

                                        if (shapeDrawable.getBounds().height() > jIconDrawable.getHeight()) {
                                            jIconDrawable.setHeight(shapeDrawable.getBounds().height());
                                        }

                                        jIconDrawable.addShapeDrawable(shapeDrawableDup);
                                    }
                                }
                            }

                            matrix.reset();
                            // Reset is needed because this matrix is reused for every icon and
                            // label. Without it, translations would pile up. The translation puts
                            // the icon's box centred on the waypoint. A waypoint at (100, 50) with
                            // a 20x16 icon moves every shape by (90, 42).
                            matrix.postTranslate(waypoint.getCoordinates()[0] - (jIconDrawable.getWidth() / 2f), waypoint.getCoordinates()[1] - (jIconDrawable.getHeight() / 2f));

                            // Set shape paths
                            for (final JShapeDrawable shapeDrawable : jIconDrawable.getShapeDrawables()) {
                                shapeDrawable.getPath().transform(matrix);
                            }

                            // Center the drawable
                            jIconDrawable.setX(waypoint.getCoordinates()[0] - (jIconDrawable.getWidth() / 2f));
                            jIconDrawable.setY(waypoint.getCoordinates()[1] - (jIconDrawable.getHeight() / 2f));
                            // With the example above the bounds are (90, 42, 110, 58).
                            jIconDrawable.setBounds(new RectF(jIconDrawable.getX(), jIconDrawable.getY(), jIconDrawable.getX() + jIconDrawable.getWidth(), jIconDrawable.getY() + jIconDrawable.getHeight()));

                            pathTypeLayer.addComponent(jIconDrawable);
                        }
                    }
                }
            }

            // Path type groups are cleared so that an amenity whose id equals a path type id
            // cannot pick up the path type shapes.
            jMapParser.parsedMap.groups.clear();
            jMapParser.parsedMap.styles.clear();

            // Parse and configure amenities
            for (final Amenity amenity : this.activeVenue.getAmenities().getAll()) {
                if (amenity.getSvg() != null) {
                    jMapParser.parseIcon(amenity.getSvg(), amenity.getId());
                }
            }

            // Amenities repeat the path type steps against the icon groups parsed just above.
            amenityLayer = null;

            for (final Amenity amenity : this.activeVenue.getAmenities().getAll()) {
                for (final Location location : amenity.getLocations()) {
                    if (location.getMapId() != map.getId()) {
                        continue;
                    }

                    if (amenityLayer == null) {
                        amenityLayer = new MapLayer("Amenities");
                    }

                    for (int wayPointId : location.getWaypointIds()) {
                        // Create new drawable
                        final JIconDrawable jIconDrawable = new JIconDrawable();
                        jIconDrawable.setVisible(false);
                        jIconDrawable.setId(amenity.getId());
                        jIconDrawable.setClassName(amenity.getName());
                        jIconDrawable.setWaypointId(wayPointId);

                        // Based on the wayPointId, set the drawables x and y position
                        // based on the size of the svg and position of the waypoint
                        final Waypoint waypoint = map.getWaypoints().getById(wayPointId);

                        // Only update X and Y if Waypoint exist
                        if (waypoint != null) {
                            // Find the group matching the amenity svg
                            for (final JMapParser.Group group : jMapParser.parsedMap.groups) {
                                if (group.id != null && group.id.equalsIgnoreCase(String.valueOf(amenity.getId()))) {
                                    for (final JShapeDrawable shapeDrawable : group.drawables) {
                                        final Path oldPath = shapeDrawable.getPath();
                                        final Path pathCopy = new Path(oldPath);
                                        final JShapeDrawable shapeDrawableDup = new JShapeDrawable(pathCopy);

                                        shapeDrawableDup.setStyle(shapeDrawable.getStyle());
                                        shapeDrawableDup.setX(shapeDrawable.getX());
                                        shapeDrawableDup.setY(shapeDrawable.getY());
                                        shapeDrawableDup.setWidth(shapeDrawable.getWidth());
                                        shapeDrawableDup.setHeight(shapeDrawable.getHeight());
                                        shapeDrawableDup.setBounds(shapeDrawable.getBounds());
                                        shapeDrawableDup.setPathRegion(shapeDrawable.getPathRegion());
                                        shapeDrawableDup.setClosePath(shapeDrawable.getClosePath());
                                        shapeDrawableDup.setClassName(shapeDrawable.getClassName());
                                        shapeDrawableDup.setId(shapeDrawable.getId());
                                        shapeDrawableDup.setHeadsUp(shapeDrawable.isHeadsUp());
                                        shapeDrawableDup.setRotation(shapeDrawable.getRotation());
                                        shapeDrawableDup.setAllMetaData(shapeDrawable.getAllMetaData());

                                        if (shapeDrawable.getBounds().width() > jIconDrawable.getWidth()) {
                                            jIconDrawable.setWidth(shapeDrawable.getBounds().width());
                                        }

                                        if (shapeDrawable.getBounds().height() > jIconDrawable.getHeight()) {
                                            jIconDrawable.setHeight(shapeDrawable.getBounds().height());
                                        }

                                        jIconDrawable.addShapeDrawable(shapeDrawableDup);
                                    }
                                }
                            }

                            matrix.reset();
                            matrix.postTranslate(waypoint.getCoordinates()[0] - (jIconDrawable.getWidth() / 2f), waypoint.getCoordinates()[1] - (jIconDrawable.getHeight() / 2f));

                            // Set shape paths
                            for (final JShapeDrawable shapeDrawable : jIconDrawable.getShapeDrawables()) {
                                shapeDrawable.getPath().transform(matrix);
                            }

                            // Center the drawable
                            jIconDrawable.setX(waypoint.getCoordinates()[0] - (jIconDrawable.getWidth() / 2f));
                            jIconDrawable.setY(waypoint.getCoordinates()[1] - (jIconDrawable.getHeight() / 2f));
                            jIconDrawable.setBounds(new RectF(jIconDrawable.getX(), jIconDrawable.getY(), jIconDrawable.getX() + jIconDrawable.getWidth(), jIconDrawable.getY() + jIconDrawable.getHeight()));

                            // Add drawable to layer
                            amenityLayer.addComponent(jIconDrawable);
                        }
                    }
                }
            }

            textLabelLayer = null;

            for (final MapLabel mapLabel : this.activeVenue.getMapLabels().getWithoutImage()) {
                for (final MapLabelInstance mapLabelInstance : mapLabel.getMapLabelInstances().getAll()) {
                    // An instance marked for all levels is placed on every map, whatever its map
                    // id.
                    if (mapLabelInstance.getMapId() != map.getId() && !mapLabelInstance.getAllLevels()) {
                        continue;
                    }

                    if (textLabelLayer == null) {
                        textLabelLayer = new MapLayer("Text-Map-Labels");
                    }

                    final JTextDrawable jTextDrawable = new JTextDrawable(mapLabel.getName());
                    jTextDrawable.setVisible(false);

                    jTextDrawable.setX(mapLabelInstance.getPosition()[0]);
                    jTextDrawable.setY(mapLabelInstance.getPosition()[1]);

                    if (mapLabelInstance.getRotation() != 0) {
                        jTextDrawable.setRotation(mapLabelInstance.getRotation());
                    }

                    final Rect boundsSourceInPixels = new Rect();
                    // The text is measured with the drawable's own style. The rect is relative to
                    // the text origin, so its top is normally negative.
                    jTextDrawable.getStyle().getTextBounds(jTextDrawable.getText(), 0, jTextDrawable.getText().length(), boundsSourceInPixels);
                    jTextDrawable.setBounds(new RectF(boundsSourceInPixels));

                    matrix.reset();
                    // Width and height are ints here, so halving rounds down. Measured bounds of
                    // (0, -12, 40, 3) have width 40 and height 15, which shift the rect by (x -
                    // 20, y + 7). It is then rotated about the label position.
                    matrix.postTranslate(jTextDrawable.getX() - (boundsSourceInPixels.width() / 2), jTextDrawable.getY() + (boundsSourceInPixels.height() / 2));
                    matrix.postRotate(mapLabelInstance.getRotation(), jTextDrawable.getX(), jTextDrawable.getY());
                    // mapRect writes the result into the rect returned by getBounds. After a
                    // rotation that is not a multiple of 90 degrees, the result is the
                    // axis-aligned box enclosing the rotated rect.
                    matrix.mapRect(jTextDrawable.getBounds());

                    textLabelLayer.addComponent(jTextDrawable);
                }
            }

            imageLabelLayer = null;

            for (final MapLabel mapLabel : this.activeVenue.getMapLabels().getWithImage()) {
                for (final MapLabelInstance mapLabelInstance : mapLabel.getMapLabelInstances().getAll()) {
                    if (mapLabelInstance.getMapId() != map.getId() && !mapLabelInstance.getAllLevels()) {
                        continue;
                    }

                    if (imageLabelLayer == null) {
                        imageLabelLayer = new MapLayer("Image-Map-Labels");
                    }

                    try {
                        // The SVG is parsed again for every instance of the same label. A parse
                        // failure skips only this instance, and the layer has already been
                        // created.
                        final PictureDrawable pictureDrawable = new PictureDrawable(SVG.getFromString(mapLabel.getSvg()).renderToPicture());

                        // Bitmap size is the SVG's intrinsic size divided by the quality factor. A
                        // 300x120 SVG with a factor of 2 gives a 150x60 bitmap.
                        final Bitmap bitmap = Bitmap.createBitmap(
                                pictureDrawable.getIntrinsicWidth() / JMemoryManager.getInstance().getQualityFactor(),
                                pictureDrawable.getIntrinsicHeight() / JMemoryManager.getInstance().getQualityFactor(),
                                Bitmap.Config.ARGB_8888);

                        final Canvas canvas = new Canvas(bitmap);
                        final RectF bounds = new RectF(0, 0,
                                pictureDrawable.getIntrinsicWidth() / JMemoryManager.getInstance().getQualityFactor(),
                                pictureDrawable.getIntrinsicHeight() / JMemoryManager.getInstance().getQualityFactor()
                        );
                        // The picture is scaled into the bitmap-sized bounds, so the whole label
                        // is drawn at the reduced size.
                        canvas.drawPicture(pictureDrawable.getPicture(), bounds);

                        final JBitmapDrawable jBitmapDrawable = new JBitmapDrawable(bitmap);
                        jBitmapDrawable.setVisible(false);

                        jBitmapDrawable.setX(mapLabelInstance.getPosition()[0]);
                        jBitmapDrawable.setY(mapLabelInstance.getPosition()[1]);

                        // Bounds are centred on the label position. A 150x60 bitmap at (400, 200)
                        // gives (325, 170, 475, 230).
                        float left = jBitmapDrawable.getX() - (jBitmapDrawable.getBitmap().getWidth() / 2);
                        float top = jBitmapDrawable.getY() - (jBitmapDrawable.getBitmap().getHeight() / 2);
                        float right = jBitmapDrawable.getX() + (jBitmapDrawable.getBitmap().getWidth() / 2);
                        float bottom = jBitmapDrawable.getY() + (jBitmapDrawable.getBitmap().getHeight() / 2);

                        jBitmapDrawable.setBounds(new RectF(left, top, right, bottom));

                        // Rotation is stored only when it is non-zero. These bounds are left
                        // unrotated, unlike the text label bounds.
                        if (mapLabelInstance.getRotation() != 0) {
                            jBitmapDrawable.setRotation(mapLabelInstance.getRotation());
                        }

                        imageLabelLayer.addComponent(jBitmapDrawable);
                    } catch (SVGParseException e) {
                        Log.e("JMap Error", e.toString());
                    }
                }
            }

            // Disable background layer
            if (mapDrawable.getMapLayer("Background") != null) {
                mapDrawable.getMapLayer("Background").setVisible(false);
            }

            // Disable LBox layer
            if (mapDrawable.getMapLayer("LBox") != null) {
                mapDrawable.getMapLayer("LBox").setVisible(false);
            }

            // Add Wayfind layer
            mapDrawable.addMapLayer(new MapLayer("Wayfind-Layer"));

            // Add Text Label layer
            if (textLabelLayer != null) {
                // Label, path type and amenity layers are added hidden.
                textLabelLayer.setVisible(false);
                mapDrawable.addMapLayer(textLabelLayer);
            }

            // Add Image Label layer
            if (imageLabelLayer != null) {
                imageLabelLayer.setVisible(false);
                mapDrawable.addMapLayer(imageLabelLayer);
            }

            // Add Path Types layer
            if (pathTypeLayer != null) {
                pathTypeLayer.setVisible(false);
                mapDrawable.addMapLayer(pathTypeLayer);
            }

            // Add Amenities layer
            if (amenityLayer != null) {
                amenityLayer.setVisible(false);
                mapDrawable.addMapLayer(amenityLayer);
            }

            // Add Renderable Components layer
            mapDrawable.addMapLayer(new MapLayer("Components"));

            // Add Moving Objects layer
            mapDrawable.addMapLayer(new MapLayer("Moving-Objects"));

            // Add map drawable
            addMapDrawable(mapDrawable);

            final Data successData = new Data();
            successData.addEventData("mapId", String.valueOf(map.getId()));
            t.c.a.c_2.b().d(new AnalyticsEvent("JMAP_ENGINE_PARSING_SUCCESS", successData));
        } catch (XmlPullParserException e) {
            // Only XML pull and IO failures produce a failure event. The other three exceptions
            // are only printed.
            final Data failedData = new Data();
            failedData.addEventData("mapId", String.valueOf(map.getId()));
            failedData.addEventData("error", e.toString());
            t.c.a.c_2.b().d(new AnalyticsEvent("JMAP_ENGINE_PARSING_FAILED", failedData));
            e.printStackTrace();
        } catch (IOException e) {
            final Data failedData = new Data();
            failedData.addEventData("mapId", String.valueOf(map.getId()));
            failedData.addEventData("error", e.toString());
            t.c.a.c_2.b().d(new AnalyticsEvent("JMAP_ENGINE_PARSING_FAILED", failedData));
            e.printStackTrace();
        } catch (TransformerException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

}
