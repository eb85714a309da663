/*
 * Finds a lowest-cost route over an ASGrid. Nodes are taken from a priority buffer ordered by f,
 * and their neighbors are relaxed with precomputed costs. The target's parent chain is then split
 * into per-floor segments. Because h is always 0, f equals g and the search behaves as Dijkstra's
 * algorithm. The grid's nodes are shared, so each search resets them first.
 */
package com.zentario.jmapandroidsdk.astar;

import com.zentario.jmapandroidsdk.main.PriorityBuffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ASSearch {

    private static final String TAG = "ASSearch";
    private ASGrid grid;

    public ASSearch(ASGrid grid) {
        this.grid = grid;
    }

    /**
     * Returns null when the target cannot be reached within the given accessibility level.
     */
    public PathPerFloor[] search(int startId, int targetId, int accessibility) {
        // Clears state left on the shared nodes by any previous search.
        grid.reset();
        ASNode start = grid.getNodeById(startId);
        ASNode target = grid.getNodeById(targetId);

        // The set of nodes that have been visited but not have been closed
        PriorityBuffer openList = new PriorityBuffer(new Comparator() {
            @Override
            public int compare(Object node1, Object node2) {
                return Float.compare(((ASNode) node1).f, ((ASNode) node2).f);
            }
        });

        start.h = 0;
        openList.add(start);

        while (openList.size() > 0) {
            ASNode current = (ASNode) openList.remove();
            // Checking on removal means the target is returned at its lowest cost, given
            // non-negative edge costs.
            if (current.id == target.id) {
                return pathTo(current, start);
            }
            current.closed = true;

            // Loop through the current node's neighbors
            for (int i = 0, il = current.neighbors.length; i < il; ++i) {
                Neighbor neighbor = current.neighbors[i];
                ASNode n = grid.getNeighborNodeObject(neighbor.id);

                // Skip neighbors that are not accessible
                // If the neighbor has been closed don't check them
                if (neighbor.accessibility > accessibility || n.closed) {
                    continue;
                }

                float gScore = current.g + neighbor.cost;
                boolean beenVisited = n.visited;

                // Relaxes the node when it is first reached or reached more cheaply; for example,
                // a g of 10 via an earlier node is replaced by 7 via the current one.
                if (!beenVisited || gScore < n.g) {
                    n.visited = true;
                    n.parent = current;
                    n.h = 0;
                    n.g = gScore;
                    n.f = n.g + n.h;
                    n.usedEdgeTypeId = neighbor.edgeTypeId;

                    if (!beenVisited) {
                        openList.add(n);
                    } else {
                        // The node's f changed, so it is removed and re-added to restore its place
                        // in the buffer.
                        openList.remove(n);
                        openList.add(n);
                    }
                }
            }
        }
        // No result was found
        return null;
    }

    /**
     * Walks parent links from the target back to the start, reverses them, then cuts the route
     * wherever mapId changes. A route on maps A, A, B, B yields two segments of two points each.
     */
    private PathPerFloor[] pathTo(ASNode n, ASNode start) {

        // Reverse the array
        ArrayList<ASNode> route = new ArrayList<>();
        while (n.parent != null) {
            route.add(n);
            n = n.parent;
        }
        route.add(start);
        Collections.reverse(route);

        // Separate points per floor
        ArrayList<ASNode> floorPoints = new ArrayList<>();
        ArrayList<PathPerFloor> floorPaths = new ArrayList<>();
        int currFloorMapId = -1;
        for (int i = 0; i < route.size(); i++) {
            // First point
            if (i == 0) {
                currFloorMapId = route.get(i).mapId;
            }

            // Save current floor when the node is on another floor
            if (route.get(i).mapId != currFloorMapId) {
                PathPerFloor ppf = new PathPerFloor();
                // A closed segment takes its level from its last node, and its path type and cost
                // from the node that enters the next floor.
                ppf.seq = (int) (route.get(i - 1).z / grid.verticalScale);
                ppf.mapId = currFloorMapId;
                ppf.pathType = grid.getPathTypeById(route.get(i).usedEdgeTypeId);
                ppf.points = new ASNode[floorPoints.size()];
                ppf.cost = route.get(i).f;

                for (int ii = 0; ii < floorPoints.size(); ii++) {
                    // Points are cloned so a later grid reset does not wipe the returned scores.
                    ASNode clonedNode = floorPoints.get(ii).clone();
                    ppf.points[ii] = clonedNode;
                }
                floorPaths.add(ppf);
                floorPoints.clear();
            }

            currFloorMapId = route.get(i).mapId;
            floorPoints.add(route.get(i));

            // Add last floor as well
            if (i == route.size() - 1) {
                PathPerFloor ppf = new PathPerFloor();
                ppf.seq = (int) (route.get(i).z / grid.verticalScale);
                ppf.mapId = currFloorMapId;
                ppf.pathType = grid.getPathTypeById(route.get(i).usedEdgeTypeId);
                ppf.points = new ASNode[floorPoints.size()];
                // The last segment's cost is the route's total.
                ppf.cost = route.get(i).f;

                for (int ii = 0; ii < floorPoints.size(); ii++) {
                    ASNode clonedNode = floorPoints.get(ii).clone();
                    ppf.points[ii] = clonedNode;
                }
                floorPaths.add(ppf);
            }
        }

        if (floorPaths.size() > 0) {
            return floorPaths.toArray(new PathPerFloor[floorPaths.size()]);
        }
        return null;
    }


}
