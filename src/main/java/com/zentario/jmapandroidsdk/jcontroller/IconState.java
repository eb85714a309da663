package com.zentario.jmapandroidsdk.jcontroller;

import android.util.SparseArray;

import com.zentario.jmapandroidsdk.styles.JIconStyle;

/**
 * Convenience class to manage<br> <br>
 * <ul>
 * <li>state of all icon types<br></li>
 * <li>the individual amenities</li><br>
 * </ul>
 */
public class IconState {

    private SparseArray<JIconStyle> iconStyleStates;
    /**
     * Null until setGlobalDrawableOptionsState is called; the constructor does not create one.
     */
    private DrawableOptions globalDrawableOptionsState;
    private SparseArray<DrawableOptions> drawbleOptionsStates;
    private JIconStyle globalIconStyleState;

    public IconState(){
        this.iconStyleStates = new SparseArray<JIconStyle>();
        this.drawbleOptionsStates = new SparseArray<DrawableOptions>();
    }

    /**
     * Returns the live array, so edits through it change this state. The global setter below
     * empties it.
     */
    public SparseArray<DrawableOptions> getDrawbleOptionsStates() {
        return drawbleOptionsStates;
    }

    /**
     * Returns the state of icon drawable.
     * @return State of icon drawable.
     */
    public DrawableOptions getGlobalDrawableOptions() {
        return this.globalDrawableOptionsState;
    }

    /**
     * Returns the state of icon style.
     * @return State of icon style.
     */
    public JIconStyle getGlobalIconStyleState(){
        return this.globalIconStyleState;
    }

    /**
     * Returns the state of icon styles.
     * @return State of icon styles.
     */
    public SparseArray<JIconStyle> getIconStyleStates() {
        return this.iconStyleStates;
    }

    /**
     * Assigns a state to the general icon state.
     * @param state The state to assign to general icon state.
     */
    public void setGlobalDrawableOptionsState(DrawableOptions state){
        this.globalDrawableOptionsState = state;
        // Setting the global options discards every per-key entry. Set the global options before
        // adding per-key ones, or those entries are lost.
        this.drawbleOptionsStates.clear();
    }

    /**
     * Assigns a state to the general icon style.
     * @param style The state to assign to general icon style.
     */
    public void setGlobalIconStyleState(JIconStyle style){
        this.globalIconStyleState = style;
        // Likewise, a new global style empties all per-key styles, so per-key styles must be added
        // after it.
        this.iconStyleStates.clear();
    }

}
