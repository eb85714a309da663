package com.zentario.jmapandroidsdk.jcontroller;

/**
 * Convenience class for all customizable options related to icons/bitmaps to be
 * drawn on map.
 */
public class DrawableOptions {

    /**
     * Every option is a nullable Boolean or Float where null means "not set", so callers can tell
     * an explicit false from a missing value.
     */
    private Boolean rotateWithMap;
    private Boolean scaleWithMap;
    private Boolean flipWithRotation;
    private Float scale;
    private Boolean visibility;

    public DrawableOptions(){

        this.rotateWithMap = null;
        this.scaleWithMap = null;
        this.flipWithRotation = null;
        this.scale = null;
        this.visibility = null;
    }

    /**
     * Only visibility is set here; the rotate, scale and flip options stay null.
     */
    public DrawableOptions(boolean visibility){
        this.visibility = visibility;
    }

    /**
     * Returns the scale of font/icon-bitmap should be displayed
     * @return The scale of font/icon-bitmap.
     */
    public Float getScale(){
        // Null when setScale was never called; unboxing straight to float then throws a
        // NullPointerException.
        return this.scale;
    }

    /**
     * Returns the visibility state of font/icon-bitmap.
     * @return The visibility state of font/icon-bitmap.
     */
    public Boolean isVisible(){
        // Null unless visibility was set, so check before unboxing to boolean.
        return this.visibility;
    }

    /**
     * Fills in the rotate/flip options implied by the ones already set.
     */
    public void processOptions(){

        // Order matters: this first step may set rotateWithMap to true. The second step then finds
        // flipWithRotation already set and leaves it. Example: flip=true and rotate unset gives
        // rotate=true and flip=true. An explicit rotate=false is never overwritten.
        if(this.flipWithRotation != null && this.flipWithRotation){

            if(this.rotateWithMap == null){

                this.rotateWithMap = true;

            }

        }

        // Example: rotate=true and flip unset gives flip=false. Both steps only fill nulls and
        // never replace a value the caller set.
        if(this.rotateWithMap != null && this.rotateWithMap){

            if(this.flipWithRotation == null){

                this.flipWithRotation = false;

            }

        }

    }

    /**
     * Sets the flip with rotate state of font/icon-bitmap.
     * @param flip The flip state.
     */
    public void setFlipWithRotation(boolean flip){
        this.flipWithRotation = flip;
    }

    /**
     * Sets the rotate with map state of font/icon-bitmap.
     * @param rotate The rotate state.
     */
    public void setRotateWithMap(boolean rotate){
        this.rotateWithMap = rotate;
    }

    /**
     * Sets the scale state of font/icon-bitmap.
     * @param scale The scale state.
     */
    public void setScale(float scale){
        this.scale = scale;
    }

    /**
     * Sets the scale with map state of font/icon-bitmap.
     * @param scale The scale with map state.
     */
    public void setScaleWithMap(boolean scale){
        this.scaleWithMap = scale;
    }

    /**
     * Sets the visibility state of font/icon-bitmap.
     * @param visibility The visibility state.
     */
    public void setVisibility(boolean visibility){
        this.visibility = visibility;
    }

    /**
     * Returns the flip with rotate state of font/icon-bitmap.
     * @return The flip with rotate state.
     */
    public Boolean shouldFlipWithRotation(){
        // May be null until set or filled in by processOptions.
        return this.flipWithRotation;
    }

    /**
     * Returns the rotate with map state of font/icon-bitmap.
     * @return The rotate with map state.
     */
    public Boolean shouldRotateWithMap(){
        return this.rotateWithMap;
    }

    /**
     * Returns the scale with map state of font/icon-bitmap.
     * @return The scale with map state.
     */
    public Boolean shouldScaleWithMap(){
        return this.scaleWithMap;
    }
}
