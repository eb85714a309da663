/*
 * One floor's run of a route, with its level, map, cloned nodes, path type and cost.
 */
package com.zentario.jmapandroidsdk.astar;

import com.zentario.jmapandroidsdk.components.PathType;

public class PathPerFloor {

    public int seq;
    public int mapId;
    public ASNode[] points;
    public PathType pathType;
    public float cost;

}
