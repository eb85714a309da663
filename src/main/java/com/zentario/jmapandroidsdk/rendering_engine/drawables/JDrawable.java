package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.HashMap;

/**
 * The base of everything drawn on a map layer: position and size in map units, id and class
 * name from the SVG, visibility, scale and rotation, how it behaves as the map turns and zooms
 * (heads-up, flip heads-up, counter-scale), and metadata arrays read from the SVG's data-*
 * attributes.
 */
public class JDrawable {
    private int id;
    private String className;
    private float x;
    private float y;
    private float width;
    private float height;
    private RectF bounds = new RectF();
    private boolean visible = true;
    private float scale = 1;
    private float rotation;
    private boolean headsUp;
    private boolean flipHeadsUp;
    private boolean counterScale;
    private boolean clipped;
    private HashMap<String, Object[]> metaData = new HashMap<>();

    /**
     * Draws on the map canvas, in map units. Drawables with their own draw signature (moving
     * objects) leave this empty.
     */
    public void draw(Canvas canvas) {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public RectF getBounds() {
        return bounds;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /**
     * Heads-up drawables stay upright as the map rotates.
     */
    public boolean isHeadsUp() {
        return headsUp;
    }

    public void setHeadsUp(boolean headsUp) {
        this.headsUp = headsUp;
    }

    /**
     * Flip heads-up drawables turn over when the map's rotation would show them upside down.
     */
    public boolean isFlipHeadsUp() {
        return flipHeadsUp;
    }

    public void setFlipHeadsUp(boolean flipHeadsUp) {
        this.flipHeadsUp = flipHeadsUp;
    }

    /**
     * Counter-scaled drawables keep their size on screen as the map zooms.
     */
    public boolean isCounterScaling() {
        return counterScale;
    }

    public void setCounterScale(boolean counterScale) {
        this.counterScale = counterScale;
    }

    /**
     * Whether the drawable is cut to its region when drawn.
     */
    public void setClipped(boolean clipped) {
        this.clipped = clipped;
    }

    public Object[] getMetaData(String key) {
        return metaData.get(key);
    }

    public void setMetaData(String key, Object[] values) {
        metaData.put(key, values);
    }

    public HashMap<String, Object[]> getAllMetaData() {
        return metaData;
    }

    public void setAllMetaData(HashMap<String, Object[]> metaData) {
        this.metaData = metaData;
    }
}
