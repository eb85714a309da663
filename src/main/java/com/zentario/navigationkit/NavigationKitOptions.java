/*
 * Holds navigation settings: two name lists, layers of interest and visual obstacle layers, plus
 * left and right limits and a range, defaulting to 60, 60 and 250, which the setters replace as
 * given without any range check.
 */
package com.zentario.navigationkit;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class NavigationKitOptions {

    private ArrayList<String> layersOfInterest;
    private ArrayList<String> visualObstacles;
    private int visualLimitLeft = 60;
    private int visualLimitRight = 60;
    private int visualRange = 250;

    public NavigationKitOptions() {
        super();
        layersOfInterest = new ArrayList<>();
        visualObstacles = new ArrayList<>();
    }

    /**
     * Duplicates are kept; adding the same name twice stores it twice.
     */
    public void addLayerOfInterest(@NonNull final String layer) {
        layersOfInterest.add(layer);
    }

    public void addVisualObstacles(@NonNull final String obstaclesLayerName) {
        visualObstacles.add(obstaclesLayerName);
    }

    /**
     * Returns the live list, so changes made through it alter these options.
     */
    public ArrayList<String> getLayersOfInterest() {
        return layersOfInterest;
    }

    public int getVisualLimitLeft() {
        return visualLimitLeft;
    }

    public int getVisualLimitRight() {
        return visualLimitRight;
    }

    public ArrayList<String> getVisualObstacles() {
        return visualObstacles;
    }

    public int getVisualRange() {
        return visualRange;
    }

    /**
     * Removes only the first case-sensitive match, so a name added twice stays once; an absent
     * name is ignored.
     */
    public void removeLayerOfInterest(@NonNull final String layer) {
        layersOfInterest.remove(layer);
    }

    public void removeVisualObstacles(@NonNull final String obstaclesLayerName) {
        visualObstacles.remove(obstaclesLayerName);
    }

    public void setVisualLimitLeft(final int angle) {
        visualLimitLeft = angle;
    }

    public void setVisualLimitRight(final int angle) {
        visualLimitRight = angle;
    }

    public void setVisualRange(final int range) {
        visualRange = range;
    }
}
