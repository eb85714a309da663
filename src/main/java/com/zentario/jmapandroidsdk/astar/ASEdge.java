/*
 * Record of one path as seen from a graph node, filled by ASGrid from the path and its path type.
 */
package com.zentario.jmapandroidsdk.astar;

public class ASEdge {

    public int id; // Same id as corresponding path
    public Integer[] nodes;
    public int type; // path type id
    public float cost;
    public int accessibility;
    public float speed;
    /**
     * 0 is two-way; ASGrid drops downward level changes for 1 and upward ones for 2.
     */
    public int direction;

    public ASEdge(int id, Integer[] waypointIds, int type, float cost, int accessibility, float verticalWeight, int direction) {
        this.id = id;
        this.nodes = waypointIds;
        this.type = type;
        this.cost = cost;
        this.accessibility = accessibility;
        // speed receives the path type's vertical weight.
        this.speed = verticalWeight;
        this.direction = direction;
    }
}
