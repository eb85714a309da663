package com.zentario.jmapandroidsdk.jcontroller;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * Convenience class for updating the JController so that it have all the appropriate states to
 * maintain.
 */
public class StateManager {
    /**
     * Each map is keyed by int. SparseArray.get returns null for a missing key, while
     * SparseBooleanArray.get returns false.
     */
    private SparseArray<UnitState> unitStates;
    /**
     * Amenities and path types share the IconState type but are kept in separate arrays, so the
     * same int key can mean different things in each.
     */
    private SparseArray<IconState> amenityStates;
    private SparseBooleanArray configStyleStates;
    private SparseArray<IconState> pathTypeStates;
    private SparseArray<LayerState> layerStates;
    private SparseArray<MapLabelState> mapLabelStates;

    /**
     * Main STATE constructor
     */
    public StateManager(){
        // All containers are created here, so the getters never return null.
        this.configStyleStates = new SparseBooleanArray();
        this.unitStates = new SparseArray<UnitState>();
        this.amenityStates = new SparseArray<IconState>();
        this.pathTypeStates = new SparseArray<IconState>();
        this.layerStates = new SparseArray<LayerState>();
        this.mapLabelStates = new SparseArray<MapLabelState>();
    }

    /**
     * Returns the state of amenity style.
     * @return State of amenity style.
     */
    public SparseArray<IconState> getAmenityStates() {
        // Returns the live array rather than a copy; callers fill and change state through it. The
        // same holds for every getter in this class.
        return amenityStates;
    }

    /**
     * Returns the state of configuration style.
     * @return State of configuration style.
     */
    public SparseBooleanArray getConfigStyleStates() {
        return configStyleStates;
    }

    /**
     * Returns the state of layer.
     * @return State of layer.
     */
    public SparseArray<LayerState> getLayerStates() {
        return layerStates;
    }

    /**
     * Returns the state of map label.
     * @return State of map label.
     */
    public SparseArray<MapLabelState> getMapLabelStates() {
        return mapLabelStates;
    }

    /**
     * Returns the state of path type style.
     * @return State of path type style.
     */
    public SparseArray<IconState> getPathTypeStates() {
        return pathTypeStates;
    }

    /**
     * Returns the state of unit style.
     * @return State of unit style.
     */
    public SparseArray<UnitState> getUnitStates() {
        return unitStates;
    }
}
