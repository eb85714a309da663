/*
 * Groups several shape drawables into one icon. draw paints the shapes in insertion order,
 * setVisible passes visibility to each one, and setIconStyle restyles them by class name. The icon
 * starts at scale 1, visible, heads-up and counter-scaled.
 */
package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Canvas;

import com.zentario.jmapandroidsdk.styles.JIconStyle;

import java.util.ArrayList;

public class JIconDrawable extends JDrawable {
    private                                         JIconStyle iconStyle;
    private                                         ArrayList<JShapeDrawable> shapeDrawables;
    private                                         int waypointId;


    public JIconDrawable () {
        init();
    }

    private void init() {
        // The list must exist before setVisible below runs, because the override iterates it.
        this.shapeDrawables = new ArrayList<>();

        setScale(1);
        setVisible(true);
        setHeadsUp(true);
        setCounterScale(true);
    }

    public void addShapeDrawable(JShapeDrawable shapeDrawable) {
        this.shapeDrawables.add(shapeDrawable);
    }

    @Override
    public void draw(Canvas canvas) {
        for (JShapeDrawable sd: shapeDrawables) {
            sd.draw(canvas);
        }
    }

    public JIconStyle getIconStyle() {
        return iconStyle;
    }

    public ArrayList<JShapeDrawable> getShapeDrawables() {
        return shapeDrawables;
    }

    @SuppressWarnings("unused")
    public int getWaypointId() {
        return waypointId;
    }

    public void setIconStyle(JIconStyle iconStyle) {
        this.iconStyle = iconStyle;

        // Update icon colour to reflect new style
        for (JShapeDrawable sd: shapeDrawables) {
            // A shape with no class name, or whose class has no entry in the icon style, keeps its
            // current style. Shapes added after this call are not restyled until it is called
            // again.
            if (sd.getClassName() != null &&
                    iconStyle.getStyle(sd.getClassName()) != null) {
                sd.setStyle(iconStyle.getStyle(sd.getClassName()));
            }
        }
    }

    public void setVisible(boolean visible) {
        super.setVisible(visible);

        for (JShapeDrawable sd: shapeDrawables) {
            sd.setVisible(visible);
        }
    }

    @SuppressWarnings("unused")
    public void setWaypointId(int waypointId) {
        this.waypointId = waypointId;
    }
}
