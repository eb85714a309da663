package com.zentario.jmapandroidsdk.jcontroller;

import java.util.HashMap;

/**
 * Convenience class to manage <br> <br>
 * <ul>
 * <li>the visibility of layers</li><br>
 * <li>the interactivity of layers</li><br>
 * </ul>
 */
public class LayerState {

    /**
     * Keyed by string. A missing key gives null rather than false, and unboxing that null throws a
     * NullPointerException.
     */
    private HashMap<String, Boolean> visibilityStates;
    private HashMap<String, Boolean> interactivityStates;

    public LayerState(){
        this.visibilityStates = new HashMap<String, Boolean>();
        this.interactivityStates = new HashMap<String, Boolean>();
    }

    /**
     * Neither constant is final, so any code can reassign them.
     */
    public static int TYPE_INTERACTIVE = 1;
    public static int TYPE_VISIBILITY = 0;

    public HashMap<String, Boolean> getInteractivityStates(){
        return this.interactivityStates;
    }

    public HashMap<String, Boolean> getVisibilityStates(){
        return this.visibilityStates;
    }

}
