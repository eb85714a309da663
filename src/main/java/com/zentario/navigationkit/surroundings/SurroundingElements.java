package com.zentario.navigationkit.surroundings;

/**
 * The shapes and icons in view for an instruction, each nearest first.
 */
public class SurroundingElements {
    private SurroundingShape[] shapes = new SurroundingShape[0];
    private SurroundingIcon[] icons = new SurroundingIcon[0];

    public SurroundingShape[] getShapes() {
        return shapes;
    }

    public void setShapes(SurroundingShape[] shapes) {
        this.shapes = shapes;
    }

    public SurroundingIcon[] getIcons() {
        return icons;
    }

    public void setIcons(SurroundingIcon[] icons) {
        this.icons = icons;
    }
}
