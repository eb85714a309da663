package com.zentario.jmapandroidsdk.main;

/**
 * Where a background image path points (the app's own assets/resources or an http(s) address)
 * and what kind of image it is, as Utilities.getPathMetaData works it out from the path.
 */
public class PathMetaData {
    public static final int PATH_SOURCE_INTERNAL = 0;
    public static final int PATH_SOURCE_EXTERNAL = 1;

    public static final int IMAGE_TYPE_SVG = 0;
    public static final int IMAGE_TYPE_JPG = 1;
    public static final int IMAGE_TYPE_PNG = 2;

    private String path;
    private int pathSource = PATH_SOURCE_INTERNAL;
    /** -1 until a known suffix sets it. */
    private int imageType = -1;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPathSource() {
        return pathSource;
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }
}
