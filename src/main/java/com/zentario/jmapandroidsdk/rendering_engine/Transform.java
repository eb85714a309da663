/*
 * Holds a scale, a translation point and a rotation angle as a plain mutable value. The
 * no-argument constructor leaves scale and rotate at 0 and translate null, so a translation must
 * be set before its coordinates are read.
 */
package com.zentario.jmapandroidsdk.rendering_engine;

import android.graphics.PointF;

public class Transform {
    private float   scale;
    private PointF  translate;
    private float   rotate;

    {
        this.scale = 0;
        this.rotate = 0;
    }

    public float getRotate() {
        return rotate;
    }

    public float getScale() {
        return scale;
    }

    public PointF getTranslate() {
        return translate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setTranslate(PointF translate) {
        this.translate = translate;
    }

    public Transform() {
    }

    public Transform(float scale, PointF translate, float rotate) {
        this.scale = scale;
        this.translate = translate;
        this.rotate = rotate;
    }
}
