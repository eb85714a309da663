package com.zentario.jmapandroidsdk.rendering_engine;

import android.view.View;

import com.zentario.jmapandroidsdk.jcontroller.JController;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JBitmapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JTextDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JWayfindDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.MovingObject;

import java.util.HashSet;

/**
 * The layer is a named collection of drawable objects, views and moving objects.
 */

@SuppressWarnings({"UnusedReturnValue", "unused"})
public class MapLayer {

    // Names passed to the constructor. MapLayer does not check that a name is one of these.
    public static final String Layer_Components = "Components";
    public static final String Layer_CustomArtLayer1 = "CustomArtLayer-1";
    public static final String Layer_CustomArtLayer2 = "CustomArtLayer-2";
    public static final String Layer_CustomArtLayer3 = "CustomArtLayer-3";
    public static final String Layer_CustomArtLayer4 = "CustomArtLayer-4";
    public static final String Layer_CustomArtLayer5 = "CustomArtLayer-5";
    public static final String Layer_CustomArtLayer6 = "CustomArtLayer-6";
    public static final String Layer_Streets_Major = "Streets-Major";
    public static final String Layer_Streets_Minor = "Streets-Minor";
    public static final String Layer_Streets_SmallAlleys = "Streets-SmallAlleys";
    public static final String Layer_Background = "Background";
    public static final String Layer_Corridor = "Corridor-Indoor";
    public static final String Layer_Interior_Parking_Lots = "Interior-ParkingLots";
    public static final String Layer_Mall_Boundary = "Mall-Boundary";
    public static final String Layer_Obstacles = "Obstacles";
    public static final String Layer_Stairs = "Stairs";
    public static final String Layer_Units = "Units";
    public static final String Layer_Escalators = "Escalators";
    public static final String Layer_Restrooms = "Restrooms";
    public static final String Layer_Parking_Lots = "Parking-Lots";
    public static final String Layer_Kiosks = "Kiosks";
    public static final String Layer_Elevators = "Elevators";
    public static final String Layer_Image_Unit_Labels = "Image-Unit-Labels";
    public static final String Layer_Image_Map_Labels = "Image-Map-Labels";
    public static final String Layer_Text_Unit_Labels = "Text-Unit-Labels";
    public static final String Layer_Text_Map_Labels = "Text-Map-Labels";
    public static final String Layer_Amenity_Icons = "Amenities";
    public static final String Layer_LBox = "LBox";
    public static final String Layer_Wayfind = "Wayfind-Layer";
    public static final String Layer_Moving_Objects = "Moving-Objects";
    public static final String Layer_Path_Type_Icons = "Path-Types";

    // May be null. getLayerName then returns null.
    private String layerName;
    // Each component kind has its own set, and each set is its own lock. Work on one kind does not
    // wait on another. HashSet keeps one entry per equal object, so adding the same component
    // twice stores it once.
    private final HashSet<JIconDrawable> iconDrawables;
    private final HashSet<JBitmapDrawable> bitmapDrawables;
    private final HashSet<JShapeDrawable> shapeDrawables;
    private final HashSet<JTextDrawable> textDrawables;
    private final HashSet<JWayfindDrawable> wayfindDrawables;
    private final HashSet<View> views;
    private final HashSet<MovingObject> movingObjects;
    // JDrawables that are none of the specific drawable types above get added to this set.
    private final HashSet<JDrawable> customDrawables;

    // These three fields have no locking; only the component sets are guarded.
    private int zIndex;
    private boolean isVisible;
    private boolean isInteractive;

    public MapLayer(String layerName) {

        this.layerName = layerName;
        iconDrawables = new HashSet<>();
        bitmapDrawables = new HashSet<>();
        shapeDrawables = new HashSet<>();
        textDrawables = new HashSet<>();
        wayfindDrawables = new HashSet<>();
        views = new HashSet<>();
        movingObjects = new HashSet<>();
        customDrawables = new HashSet<>();

        // Defaults
        zIndex = 0;
        isVisible = true;
        // A new layer is visible and at z index 0, but is not interactive until
        // setInteractive(true).
        isInteractive = false;
    }

    // Each helper locks only the one set it changes.
    private void addBitmapDrawable(JBitmapDrawable bitmapDrawable) {
        synchronized (bitmapDrawables) {
            bitmapDrawables.add(bitmapDrawable);
        }
    }

    private void addCustomDrawable(JDrawable drawable) {
        synchronized (customDrawables) {
            customDrawables.add(drawable);
        }
    }

    private void addIconDrawable(JIconDrawable iconDrawable) {
        synchronized (iconDrawables) {
            iconDrawables.add(iconDrawable);
        }
    }

    private void addMovingObject(MovingObject movingObject) {
        synchronized (movingObjects) {
            movingObjects.add(movingObject);
        }
    }

    private void addShapeDrawable(JShapeDrawable shapeDrawable) {
        synchronized (shapeDrawables) {
            shapeDrawables.add(shapeDrawable);
        }
    }

    private void addTextDrawable(JTextDrawable textDrawable) {
        synchronized (textDrawables) {
            textDrawables.add(textDrawable);
        }
    }

    private void addView(View view) {
        synchronized (views) {
            views.add(view);
        }
    }

    private void addWayfindDrawable(JWayfindDrawable wayfindDrawable) {
        synchronized (wayfindDrawables) {
            wayfindDrawables.add(wayfindDrawable);
        }
    }

    // Removing an object that is not in the set does nothing.
    private void removeBitmapDrawable(JBitmapDrawable bitmapDrawable) {
        synchronized (bitmapDrawables) {
            bitmapDrawables.remove(bitmapDrawable);
        }
    }

    private void removeCustomDrawable(JDrawable drawable) {
        synchronized (customDrawables) {
            customDrawables.remove(drawable);
        }
    }

    private void removeIconDrawable(JIconDrawable iconDrawable) {
        synchronized (iconDrawables) {
            iconDrawables.remove(iconDrawable);
        }
    }

    private void removeMovingObject(MovingObject movingObject) {
        synchronized (movingObjects) {
            movingObjects.remove(movingObject);
        }
    }

    private void removeShapeDrawable(JShapeDrawable shapeDrawable) {
        synchronized (shapeDrawables) {
            shapeDrawables.remove(shapeDrawable);
        }
    }

    private void removeTextDrawable(JTextDrawable textDrawable) {
        synchronized (textDrawables) {
            textDrawables.remove(textDrawable);
        }
    }

    private void removeView(View view) {
        synchronized (views) {
            views.remove(view);
        }
    }

    private void removeWayfindDrawable(JWayfindDrawable wayfindDrawable) {
        synchronized (wayfindDrawables) {
            wayfindDrawables.remove(wayfindDrawable);
        }
    }

    /**
     * Call this method to add a component to the layer
     * @param component a valid component object (JShapeDrawable, JIconDrawable, JTextDrawable,
     *                  JBitmapDrawable, JWayfindDrawable, MovingObject, View or other JDrawable)
     */
    public void addComponent(Object component) {

        // The first matching type wins, so an object matching several types is stored in only one
        // set. JDrawable is checked last, so customDrawables only gets drawables of none of the
        // kinds above. null and objects of other types are ignored.
        if(component instanceof JShapeDrawable) {
            addShapeDrawable((JShapeDrawable) component);
        }
        else if(component instanceof JIconDrawable) {
            addIconDrawable((JIconDrawable) component);
        }
        else if(component instanceof JTextDrawable) {
            addTextDrawable((JTextDrawable) component);
        }
        else if(component instanceof JBitmapDrawable) {
            addBitmapDrawable((JBitmapDrawable) component);
        }
        else if(component instanceof JWayfindDrawable) {
            addWayfindDrawable((JWayfindDrawable) component);
        }
        else if(component instanceof MovingObject) {
            addMovingObject((MovingObject) component);
        }
        else if(component instanceof View) {
            addView((View) component);
        }
        else if(component instanceof JDrawable) {
            addCustomDrawable((JDrawable) component);
        }

        // A redraw is requested even when nothing was stored.
        JController.addBufferToRedraw();
    }

    /**
     * Removes all components from the layer
     */
    public void clearAll() {
        // The sets are cleared one lock at a time. A reader running at the same moment can see
        // some sets already empty and others not yet.
        synchronized (iconDrawables) {
            iconDrawables.clear();
        }
        synchronized (bitmapDrawables) {
            bitmapDrawables.clear();
        }
        synchronized (shapeDrawables) {
            shapeDrawables.clear();
        }
        synchronized (textDrawables) {
            textDrawables.clear();
        }
        synchronized (wayfindDrawables) {
            wayfindDrawables.clear();
        }
        synchronized (movingObjects) {
            movingObjects.clear();
        }
        synchronized (views) {
            views.clear();
        }
        synchronized (customDrawables) {
            customDrawables.clear();
        }

        JController.addBufferToRedraw();
    }

    /**
     * Removes all bitmap drawables from the layer
     */
    public void clearBitmapDrawables() {
        synchronized (bitmapDrawables) {
            bitmapDrawables.clear();
        }

        JController.addBufferToRedraw();
    }

    /**
     * Removes all custom drawables from the layer
     */
    public void clearCustomDrawables() {
        synchronized (customDrawables) {
            customDrawables.clear();
        }

        JController.addBufferToRedraw();
    }

    /**
     * Removes all icon drawables from the layer
     */
    public void clearIconDrawables() {
        synchronized (iconDrawables) {
            iconDrawables.clear();
        }

        JController.addBufferToRedraw();
    }

    /**
     * Removes all moving objects from the layer
     */
    public void clearMovingObjects() {
        synchronized (movingObjects) {
            movingObjects.clear();
        }

        JController.addBufferToRedraw();
    }

    /**
     * Removes all shape drawables from the layer
     */
    public void clearShapeDrawables() {
        // Unlike most clear methods, this one does not call JController.addBufferToRedraw.
        synchronized (shapeDrawables) {
            shapeDrawables.clear();
        }
    }

    /**
     * Removes all text drawables from the layer
     */
    public void clearTextDrawables() {
        synchronized (textDrawables) {
            textDrawables.clear();
        }

        JController.addBufferToRedraw();
    }

    /**
     * Removes all view components from the layer
     */
    public void clearViews() {
        synchronized (views) {
            views.clear();
        }

        JController.addBufferToRedraw();
    }

    /**
     * Removes all wayfind drawables from the layer
     */
    public void clearWayfindDrawables() {
        // Like clearShapeDrawables, this does not call JController.addBufferToRedraw.
        synchronized (wayfindDrawables) {
            wayfindDrawables.clear();
        }
    }

    /**
     * Gets the layer's bitmap drawables
     * @return the layer's bitmap drawables in a JBitmapDrawable array
     */
    public JBitmapDrawable[] getBitmapDrawables() {
        // toArray copies under the lock, so callers can iterate the result while other threads add
        // or remove. The order is whatever HashSet iteration gives.
        synchronized (bitmapDrawables) {
            return bitmapDrawables.toArray(new JBitmapDrawable[bitmapDrawables.size()]);
        }
    }

    /**
     * Gets the layer's custom drawables
     *
     * @return the layer's custom drawables as a HashSet<JDrawable>
     */
    public HashSet<JDrawable> getCustomDrawables() {
        // Returns the live set, not a copy. The lock is released on return, so callers that
        // iterate it must synchronize on the returned set to keep out concurrent add and remove.
        // Changes made through it request no redraw.
        synchronized (customDrawables) {
            return customDrawables;
        }
    }

    /**
     * Gets the layer's icon drawables
     * @return the layer's icon drawables in a JIconDrawable array
     */
    public JIconDrawable[] getIconDrawables() {
        synchronized (iconDrawables) {
            return iconDrawables.toArray(new JIconDrawable[iconDrawables.size()]);
        }
    }

    /**
     * Gets the layer's name
     * @return the name of the layer if set, null otherwise
     */
    public String getLayerName() {
        return layerName;
    }

    /**
     * Gets the layer's moving objects
     * @return the layer's moving objects
     */
    public HashSet<MovingObject> getMovingObjects() {
        // Returns the live set, with the same locking rule as getCustomDrawables.
        synchronized (movingObjects) {
            return movingObjects;
        }
    }

    /**
     * Gets the layer's shape drawables
     * @return the layer's shape drawables in a JShapeDrawable array
     */
    public JShapeDrawable[] getShapeDrawables() {
        synchronized (shapeDrawables) {
            return shapeDrawables.toArray(new JShapeDrawable[shapeDrawables.size()]);
        }
    }

    /**
     * Gets the layer's text drawables
     * @return the layer's text drawables in a JTextDrawable array
     */
    public JTextDrawable[] getTextDrawables() {
        synchronized (textDrawables) {
            return textDrawables.toArray(new JTextDrawable[textDrawables.size()]);
        }
    }

    /**
     * Gets the layer's view components
     * @return the layer's view components in a View array
     */
    public View[] getViews() {
        synchronized (views) {
            return views.toArray(new View[views.size()]);
        }
    }

    /**
     * Gets the layer's wayfind drawables
     * @return the layer's wayfind drawables in a JWayfindDrawable array
     */
    public JWayfindDrawable[] getWayfindDrawables() {
        synchronized (wayfindDrawables) {
            return wayfindDrawables.toArray(new JWayfindDrawable[wayfindDrawables.size()]);
        }
    }

    /**
     * Gets the z index of the layer
     * @return the z index of the layer
     */
    public int getzIndex() {
        return zIndex;
    }

    /**
     * Is the layer interactive
     * @return true if the layer is interactive, false otherwise
     */
    public boolean isInteractive() {
        return isInteractive;
    }

    /**
     * Is the layer visible
     * @return true if the layer is visible, false otherwise
     */
    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Call this method to remove a component from the layer
     * @param component a valid component object (JShapeDrawable, JIconDrawable, JTextDrawable,
     *                  JBitmapDrawable, JWayfindDrawable, MovingObject, View or other JDrawable)
     */
    public void removeComponent(Object component) {

        // This dispatch order must match addComponent. Otherwise an object would be searched for
        // in a different set from the one it was stored in.
        if(component instanceof JShapeDrawable) {
            removeShapeDrawable((JShapeDrawable) component);
        }
        else if(component instanceof JIconDrawable) {
            removeIconDrawable((JIconDrawable) component);
        }
        else if(component instanceof JTextDrawable) {
            removeTextDrawable((JTextDrawable) component);
        }
        else if(component instanceof JBitmapDrawable) {
            removeBitmapDrawable((JBitmapDrawable) component);
        }
        else if(component instanceof JWayfindDrawable) {
            removeWayfindDrawable((JWayfindDrawable) component);
        }
        else if(component instanceof MovingObject) {
            removeMovingObject((MovingObject) component);
        }
        else if(component instanceof View) {
            removeView((View) component);
        }
        else if(component instanceof JDrawable) {
            removeCustomDrawable((JDrawable) component);
        }

        // A redraw is requested even when nothing was removed.
        JController.addBufferToRedraw();
    }


    /**
     * Call this method to set if the layer is interactive.
     * @param interactive true if the layer is interactive, false otherwise
     */
    public void setInteractive(boolean interactive) {
        // No redraw is requested when this changes.
        isInteractive = interactive;
    }

    /**
     * Call this method to set the layer visible
     * @param visible true if the layer is visible, false otherwise
     */
    public void setVisible(boolean visible) {
        // No redraw is requested when this changes.
        isVisible = visible;
    }

    /**
     * Call this method to set the layer's zIndex.
     * @param zIndex a negative or positive integer
     */
    public void setzIndex(int zIndex) {
        // Any int is accepted, with no range check and no redraw request.
        this.zIndex = zIndex;
    }
}
