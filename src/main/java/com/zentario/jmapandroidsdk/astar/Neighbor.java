/*
 * Precomputed link from a node to another waypoint: its id and position, the cost and
 * accessibility ASSearch uses, and the path and path type it came from.
 */
package com.zentario.jmapandroidsdk.astar;

import com.zentario.jmapandroidsdk.components.Waypoint;

public class Neighbor {

    public int id;
    public float cost;

    public int accessibility;
    public int edgeId;
    public int edgeTypeId;

    /**
     * Holds ASGrid's multiplier: the 3D distance on type-1 paths, otherwise 1.
     */
    public float distance;

    public double x;
    public double y;
    public float z;

    public Neighbor(Waypoint node, ASEdge edge, float cost, float distance, float z) {
        this.id = node.id;
        this.cost = cost;

        this.accessibility = edge.accessibility;
        this.edgeId = edge.id;
        this.edgeTypeId = edge.type;

        this.distance = distance;
        this.x = node.getCoordinates()[0].floatValue();
        this.y = node.getCoordinates()[1].floatValue();
        this.z = z;
    }

}
