/*
 * Builds a routing graph from map data. Every waypoint becomes an ASNode whose neighbors are the
 * other waypoints on each path it lies on. Each neighbor carries a precomputed cost built from the
 * path type weight, the 3D distance on type-1 paths, the floor preference on same-level moves and
 * a vertical term on level changes. Heights are floor levels times verticalScale, so waypoints on
 * different floors are apart in z. ASSearch calls reset before each search because the nodes hold
 * per-search state.
 */
package com.zentario.jmapandroidsdk.astar;

import com.zentario.jmapandroidsdk.components.Building;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.Path;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Waypoint;

import java.util.ArrayList;
import java.util.List;

public class ASGrid {

    public Waypoint[] waypoints;
    public Path[] paths;
    public PathType[] pathTypes;
    public Map[] maps;
    public Building[] buildings;
    /**
     * A floor at level 2 gets z = 200, and level -1 gets z = -100.
     */
    public final float verticalScale = 100; // # of map units between floors
    public List<ASNode> nodes;
    public List<ASEdge> edges;

    public ASGrid(Waypoint[] wps, Path[] path, PathType[] pathType, Map[] maps, Building[] buildings) {
        this.waypoints = wps;
        this.paths = path;
        this.pathTypes = pathType;
        this.maps = maps;
        this.buildings = buildings;
        init();
    }

    private void init() {
        nodes = new ArrayList<>();
        edges = new ArrayList<>();
        for (int i = 0; i < waypoints.length; i++) {
            // Edges are built first because neighbor costs are derived from them.
            ASEdge[] currEdges = generateEdges(waypoints[i].id);
            Neighbor[] currNeighbor = generateNeighbors(waypoints[i].id, currEdges);
            ASNode node = new ASNode(waypoints[i].id, waypoints[i].getCoordinates()[0].floatValue(), waypoints[i].getCoordinates()[1].floatValue(), getMapZValue(waypoints[i].getMapId()), waypoints[i].getMapId(), currEdges, currNeighbor);
            nodes.add(node);
        }
    }

    private ASEdge[] generateEdges(int id) {
        Path[] currpaths = getPathsWithWaypoint(id);
        ArrayList<ASEdge> edges = new ArrayList<>();
        for (int i = 0; i < currpaths.length; i++) {
            PathType pathType = getPathTypeById(currpaths[i].getPathTypeId());
            ASEdge edge = new ASEdge(currpaths[i].id, currpaths[i].getWaypointIds(), currpaths[i].getPathTypeId(), (float) pathType.getWeight(), pathType.getAccessibility(), (float) pathType.getVerticalWeight(), currpaths[i].getDirection());
            edges.add(edge);
        }
        return edges.toArray(new ASEdge[edges.size()]);
    }

    /**
     * Cost is weight × multiplier × preference × (vCost + 1). For example, a type-1 path of weight
     * 2 between waypoints 5 units apart on one level, with floor preference 1, gives 2 × 5 × 0.5 ×
     * 1 = 5.
     */
    private Neighbor[] generateNeighbors(int id, ASEdge[] edges) {
        ArrayList<Neighbor> n = new ArrayList<>();
        Waypoint wp = getWPById(id);
        Point curr = new Point(wp.getCoordinates()[0].floatValue(), wp.getCoordinates()[1].floatValue(), getMapZValue(wp.getMapId()));
        for (int i = 0; i < edges.length; i++) {
            ASEdge edge = edges[i];
            for (int ii = 0; ii < edge.nodes.length; ii++) {
                // Every other waypoint on the path becomes a neighbor, not only adjacent ones, so
                // a path [A, B, C] gives A both B and C.
                if (edge.nodes[ii] != id) {
                    Waypoint owp = getWPById(edge.nodes[ii]); // Other wp record
                    Point o = new Point(owp.getCoordinates()[0].floatValue(), owp.getCoordinates()[1].floatValue(), getMapZValue(owp.getMapId()));
                    double hVal = heuristic(o, curr);
                    float vCost = 0;
                    float preferenceMul = 1;
                    // Equal z means the same level, so only the preference applies and no vertical
                    // cost is added.
                    if (curr.z == o.z) {
                        preferenceMul = getFloorPreferenceMultiplier(owp.getMapId());
                    } else {
                        // Skip neighbors against the direction of a one way path
                        if (edge.direction != 0) {
                            // Direction 1 allows only upward level changes, and direction 2 allows
                            // only downward ones.
                            if ((edge.direction == 1 && curr.z > o.z) || (edge.direction == 2 && curr.z < o.z)) {
                                continue;
                            }
                        }
                        // A 100-unit rise on a path with vertical weight 4 gives vCost 100 / 5 =
                        // 20, so the cost is multiplied by 21. A NaN result counts as no vertical
                        // cost.
                        vCost = (float) (Math.abs(o.z - curr.z) / (edge.speed + 1));
                        if (Float.isNaN(vCost)) vCost = 0;
                    }
                    // Only path type 1 scales by distance; other types cost the same at any
                    // length. The multiplier is also stored as the neighbor's distance.
                    double multiplier = edge.type == 1 ? hVal : 1;
                    Neighbor c = new Neighbor(owp, edge, (float) (edge.cost * multiplier * preferenceMul * (vCost + 1)), (float) multiplier, (float) o.z);
                    n.add(c);
                }
            }
        }
        return n.toArray(new Neighbor[n.size()]);
    }

    private double heuristic(Point goal, Point start) {
        return Math.sqrt(Math.pow(start.x - goal.x, 2) + Math.pow(start.y - goal.y, 2) + Math.pow(start.z - goal.z, 2));
    }

    private Path[] getPathsWithWaypoint(int wp) {
        ArrayList<Path> currPath = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            for (int ii = 0; ii < paths[i].getWaypointIds().length; ii++) {
                // A path that lists the waypoint twice is added twice, which gives duplicate
                // edges.
                if (paths[i].getWaypointIds()[ii] == wp) {
                    currPath.add(paths[i]);
                }
            }
        }
        return currPath.toArray(new Path[currPath.size()]);
    }

    /**
     * Returns the first matching floor's height; an unknown map yields 0, the same as level 0.
     */
    private float getMapZValue(int mapId) {
        for (Building building : buildings) {
            for (Floor floor : building.getFloors().getAll()) {
                if (floor.getMap().getId() == mapId) {
                    return (floor.getLevel() * verticalScale);
                }
            }
        }
        return 0;
    }

    private Floor getFloorByMapId(int mapId) {
        for (Building building : buildings) {
            for (Floor floor : building.getFloors().getAll()) {
                if (floor.getMap().getId() == mapId) {
                    return floor;
                }
            }
        }
        return null;
    }

    private float getFloorPreferenceMultiplier(int mapId) {
        Floor floor = getFloorByMapId(mapId);
        // -1 means no preference set
        int pref = floor.getPreference() != -1 ? floor.getPreference() : 0;
        float mul = 1; // Multiplicity

        // There is preference
        if (pref != 0) {
            // Positive preference lowers the cost multiplier
            if (pref > 0) {
                // Preference 3 gives 1/4, making moves onto that floor four times cheaper.
                mul = 1f / (pref + 1);
            }
            // Negative preference raises the cost multiplier
            else if (pref < 0) {
                // Preference -2 gives 3, which triples the cost.
                mul *= (Math.abs(pref) + 1);
            }
        }
        return mul;
    }

    /**
     * Linear scan, the same as getNodeById; returns null when no node has the id.
     */
    public ASNode getNeighborNodeObject(int id) {
        for (int i = 0; i < nodes.size(); i++) {
            if (id == nodes.get(i).id) {
                return nodes.get(i);
            }
        }
        return null;
    }

    private Waypoint getWPById(int id) {
        for (int i = 0; i < waypoints.length; i++) {
            if (waypoints[i].id == id) {
                return waypoints[i];
            }
        }
        return null;
    }

    public ASNode getNodeById(int id) {
        for (int i = 0; i < nodes.size(); i++) {
            if (id == nodes.get(i).id) {
                return nodes.get(i);
            }
        }
        return null;
    }

    public PathType getPathTypeById(int id) {
        for (int i = 0; i < pathTypes.length; i++) {
            if (pathTypes[i].getId() == id) {
                return pathTypes[i];
            }
        }
        return null;
    }

    /**
     * Clears scores, flags and parents on every node so a new search starts fresh.
     */
    public void reset() {
        for (int i = 0; i < nodes.size(); i++) {
            nodes.get(i).reset();
        }
    }


}
