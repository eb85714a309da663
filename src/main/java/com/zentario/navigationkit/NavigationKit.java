/*
 * Turns multi-floor wayfinding paths from a JController into text instructions and map popups,
 * reports the shapes and icons visible from a point within a field of view, and tells whether the
 * user has strayed from a route. NavigationKit holds the controller, an InstructionFactory set up
 * at construction with layers of interest, visual limits and obstacles, and an angle threshold
 * given to every Direction it builds. createInstructionsFromPaths walks each floor's waypoints in
 * windows of three and emits turns, floor changes and an arrival; drawPathWithInstructions places
 * one popup per instruction and then draws the path. getSurroundingElements uses the private
 * geometry helpers: circle and segment tests filter shapes, a gaze ray and per-point line-of-sight
 * checks pick the visible shapes, and those visible segments then hide icons behind them.
 * Distances stay in map pixels except in hasUserVeeredOffRoute, which converts them with the
 * current map's millimetres per pixel.
 */
package com.zentario.navigationkit;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentario.jmapandroidsdk.astar.PathPerFloor;
import com.zentario.jmapandroidsdk.collections.MapCollection;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.jcontroller.JController;
import com.zentario.jmapandroidsdk.main.Utilities;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.UserLocation;
import com.zentario.jmapandroidsdk.styles.JStyle;
import com.zentario.navigationkit.instructionfactory.Direction;
import com.zentario.navigationkit.instructionfactory.Instruction;
import com.zentario.navigationkit.instructionfactory.InstructionFactory;
import com.zentario.navigationkit.surroundings.SurroundingDefinition;
import com.zentario.navigationkit.surroundings.SurroundingElements;
import com.zentario.navigationkit.surroundings.SurroundingIcon;
import com.zentario.navigationkit.surroundings.SurroundingShape;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * The NavigationKit class provides functionality for extracting assistive information from
 * a JController instance.
 *
 */
public class NavigationKit {

    /**
     * Supplies the active venue, map collection, building floors, shapes, icon layers and drawing
     * calls used by the public methods, and its current map's mm-per-pixel scale converts
     * distances.
     */
    private JController controller;
    /**
     * Builds the turn and arrival Instruction objects in createInstructionsFromPaths; it is
     * created with a back reference to this kit and can be replaced through setInstructionFactory.
     */
    private InstructionFactory instructionFactory;
    /**
     * Passed unchanged to each Direction built from waypoints; starts at 20 and is changed only by
     * setAngleThreshold.
     */
    private int angleThreshold = 20;

    // <editor-fold desc="Constructors">

    /**
     * Constructor makes use of a JController for all its methods.
     *
     * @param controller current instance of JController in use
     */
    public NavigationKit(@NonNull JController controller) {
        this.controller = controller;
        this.instructionFactory = new InstructionFactory(this, controller);
        // "Units" is the only layer of interest added when no options are given.
        instructionFactory.addLayerOfInterest("Units");
    }

    /**
     * Constructor that makes use of a JController and a set of NavigationKitOptions for setting
     * up the default instruction factory
     *
     * @param controller current instance of JController in use
     * @param options    set of NavigationKitOptions objects for the default instruction factory
     */
    public NavigationKit(@NonNull JController controller, @Nullable NavigationKitOptions options) {
        this.controller = controller;
        // A null options object gives the same setup as the single-argument constructor.
        if (options == null) {
            this.instructionFactory = new InstructionFactory(this, controller);
            instructionFactory.addLayerOfInterest("Units");
        }
        else {
            this.instructionFactory = new InstructionFactory(this, controller);
            instructionFactory.setVisualLimitLeft(options.getVisualLimitLeft());
            instructionFactory.setVisualLimitRight(options.getVisualLimitRight());
            instructionFactory.setVisualRange(options.getVisualRange());
            // An empty layers-of-interest list falls back to "Units", so the factory always gets
            // at least one layer; layers that are given replace the default rather than joining
            // it.
            if (options.getLayersOfInterest().isEmpty()) {
                instructionFactory.addLayerOfInterest("Units");
            }
            else {
                for (String layer : options.getLayersOfInterest()) {
                    instructionFactory.addLayerOfInterest(layer);
                }
            }
            // Visual obstacles are added in every options case, with no default when the list is
            // empty.
            for (String obs : options.getVisualObstacles()) {
                instructionFactory.addVisualObstacles(obs);
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="Internal methods">

    private boolean circleWithCenter(PointF center, float radius, PointF point) {
        // True for points on or inside the circle: with center (0,0) and radius 5, point (3,4)
        // lies at exactly 5 and counts as inside.
        final float abc = (float) Math.sqrt((point.x - center.x) * (point.x - center.x) + (point.y - center.y) * (point.y - center.y));

        return abc <= radius;
    }

    /**
     * Plain Euclidean distance in map pixels; used for instruction lengths, ranking ray crossings
     * and icon distances.
     */
    private float distanceBetweenPoint(PointF p1, PointF p2) {
        float x = p2.x - p1.x;
        float y = p2.y - p1.y;

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Distance from point to the segment between the first and last entries of line; intermediate
     * entries are ignored. closestPoint gets the nearest point: an endpoint in the degenerate and
     * outside cases. For segment (0,0)-(10,0), point (5,3) projects at u = 0.5 and gives 3. Point
     * (-4,3) gives u = -0.4 and distance 5 to the start.
     */
    private float distanceToSegment(PointF point, ArrayList<PointF> line, PointF closestPoint) {
        PointF sp1 = line.get(0); // start point 1
        PointF sp2 = line.get(line.size() - 1); // start point 2

        float lineGap = distanceBetweenPoint(sp1, sp2);
        if (lineGap == 0) { // case 1: degenerate (a single point, start == finish)
            closestPoint.set(sp2.x, sp2.y);

            return distanceBetweenPoint(point, sp2);
        }
        // We express 'start' as a parametric equation with 'u' being a parameter which varies from 0.0 to 1.0 over this line segment.  So when 'u' is 0.0 we're at the 'start' and when 'u' is 1.0 we're at 'finish'.  If 'u' is outside that range the projected 'nearest' point on this infinite line is not on this line segment.  The location of this 'nearest' point along this infinite line is then 'u', which we calculate like this:
        float u = ((point.x - sp1.x) * (sp2.x - sp1.x) + (point.y - sp1.y) * (sp2.y - sp1.y)) / (lineGap * lineGap);
        if (u < 0) { // case 2
            // point is nearest to 'start'
            closestPoint.set(sp1.x, sp1.y);

            return distanceBetweenPoint(point, sp1);
        }
        if (u > 1) { // case 3
            // point is nearest to 'finish'
            closestPoint.set(sp2.x, sp2.y);

            return distanceBetweenPoint(point, sp2);
        }
        float ucloseX = (sp2.x - sp1.x) * u + sp1.x;
        float ucloseY = (sp2.y - sp1.y) * u + sp1.y;
        closestPoint.set(ucloseX, ucloseY);

        return distanceBetweenPoint(point, new PointF(ucloseX, ucloseY));
    }

    /**
     * True when the segment touches the circle. If either endpoint is inside, that settles it;
     * otherwise it solves |radSeg + t·semiCircle|² = r² for t and accepts a root within [0,1].
     * Center (0,0), radius 1, segment (-2,0)-(2,0): a=16, b=-16, c=3, disc=64, t1=0.25, t2=0.75,
     * so true.
     */
    private boolean doesSegmentWithPoint(PointF startSegment, PointF endSegment, PointF center, float radius) {
        if (!circleWithCenter(center, radius, startSegment) && !circleWithCenter(center, radius, endSegment)) {
            PointF semiCircle = new PointF((endSegment.x - startSegment.x), (endSegment.y - startSegment.y));
            PointF radSeg = new PointF((startSegment.x - center.x), (startSegment.y - center.y));
            float a = dotProductOfPoint(semiCircle, semiCircle);
            float b = 2 * dotProductOfPoint(radSeg, semiCircle);
            float c = dotProductOfPoint(radSeg, radSeg) - radius * radius;
            float disc = b * b - 4 * a * c;

            // A negative discriminant means the segment's infinite line misses the circle
            // altogether.
            if (disc < 0)
                return false;
            float sqRoot = (float) Math.sqrt(disc);
            float t1 = (-b - sqRoot) / (2 * a);
            float t2 = (-b + sqRoot) / (2 * a);

            // A zero-length segment with both ends outside gives a, b and the discriminant all
            // zero, so t1 and t2 are NaN, both range tests fail and the result is false.
            if ((0 <= t1 && t1 <= 1) || (0 <= t2 && t2 <= 1))
                return true;

            return false;
        }

        return true;
    }

    private float dotProductOfPoint(PointF p1, PointF p2) {
        float f1 = p1.x * p2.x;
        float f2 = p1.y * p2.y;

        return f1 + f2;
    }

    /**
     * Intersects two segments given by the first and last entries of each list; inner points are
     * ignored. s runs along line and t along ray, both must lie in [0,1], and the result is the
     * point at t on the ray. Ray (0,0)-(10,0) and line (5,-5)-(5,5) give denom 100, s = t = 0.5
     * and the point (5,0).
     */
    private PointF getIntersectionWithRay(ArrayList<PointF> ray, ArrayList<PointF> line) {
        PointF sg1 = ray.get(0);
        PointF sg2 = ray.get(ray.size() - 1);
        sg1 = new PointF(sg1.x, sg1.y);
        sg2 = new PointF(sg2.x, sg2.y);
        ArrayList<PointF> segment = line;
        PointF ls1 = segment.get(0);
        PointF ls2 = segment.get(segment.size() - 1);
        ls1 = new PointF(ls1.x, ls1.y);
        ls2 = new PointF(ls2.x, ls2.y);
        float s1_x, s1_y, s2_x, s2_y;
        s1_x = sg2.x - sg1.x;
        s1_y = sg2.y - sg1.y;
        s2_x = ls2.x - ls1.x;
        s2_y = ls2.y - ls1.y;
        float s, t;
        float denom = (-s2_x * s1_y + s1_x * s2_y);
        // A zero denominator means parallel or collinear segments, and null is returned even when
        // collinear segments overlap.
        if (denom == 0)
            return null;
        s = (-s1_y * (sg1.x - ls1.x) + s1_x * (sg1.y - ls1.y)) / denom;
        t = (s2_x * (sg1.y - ls1.y) - s2_y * (sg1.x - ls1.x)) / denom;
        // A parameter outside [0,1] puts the crossing beyond one segment's ends; touching exactly
        // at an end (0 or 1) still counts as a hit.
        if (s < 0 || s > 1 || t < 0 || t > 1)
            return null;

        return new PointF((sg2.x - sg1.x) * t + sg1.x, (sg2.y - sg1.y) * t + sg1.y);
    }

    /**
     * One inch is 25.4 mm, then converted with the current map's scale: 1 inch at 0.5 mm per pixel
     * gives 50.8 pixels.
     */
    private float getPixelsFromInches(float inches) {
        float millimeters = (float) (inches * 25.4);

        return getPixelsFromMillimeters(millimeters);
    }

    private float getPixelsFromMillimeters(float millimeters) {
        // Divides because the map scale is expressed as millimetres per pixel.
        float pixels = millimeters / controller.getCurrentMap().getMmPerPixel();

        return pixels;
    }

    /**
     * Returns angle1 minus angle2 wrapped into the range -180 to 180, so the sign tells which side
     * angle2 lies on. 30 and 50 give -20; 10 and 350 have a raw difference of 340 and give 20; 350
     * and 10 give -20; equal angles give 0.
     */
    private float getRelativeAngleWithDegrees(float angle1, float angle2) {
        float diff = angle2 - angle1;
        float angle = 0;
        // Differences over 180 degrees are measured the short way round through 0/360.
        if (Math.abs(diff) > 180) {
            if (angle2 > angle1) {
                angle = (float) Math.abs(360.0 - angle2 + angle1);
            }
            else if (angle2 < angle1) {
                angle = -Math.abs(360 - angle1 + angle2);
            }
        }
        else {
            if (angle2 > angle1) {
                angle = -diff;
            }
            else if (angle2 < angle1) {
                angle = angle1 - angle2;
            }
        }

        return angle;
    }

    /**
     * Bearing from A to B in degrees, counterclockwise from the +x axis with y flipped so that
     * negative y (up) is 90. Values lie in (0, 360]: B straight right of A gives 360 rather than
     * 0, up gives 90, left 180, down 270.
     */
    private float pointPairToBearingDegrees(PointF positionA, PointF positionB) {
        PointF position = new PointF(positionB.x - positionA.x, positionB.y - positionA.y);
        // For negative y the first atan2 gives 0 to 180; otherwise atan2 of the mirrored vector
        // plus π gives 180 to 360, so no modulo is needed.
        double originAngle = position.y < 0 ? Math.atan2(-position.y, position.x) : Math.atan2(position.y, -position.x) + Math.PI;

        return (float) (originAngle * (180 / Math.PI));
    }

    // </editor-fold>

    // <editor-fold desc="Public methods">

    /**
     * Creates and returns a set of instructions based on an array of PathPerFloor objects
     *
     * @param paths array of PathPerFloor objects used to calculate distance and direction
     * @return set of instructions based on the PathPerFloor objects
     */
    public Instruction[] createInstructionsFromPaths(@NonNull PathPerFloor[] paths) {
        // Each entry of paths is one floor's leg; instructions from all legs are collected in
        // order into one array, which stays empty when there is no controller.
        ArrayList<Instruction> instructions = new ArrayList<>();
        if (controller != null) {
            MapCollection collection = controller.getActiveVenue().getMaps();
            for (int i = 0; i < paths.length; i++) {
                PathPerFloor path = paths[i];
                Map map = collection.getById(path.mapId);
                // Every path needs at least one point for this index; the last waypoint becomes
                // the completion point of a floor change or the target of the final arrival
                // direction.
                Waypoint finalWaypoint = map.getWaypoints().getById(path.points[path.points.length - 1].id);
                // Pixel length of straight ("Forward") legs since the previous turn; it is added
                // to the next instruction and reset after each turn.
                float pixels = 0;
                // Each step looks at a window of three consecutive waypoints, so only paths with
                // three or more points can produce turns; a window where any waypoint lookup
                // returns null is skipped and leaves the accumulator untouched.
                for (int j = 0; j < path.points.length; j++) {
                    // Calculate the angle of directional change between the three waypoints
                    Waypoint w1 = map.getWaypoints().getById(path.points[j].id);
                    Waypoint w2 = (j + 1 < path.points.length) ? map.getWaypoints().getById(path.points[j + 1].id) : null;
                    Waypoint w3 = (j + 2 < path.points.length) ? map.getWaypoints().getById(path.points[j + 2].id) : null;
                    if (w1 != null && w2 != null && w3 != null) {
                        Direction d = new Direction(w1, w2, w3, angleThreshold);
                        // Any direction other than Forward becomes an instruction whose reference
                        // angle is the signed difference between the bearings w1→w2 and w1→w3;
                        // with w1 (0,0), w2 (10,0), w3 (10,-10) these are 360 and 45, giving -45.
                        if (!d.getValue().equalsIgnoreCase("Forward")) {
                            Instruction instruction = instructionFactory.createFromDirection(d);
                            instruction.setPixelDistance(instruction.getPixelDistance() + pixels);
                            instruction.setTurnReferenceAngle(getRelativeAngleWithDegrees(pointPairToBearingDegrees(new PointF(w1.getCoordinates()[0].floatValue(), w1.getCoordinates()[1].floatValue()), new PointF(w2.getCoordinates()[0].floatValue(), w2.getCoordinates()[1].floatValue())), pointPairToBearingDegrees(new PointF(w1.getCoordinates()[0].floatValue(), w1.getCoordinates()[1].floatValue()), new PointF(w3.getCoordinates()[0].floatValue(), w3.getCoordinates()[1].floatValue()))));
                            instructions.add(instruction);
                            pixels = 0;
                        }
                        else {
                            // A straight window adds only its w1→w2 leg, so the final leg into the
                            // last point is never summed by this loop.
                            pixels += distanceBetweenPoint(new PointF(w1.getCoordinates()[0].floatValue(), w1.getCoordinates()[1].floatValue()), new PointF(w2.getCoordinates()[0].floatValue(), w2.getCoordinates()[1].floatValue()));
                        }
                    }
                }
                // Every leg but the last ends in a floor change; the last leg ends in arrival.
                if (i < paths.length - 1) { // Check if next floor exists
                    // Path across floor
                    Map currentMap = collection.getById(path.mapId);
                    Map nextMap = collection.getById(paths[i + 1].mapId);
                    String type = path.pathType.getName();
                    Floor currentFloor = controller.getCurrentBuilding().getFloors().getByMap(currentMap);
                    Floor nextFloor = controller.getCurrentBuilding().getFloors().getByMap(nextMap);
                    Instruction instruction = new Instruction();
                    // Only a strictly higher next level gives "up"; equal levels also give "down".
                    instruction.setDirection((nextFloor.getLevel() > currentFloor.getLevel()) ? "up" : "down");
                    // A path type named "Elevator" and a next floor named "Level 2" give "Take the
                    // Elevator up to Level 2".
                    instruction.setText("Take the " + type + " " + instruction.getDirection() + " to " + nextFloor.getName());
                    instruction.setCompletionPoint(finalWaypoint);
                    instruction.setPathType(path.pathType);
                    instruction.setNextFloor(nextFloor);
                    // The walk on this floor: the straight length since the last turn and the last leg.
                    if (path.points.length > 1) instruction.setPixelDistance(pixels + distanceBetweenPoint(path.points[path.points.length - 2].asPointF(), path.points[path.points.length - 1].asPointF()));
                    instructions.add(instruction);
                }
                else {
                    // If there is only 1 waypoint in the path, arrive immediately with no distance
                    if (path.points.length < 2) {
                        // The single point is passed as a Direction with no following waypoints,
                        // and both angle and distance are forced to zero.
                        final Waypoint w = map.getWaypoints().getById(path.points[0].id);
                        Direction direction = new Direction(w, null, null, angleThreshold);
                        Instruction instruction = instructionFactory.createFromDirection(direction);
                        instruction.setTurnReferenceAngle(0);
                        instruction.setPixelDistance(0);
                        instructions.add(instruction);
                    }
                    else {
                        // The final direction runs from the second-to-last waypoint to the last;
                        // its angle comes from Direction.getAngle rather than the bearing helpers,
                        // and the straight length collected before it is added to the factory's
                        // distance.
                        Waypoint w2 = map.getWaypoints().getById(path.points[path.points.length - 2].id);
                        Direction d = new Direction(w2, finalWaypoint, null, angleThreshold);
                        Instruction instruction = instructionFactory.createFromDirection(d);
                        instruction.setTurnReferenceAngle(Direction.getAngle(w2, finalWaypoint));
                        instruction.setPixelDistance(instruction.getPixelDistance() + pixels);
                        instructions.add(instruction);
                    }
                }
            }
        }

        return instructions.toArray(new Instruction[instructions.size()]);
    }

    /**
     * Draws a custom wayfinding path with pop-up instructions of directions.
     *
     * @param paths           Array of paths to draw
     * @param wayfindingStyle The style of the path
     * @param popupBackground The style of the background for instructions
     * @param popupContent    The style of the content for instructions
     */
    public void drawPathWithInstructions(@NonNull PathPerFloor[] paths, @Nullable JStyle wayfindingStyle, @Nullable JStyle popupBackground, @Nullable JStyle popupContent) {
        // Popups come from the same instructions createInstructionsFromPaths returns, so each
        // turn, floor change and arrival gets one popup.
        final Instruction[] instructions = createInstructionsFromPaths(paths);

        for (Instruction instruction : instructions) {
            String direction = instruction.getDirection();
            String text = instruction.getText();
            // Text containing "arrive" in any case is labelled ARRIVE; other instructions show
            // their direction upper-cased, so every instruction needs text, and non-arrival ones a
            // direction.
            final NavDirectionPopupDrawable drawable = new NavDirectionPopupDrawable((text.toLowerCase().contains("arrive")) ? "ARRIVE" : direction.toUpperCase(), popupBackground, popupContent);
            Waypoint waypoint;
            // The popup sits on the decision point when there is one and otherwise on the
            // completion point; instructions with neither, or whose map id is not in the venue,
            // get no popup.
            if (instruction.getDecisionPoint() != null) {
                waypoint = instruction.getDecisionPoint();
            }
            else {
                waypoint = instruction.getCompletionPoint();
            }
            if (waypoint != null) {
                Map m = controller.getActiveVenue().getMaps().getById(waypoint.getMapId());
                if (m != null) {
                    // Popups go into the "Wayfind-Layer" of the waypoint's own map, so each
                    // appears on the floor of its waypoint.
                    controller.addComponent(drawable, m, waypoint, "Wayfind-Layer");
                }
            }
        }
        // The path itself is drawn after all popups are added, with the given style.
        controller.drawWayfindingPath(paths, wayfindingStyle);
    }

    /**
     * Processes an instance of SurroundingDefinition and returns a SurroundingElements object
     * containing the shapes and icons which fall within the geometric configuration (visual limit
     * left, visual limit right, origin point and visual range) of the SurroundingDefinition, and
     * their relative distances.
     *
     * @param surroundingArgs instance of SurroundingDefinition object for which all returned
     *                        SurroundingElement objects will inherit their values from.
     * @return SurroundingElements object containing shape and icon SurroundingS for objects from the
     *         SurroundingDefinition
     */
    public SurroundingElements getSurroundingElements(@NonNull SurroundingDefinition surroundingArgs) {
        SurroundingElements result = new SurroundingElements();
        PointF center = surroundingArgs.getPoint();
        float radius = surroundingArgs.getVisualRange();
        // Segments that reach the visual-range circle, grouped by layer name, with those not
        // counted as elements under "Obstacles".
        HashMap<String, ArrayList<ArrayList<PointF>>> segments = new HashMap<>();
        // Maps each element segment back to its shape; obstacle segments are never put here, so
        // lookups for them return null. Keys are ArrayLists, so they are compared by point
        // contents and equal point lists share one entry.
        HashMap<ArrayList<PointF>, JShapeDrawable> segmentsDict = new HashMap<>();
        // Edges of the field of view in degrees: with gaze 90, left limit 30 and right limit 40
        // they are 60 and 130.
        float leftBound = surroundingArgs.getGazeDirection() - surroundingArgs.getVisualLimitLeft();
        float rightBound = surroundingArgs.getGazeDirection() + surroundingArgs.getVisualLimitRight();
        // The gaze point lies visualRange from the origin along the gaze angle, using plain cos
        // and sin.
        float midY = (float) (surroundingArgs.getPoint().y + (surroundingArgs.getVisualRange() * Math.sin(surroundingArgs.getGazeDirection() * Math.PI / 180.0)));
        float midX = (float) (surroundingArgs.getPoint().x + (surroundingArgs.getVisualRange() * Math.cos(surroundingArgs.getGazeDirection() * Math.PI / 180.0)));
        // Recomputed in the bearing helper's convention so later comparisons match it: gaze 90
        // puts the gaze point straight below the origin and gives gazeDir 270.
        float gazeDir = pointPairToBearingDegrees(surroundingArgs.getPoint(), new PointF(midX, midY));
        ArrayList<String> layersOfInterest = new ArrayList<>();
        // Shapes are gathered from both lists; each shape's class name later decides whether it
        // becomes an element or only a blocker.
        layersOfInterest.addAll(surroundingArgs.getLayersOfInterest());
        layersOfInterest.addAll(surroundingArgs.getVisualObstacles());
        // Corners of the view fan, collected once
        ArrayList<PointF> viewPoints = new ArrayList<>();
        for (String layer : layersOfInterest) {
            final JShapeDrawable[] objects = controller.getShapesInLayer(layer, surroundingArgs.getMap());
            // The edge points lie visualRange out at leftBound and rightBound; with the origin and
            // gaze point they form a four-sided fan that is the same for every layer.
            float leftStart_x = (float) (surroundingArgs.getPoint().x + (surroundingArgs.getVisualRange() * Math.cos(leftBound * Math.PI / 180.0)));
            float leftStart_y = (float) (surroundingArgs.getPoint().y + (surroundingArgs.getVisualRange() * Math.sin(leftBound * Math.PI / 180.0)));
            float rightStart_x = (float) (surroundingArgs.getPoint().x + (surroundingArgs.getVisualRange() * Math.cos(rightBound * Math.PI / 180.0)));
            float rightStart_y = (float) (surroundingArgs.getPoint().y + (surroundingArgs.getVisualRange() * Math.sin(rightBound * Math.PI / 180.0)));
            // *Remove shapes outside of view range*
            Path fan = new Path();
            PointF p = new PointF(surroundingArgs.getPoint().x, surroundingArgs.getPoint().y);
            fan.moveTo(p.x, p.y);
            p = new PointF(leftStart_x, leftStart_y);
            fan.lineTo(p.x, p.y);
            p = new PointF(midX, midY);
            fan.lineTo(p.x, p.y);
            p = new PointF(rightStart_x, rightStart_y);
            fan.lineTo(p.x, p.y);
            fan.close();
            // Filled on the first layer only, since the corners do not depend on the layer; with
            // no layers at all it stays empty, and so does the icon fan below.
            if (viewPoints.size() < 1) {
                viewPoints.add(surroundingArgs.getPoint());
                viewPoints.add(new PointF(leftStart_x, leftStart_y));
                viewPoints.add(new PointF(midX, midY));
                viewPoints.add(new PointF(rightStart_x, rightStart_y));
            }
            RectF bounds = new RectF();
            // Only the fan's bounding box is used here, so this first filter is coarse and the
            // circle test narrows it.
            fan.computeBounds(bounds, true);
            for (JShapeDrawable obj : objects) {
                // A shape is considered only when its bounding box overlaps the fan's box.
                if (obj.getBounds().intersect(bounds)) {
                    for (ArrayList<PointF> shapeSegment : obj.getSegments()) {
                        PointF startSegment = shapeSegment.get(0);
                        PointF nextSegment = shapeSegment.get(shapeSegment.size() - 1);
                        // A segment is kept when the straight line between its first and last
                        // points reaches within visualRange of the origin; its inner points play
                        // no part here.
                        if (doesSegmentWithPoint(startSegment, nextSegment, center, radius)) {
                            // A shape counts as an element only when its class name matches the
                            // layer being scanned and that layer is one of interest; everything
                            // else, including shapes from obstacle layers, is filed under
                            // "Obstacles".
                            if (obj.getClassName().equalsIgnoreCase(layer) && surroundingArgs.getLayersOfInterest().contains(obj.getClassName())) {
                                ArrayList<ArrayList<PointF>> innerSegment = segments.get(layer);
                                if (innerSegment == null) {
                                    innerSegment = new ArrayList<>();
                                }
                                innerSegment.add(shapeSegment);
                                segments.put(layer, innerSegment);
                                segmentsDict.put(shapeSegment, obj);
                            }
                            else {
                                ArrayList<ArrayList<PointF>> innerS = segments.get("Obstacles");
                                if (innerS == null) {
                                    innerS = new ArrayList<>();
                                }
                                innerS.add(shapeSegment);
                                segments.put("Obstacles", innerS);
                            }
                        }
                    }
                }
            }
        }
        ArrayList<ArrayList<PointF>> lineOfSights = new ArrayList<>();
        ArrayList<PointF> closestSegment = null;
        float closest = Float.MAX_VALUE;
        ArrayList<PointF> ray = new ArrayList<>();
        ray.add(surroundingArgs.getPoint());
        ray.add(new PointF(midX, midY));
        // Finds the segment, from any group, whose crossing with the gaze ray is nearest the
        // origin; if none crosses, closestSegment stays null.
        for (String layer : segments.keySet()) {
            ArrayList<ArrayList<PointF>> allSegments = segments.get(layer);
            for (ArrayList<PointF> shapeSegment : allSegments) {
                PointF p = getIntersectionWithRay(ray, shapeSegment);
                if (p != null) {
                    float dist = distanceBetweenPoint(p, surroundingArgs.getPoint());
                    if (dist < closest) {
                        closest = dist;
                        closestSegment = shapeSegment;
                    }
                }
            }
        }
        // *Ray along the gaze direction*
        Path blockingRay = new Path();
        blockingRay.moveTo(surroundingArgs.getPoint().x, surroundingArgs.getPoint().y);
        blockingRay.lineTo(midX, midY);
        ArrayList<SurroundingShape> shapeSurroundingElements = new ArrayList<>();
        for (String layer : segments.keySet()) {
            ArrayList<ArrayList<PointF>> allSegments = segments.get(layer);
            for (ArrayList<PointF> shapeSegment : allSegments) {
                // Null for obstacle segments, which can block and enter lineOfSights but never
                // become SurroundingShape elements.
                JShapeDrawable shape = segmentsDict.get(shapeSegment);
                Boolean skip = false;
                // A shape already recorded through one of its segments is not processed again, so
                // each shape appears once, with the distance of the first of its segments accepted
                // in the map's iteration order.
                for (SurroundingShape shapeSurroundingElement : shapeSurroundingElements) {
                    if (shapeSurroundingElement.getShape() == shape) {
                        skip = true;
                        break;
                    }
                }
                if (!skip) {
                    // The straight-ahead segment is accepted without the visibility checks; like
                    // every other shape, its distance and angle use the closest point on its
                    // first-to-last segment.
                    if (closestSegment != null && closestSegment.equals(shapeSegment)) {
                        lineOfSights.add(shapeSegment);
                        if (shape != null) {
                            SurroundingShape shapeSurroundingElement = new SurroundingShape();
                            shapeSurroundingElement.setShape(shape);
                            shapeSurroundingElement.setLayerName(shape.getClassName());
                            PointF p = new PointF();
                            shapeSurroundingElement.setDistance(distanceToSegment(surroundingArgs.getPoint(), shapeSegment, p));
                            shapeSurroundingElement.setAngle(getRelativeAngleWithDegrees(gazeDir, pointPairToBearingDegrees(surroundingArgs.getPoint(), p)));
                            shapeSurroundingElements.add(shapeSurroundingElement);
                        }
                        continue;
                        // You are done with this segment, so continue.
                    }

                    // *Visibility check*
                    float segmentAngle1 = pointPairToBearingDegrees(surroundingArgs.getPoint(), shapeSegment.get(0));
                    float segmentAngle2 = pointPairToBearingDegrees(surroundingArgs.getPoint(), shapeSegment.get(shapeSegment.size() - 1));
                    float angleDifference = getRelativeAngleWithDegrees(gazeDir, segmentAngle1);
                    float angleDifference2 = getRelativeAngleWithDegrees(gazeDir, segmentAngle2);
                    Boolean isInView = false;
                    // In view when either endpoint's signed angle from the gaze lies strictly
                    // inside the limit for its side, negative against the left limit and positive
                    // against the right. With limits 30/40, differences -35 and 25 pass through
                    // the second endpoint; an endpoint exactly on the gaze line gives 0 and meets
                    // neither test.
                    if (angleDifference < 0) {
                        if (Math.abs(angleDifference) < surroundingArgs.getVisualLimitLeft())
                            isInView = true;
                    }
                    if (angleDifference > 0) {
                        if (Math.abs(angleDifference) < surroundingArgs.getVisualLimitRight())
                            isInView = true;
                    }
                    if (angleDifference2 < 0) {
                        if (Math.abs(angleDifference2) < surroundingArgs.getVisualLimitLeft())
                            isInView = true;
                    }
                    if (angleDifference2 > 0) {
                        if (Math.abs(angleDifference2) < surroundingArgs.getVisualLimitRight())
                            isInView = true;
                    }

                    if (isInView) {
                        // Every point of the segment, not only its ends, is tried in order until
                        // one is seen unobstructed from the origin.
                        for (PointF point : shapeSegment) {
                            // Restrict search to only this particular point
                            Boolean isvisible = true;
                            ArrayList<PointF> los = new ArrayList<>();
                            los.add(surroundingArgs.getPoint());
                            los.add(point);
                            for (String layer2 : segments.keySet()) {
                                for (ArrayList<PointF> s : segments.get(layer2)) {
                                    // Identity comparison skips only this exact list, so other
                                    // segments of the same shape can still block it.
                                    if (s == shapeSegment) {
                                        // This is the same shape as the outer loop (so skip)
                                        continue;
                                    }
                                    // A crossing blocks unless it rounds up, coordinate by
                                    // coordinate, to the same integer point as the target, so
                                    // segments meeting at the target do not hide it: target (10.2,
                                    // 5.7) and crossing (10.6, 5.1) both round to (11, 6).
                                    PointF p = getIntersectionWithRay(los, s);
                                    if (p == null) {
                                        // No intersections found here, so this point is not yet obstructed
                                        continue;
                                    }
                                    else if (!(new PointF((float) Math.ceil(p.x), (float) Math.ceil(p.y)).equals(new PointF((float) Math.ceil(point.x), (float) Math.ceil(point.y)))))
                                    {
                                        // Point is obstructed by another segment
                                        isvisible = false;
                                        break;
                                    }
                                }
                                if (!isvisible) {
                                    break;
                                }
                            }

                            // An obstructed point moves on to the next point of the segment.
                            if (!isvisible) {
                                continue;
                            }
                            else {
                                // A visible segment joins lineOfSights before the shape checks, so
                                // visible obstacle segments also hide icons later; an obstacle
                                // segment stops at its first visible point.
                                lineOfSights.add(shapeSegment);
                                if (shape == null) {
                                    break;
                                }
                                Boolean alreadyExists = false;
                                for (SurroundingShape sh : shapeSurroundingElements) {
                                    if (sh.getShape() == shape) {
                                        alreadyExists = true;
                                        break;
                                    }
                                    else {
                                        continue;
                                    }
                                }
                                // A new shape is recorded with the distance and angle of its
                                // segment's closest point, and the point loop ends; for a shape
                                // already recorded the loop goes on to later points.
                                if (!alreadyExists) {
                                    SurroundingShape shapeSurroundingElement = new SurroundingShape();
                                    shapeSurroundingElement.setShape(shape);
                                    shapeSurroundingElement.setLayerName(shape.getClassName());
                                    PointF p = new PointF();
                                    shapeSurroundingElement.setDistance(distanceToSegment(surroundingArgs.getPoint(), shapeSegment, p));
                                    shapeSurroundingElement.setAngle(getRelativeAngleWithDegrees(gazeDir, pointPairToBearingDegrees(surroundingArgs.getPoint(), p)));
                                    shapeSurroundingElements.add(shapeSurroundingElement);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shapes are returned nearest first; equal distances keep their order, since
        // Collections.sort is stable.
        Collections.sort(shapeSurroundingElements, new Comparator<SurroundingShape>() {
            @Override
            public int compare(SurroundingShape o1, SurroundingShape o2) {
                return Float.valueOf(o1.getDistance()).compareTo(Float.valueOf(o2.getDistance()));
            }
        });

        result.setShapes(shapeSurroundingElements.toArray(new SurroundingShape[shapeSurroundingElements.size()]));

        // Rebuilt from the stored corners because the per-layer fans above were local to their
        // loop.
        Path fan = new Path();
        if (viewPoints.size() > 0) {
            PointF p = viewPoints.get(0);
            fan.moveTo(p.x, p.y);
            for (int i = 1; i < viewPoints.size(); i++) {
                p = viewPoints.get(i);
                fan.lineTo(p.x, p.y);
            }
            fan.close();
        }

        ArrayList<SurroundingIcon> icons = new ArrayList<>();
        ArrayList<JIconDrawable> objects = new ArrayList<>();

        // Icons come only from layers of interest, not obstacle layers, and are read from the map
        // drawable currently shown, while their waypoints are looked up on surroundingArgs' map.
        for (String layer : surroundingArgs.getLayersOfInterest()) {
            ArrayList<JIconDrawable> objectsInLayer = new ArrayList<>();
            final MapLayer collection = controller.getMapView().getCurrentMapDrawable().getMapLayer(layer);
            if (collection != null) {
                objectsInLayer.addAll(new ArrayList(Arrays.asList(collection.getIconDrawables())));
            }
            objects.addAll(objectsInLayer);
        }
        for (JIconDrawable object : objects) {
            // Icons whose waypoint id is not on that map are skipped.
            Waypoint point = surroundingArgs.getMap().getWaypoints().getById(object.getWaypointId());
            if (point != null) {
                PointF p = new PointF(point.getCoordinates()[0].floatValue(), point.getCoordinates()[1].floatValue());
                RectF bounds = new RectF();
                fan.computeBounds(bounds, true);
                final Region r = new Region();
                // The region is the four-point polygon origin, left edge, gaze point and right
                // edge, so it leaves out the arc between those points; the waypoint is tested at
                // truncated integer coordinates, e.g. (12.9, 4.2) tests (12, 4).
                r.setPath(fan, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
                if (r.contains((int) p.x, (int) p.y)) {
                    boolean proceed = true;
                    ArrayList<PointF> ray2 = new ArrayList<>();
                    ray2.add(surroundingArgs.getPoint());
                    ray2.add(p);
                    // Any crossing with a segment in lineOfSights hides the icon, with no rounding
                    // tolerance, so an icon lying exactly on a visible segment is hidden too.
                    for (ArrayList<PointF> segment : lineOfSights) {
                        PointF intersection = getIntersectionWithRay(ray2, segment);
                        if (intersection != null) {
                            proceed = false;
                            break;
                        }
                    }
                    if (proceed) {
                        SurroundingIcon icon = new SurroundingIcon();
                        icon.setIcon(object);
                        icon.setLayerName(object.getClassName());
                        float angle = pointPairToBearingDegrees(surroundingArgs.getPoint(), p);
                        // The angle is relative to the gaze bearing, recomputed from the gaze
                        // point just as gazeDir was, and the distance is the straight line from
                        // the origin in map pixels.
                        icon.setAngle(getRelativeAngleWithDegrees(pointPairToBearingDegrees(surroundingArgs.getPoint(), new PointF(midX, midY)), angle));
                        icon.setDistance(distanceBetweenPoint(surroundingArgs.getPoint(), p));
                        icons.add(icon);
                    }
                }
            }
        }
        // Icons are likewise sorted nearest first.
        Collections.sort(icons, new Comparator<SurroundingIcon>() {
            @Override
            public int compare(SurroundingIcon o1, SurroundingIcon o2) {
                return Float.valueOf(o1.getDistance()).compareTo(Float.valueOf(o2.getDistance()));
            }
        });
        result.setIcons(icons.toArray(new SurroundingIcon[icons.size()]));

        return result;
    }

    /**
     * Checks the user's position against the first path that is on the user's map and has at least
     * two points; paths on other maps and one-point paths are skipped. The smallest distance to
     * each consecutive pair of points is converted from pixels to millimetres and compared with
     * threshold, which is therefore in millimetres. With no matching path the result is false. A
     * nearest distance of 40 pixels at 25 mm per pixel is 1000 mm, over a threshold of 800.
     */
    public boolean hasUserVeeredOffRoute(@NonNull PathPerFloor[] paths, float threshold) {
        UserLocation userLocation = UserLocation.getInstance();
        boolean userIsOffRoute = false;
        for (PathPerFloor path : paths) {
            if (userLocation.getMapId() == path.mapId) {
                if (path.points.length < 2) {
                    // Nothing to effectively compare
                    continue;
                }
                else {
                    PointF userPoint = new PointF(userLocation.getX(), userLocation.getY());
                    ArrayList<Float> distances = new ArrayList<>();
                    for (int i = 0; i < path.points.length - 1; i++) {
                        distances.add(Utilities.distanceFromPointToLine(userPoint, path.points[i].asPointF(), path.points[i + 1].asPointF()));
                    }
                    float nearestDistance = Collections.min(distances);
                    // The scale comes from the controller's current map, not from the path's map.
                    float millimeters = nearestDistance * controller.getCurrentMap().getMmPerPixel();
                    // A distance equal to threshold still counts as on route.
                    userIsOffRoute = (millimeters > threshold);
                    // Only the first qualifying path is tested.
                    break;
                }
            }
        }

        return userIsOffRoute;
    }

    // </editor-fold>

    // <editor-fold desc="Setters & getters">

    public void setAngleThreshold(int val){
        // Takes effect for instructions built by later calls to createInstructionsFromPaths;
        // instructions already returned keep their directions.
        angleThreshold = val;
    }

    public void setInstructionFactory(@NonNull InstructionFactory instructionFactory) {
        // The layers, limits and obstacles set by the constructors belong to the old factory and
        // are not carried over to this one.
        this.instructionFactory = instructionFactory;
    }

    // </editor-fold>
}
