/*
 * Computes a route between two map points, possibly on different floors, by asking the session's
 * RoutingManager, then copies the returned native vector of points into a Java list. calculatePath
 * can be called directly, or the object can be handed to an executor, because call simply returns
 * the same list.
 */
package com.norlavik.tasks;

import com.norlavik.locator.Coordinate3D;
import com.norlavik.locator.CppVectorOfCoordinate3D;
import com.norlavik.locator.DistanceUnit;
import com.norlavik.locator.RoutingManager;
import com.norlavik.model.Floor;
import com.norlavik.model.MapPoint;
import com.norlavik.service.helpers.LocatorSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Declared with a raw Callable, so call returns Object and callers must cast the result to
 * List<Coordinate3D>.
 */
public class PathCalculator implements Callable {
    private MapPoint start;
    private MapPoint end;
    private Floor startFloor;
    private Floor endFloor;
    private LocatorSession helper;

    public PathCalculator(MapPoint start, MapPoint end, Floor f1, Floor f2,
                          LocatorSession helper) {
        this.start = start;
        this.end = end;
        this.startFloor = f1;
        this.endFloor = f2;
        this.helper = helper;
    }

    public List<Coordinate3D> calculatePath() {
        RoutingManager mgr = this.helper.getRoutingManager();
        
        // Both ends pass the map point's x and y in millimetres, with the floor level as the third
        // coordinate.
        Coordinate3D from = new Coordinate3D(start.getX(), start.getY(),
                startFloor.getLevel(), DistanceUnit.mm);
        
        Coordinate3D to = new Coordinate3D(end.getX(), end.getY(),
                endFloor.getLevel(), DistanceUnit.mm);

        CppVectorOfCoordinate3D ps = mgr.calculatePath(from, to);
        List<Coordinate3D> path = new ArrayList<Coordinate3D>();
        
    	// size() is a long and the index is an int; points are copied in vector order, so list
    	// index i holds the same point as vector index i.
    	long l = ps.size();
        for (int i = 0; i < l; i++) {
            Coordinate3D current = ps.get(i);
            path.add(i, current);
        }
        return path;
    }

    @Override
    public Object call() {
        // Each call runs a new routing query and returns a fresh list.
        return calculatePath();
    }
}
