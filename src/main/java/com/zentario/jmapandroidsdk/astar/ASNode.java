/*
 * Graph node for one waypoint: a fixed position, map, edges and neighbors, plus mutable search
 * state that ASSearch writes and reset clears.
 */
package com.zentario.jmapandroidsdk.astar;

import android.graphics.PointF;

public class ASNode {

    public int id;
    public double x;
    public double y;
    public double z;
    public int mapId;
    public ASEdge[] edges;
    public Neighbor[] neighbors;

    /**
     * g is the accumulated cost, h the estimate (ASSearch keeps it 0) and f their sum, which
     * orders the open list.
     */
    public float f, g, h;
    public boolean visited;
    public boolean closed;
    public ASNode parent;
    /**
     * Type of the path used to reach this node; -1 until it is reached.
     */
    public int usedEdgeTypeId;

    public ASNode(int id, double x, double y, double z, int mapId, ASEdge[] edges, Neighbor[] neighbors) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
        this.mapId = mapId;
        this.edges = edges;
        this.neighbors = neighbors;
        init();
    }

    private void init() {
        this.f = 0;
        this.g = 0;
        this.h = 0;
        this.visited = false;
        this.closed = false;
        this.parent = null;
        this.usedEdgeTypeId = -1;
    }

    public PointF asPointF() {
        return new PointF((float) x, (float) y);
    }

    /**
     * The arrays are copied shallowly and parent still points at the original node.
     */
    @Override
    public ASNode clone() {
        ASNode clone = new ASNode(id, x, y, z, mapId, edges.clone(), neighbors.clone());
        clone.f = f;
        clone.g = g;
        clone.h = h;
        clone.visited = visited;
        clone.closed = closed;
        clone.parent = parent;
        clone.usedEdgeTypeId = usedEdgeTypeId;
        return clone;
    }

    public void reset() {
        init();
    }

}
