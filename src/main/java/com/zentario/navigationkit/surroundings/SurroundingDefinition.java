package com.zentario.navigationkit.surroundings;

import android.graphics.PointF;

import com.zentario.jmapandroidsdk.components.Map;

import java.util.ArrayList;
import java.util.Collection;

/**
 * What an instruction's traveller can see: from a point on a map, looking in the gaze direction
 * (degrees), as far as the visual range, within the left and right visual limits (degrees either
 * side); the layers whose shapes and icons count, and the layers that block the view.
 */
public class SurroundingDefinition {
    private final Map map;
    private final PointF point;
    private float gazeDirection;
    private float visualLimitLeft;
    private float visualLimitRight;
    private float visualRange;
    private final ArrayList<String> layersOfInterest = new ArrayList<>();
    private final ArrayList<String> visualObstacles = new ArrayList<>();

    public SurroundingDefinition(Map map, PointF point) {
        this.map = map;
        this.point = point;
    }

    public Map getMap() {
        return map;
    }

    public PointF getPoint() {
        return point;
    }

    public float getGazeDirection() {
        return gazeDirection;
    }

    public void setGazeDirection(float gazeDirection) {
        this.gazeDirection = gazeDirection;
    }

    public float getVisualLimitLeft() {
        return visualLimitLeft;
    }

    public void setVisualLimitLeft(float visualLimitLeft) {
        this.visualLimitLeft = visualLimitLeft;
    }

    public float getVisualLimitRight() {
        return visualLimitRight;
    }

    public void setVisualLimitRight(float visualLimitRight) {
        this.visualLimitRight = visualLimitRight;
    }

    public float getVisualRange() {
        return visualRange;
    }

    public void setVisualRange(float visualRange) {
        this.visualRange = visualRange;
    }

    public ArrayList<String> getLayersOfInterest() {
        return layersOfInterest;
    }

    public void addAllLayersOfInterest(Collection<String> layers) {
        if (layers != null) {
            layersOfInterest.addAll(layers);
        }
    }

    public ArrayList<String> getVisualObstacles() {
        return visualObstacles;
    }
}
