/*
 * Holds one navigation step: the origin, optional decision and completion waypoints taken from a
 * Direction, the rounded pixel distance between the Direction's first two waypoints, the direction
 * value and its display text. The Direction constructor fills distance, points and text.
 * Surroundings, path type, next floor, turn reference angle and default instruction stay unset
 * until their setters are called. toString prints a multi-line dump of the fields.
 */
package com.zentario.navigationkit.instructionfactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.navigationkit.surroundings.SurroundingDefinition;
import com.zentario.navigationkit.surroundings.SurroundingElements;

public class Instruction {
    // FIELDS
    private String direction;
    private String text;
    private String defaultInstruction;
    private float turnReferenceAngle;
    private float pixelDistance; 					// euclidean distance in pixels between the origin and decision points
    private PathType pathType;
    private Waypoint originPoint;					// starting waypoint
    private Waypoint decisionPoint;					// turning waypoint (if applicable)
    private Waypoint completionPoint;				// final waypoint of the instruction
    private SurroundingDefinition surroundingDefinition;				// definition of surroundings from origin point
    private SurroundingElements surroundingElements;				// elements that will appear in the viewport surrounding the origin point

    private Floor nextFloor;

    // CONSTRUCTORS
    public Instruction() {
    }

    /**
     * Each of the three calls reads only the given Direction and none reads a field set by
     * another, so their order does not change the result.
     */
    public Instruction(@NonNull Direction direction) {
        setDistanceWithDirection(direction);
        setPointsWithDirection(direction);
        setTextWithDirection(direction);
    }

    // GETTERS
    public Waypoint getCompletionPoint() {
        return completionPoint;
    }

    public Waypoint getDecisionPoint() {
        return decisionPoint;
    }

    public String getDefaultInstruction() {
        return defaultInstruction;
    }

    public String getDirection() {
        return direction;
    }

    public Floor getNextFloor() {
        return nextFloor;
    }

    public Waypoint getOriginPoint() {
        return originPoint;
    }

    public PathType getPathType() {
        return pathType;
    }

    public float getPixelDistance() {
        return pixelDistance;
    }

    public SurroundingDefinition getSurroundingDefinition() {
        return surroundingDefinition;
    }

    public SurroundingElements getSurroundingElements() {
        return surroundingElements;
    }

    public String getText() {
        return text;
    }

    public float getTurnReferenceAngle() {
        return turnReferenceAngle;
    }

    // SETTERS
    public void setCompletionPoint(@NonNull Waypoint completionPoint) {
        this.completionPoint = completionPoint;
    }

    public void setDecisionPoint(@Nullable Waypoint decisionPoint) {
        this.decisionPoint = decisionPoint;
    }

    public void setDefaultInstruction(@NonNull String defaultInstruction) {
        this.defaultInstruction = defaultInstruction;
    }

    public void setDirection(@NonNull String direction) {
        this.direction = direction;
    }

    /**
     * Uses A and B, not A and C: for a turn that is origin to decision point, and for an arrival
     * (no C) it is origin to completion point.
     */
    public void setDistanceWithDirection(@NonNull Direction direction) {
        // Returns without touching pixelDistance when the Direction or either of its first two
        // waypoints is null, so an earlier value is kept.
        if (direction == null || direction.getA() == null || direction.getB() == null) {
            return;
        }

        Float[] start = direction.getA().getCoordinates();
        Float[] dest = direction.getB().getCoordinates();

        // An empty coordinate array also leaves the previous distance in place.
        if (start.length <= 0 || dest.length <= 0) {
            return;
        }

        double xDiff = Math.pow((double) (dest[0] - start[0]), 2);
        double yDiff = Math.pow((double) (dest[1] - start[1]), 2);

        // Math.round of the double gives a whole number stored as a float. Example: A (0,0) and B
        // (3,4) give 9 + 16 = 25, square root 5, stored as 5.0.
        this.pixelDistance = Math.round(Math.sqrt(xDiff + yDiff));
    }

    public void setNextFloor(@Nullable Floor nextFloor) {
        this.nextFloor = nextFloor;
    }

    public void setOriginPoint(@NonNull Waypoint originPoint) {
        this.originPoint = originPoint;
    }

    public void setPathType(@Nullable PathType pathType) {
        this.pathType = pathType;
    }

    public void setPixelDistance(float pixelDistance) {
        this.pixelDistance = pixelDistance;
    }

    /**
     * A Direction with a C is a turn: A, B and C map to origin, decision and completion. Without C
     * it is an arrival, so the decision point is null and B becomes the completion point. Example:
     * (p, q, null) gives origin p, decision null, completion q.
     */
    public void setPointsWithDirection(@NonNull Direction direction) {
        this.originPoint = direction.getA();
        this.decisionPoint = (direction.getC() != null) ? direction.getB() : null;
        this.completionPoint = (direction.getC() != null) ? direction.getC() : direction.getB();
    }

    public void setSurroundingDefinition(@NonNull SurroundingDefinition surroundingDefinition) {
        this.surroundingDefinition = surroundingDefinition;
    }

    public void setSurroundingElements(@NonNull SurroundingElements surroundingElements) {
        this.surroundingElements = surroundingElements;
    }

    public void setText(@NonNull String text) {
        this.text = text;
    }

    /**
     * Without a C, Direction.getValue returns Arrive, so direction is "Arrive" and the text is the
     * arrival sentence. Otherwise the value is appended, for example "Turn Right" or "Turn Left".
     */
    public void setTextWithDirection(@NonNull Direction direction) {
        this.direction = direction.getValue();
        this.text = (direction.getC() != null) ? ("Turn " + direction.getValue()) : "Arrive at your destination";
    }

    public void setTurnReferenceAngle(float angle) {
        this.turnReferenceAngle = angle;
    }

    // OVERRIDDEN METHODS
    @Override
    public String toString() {
        String output = "";
        output += (direction != null) ? ("direction = " + direction + "\n") : "";
        output += (text != null) ? ("text = " + text + "\n") : "";
        output += (defaultInstruction != null) ? ("defaultInstruction = " + defaultInstruction + "\n") : "";
        // These two primitives are always printed and show 0.0 when never set.
        output += "turnReferenceAngle = " + turnReferenceAngle + "\n";
        output += "pixelDistance = " + pixelDistance + "\n";
        output += (pathType != null) ? ("pathType = " + pathType.toString() + "\n") : "";
        // Waypoints and the surrounding definition print an explicit null line, while other null
        // fields are left out entirely.
        output += (originPoint != null) ? ("originPoint = " + originPoint + "\n") : ("originPoint = null" + "\n");
        output += (decisionPoint != null) ? ("decisionPoint = " + decisionPoint + "\n") : ("decisionPoint = null" + "\n");
        output += (completionPoint != null) ? ("completionPoint = " + completionPoint + "\n") : ("completionPoint = null" + "\n");
        output += (nextFloor != null) ? ("nextFloor = " + nextFloor + "\n") : "";
        output += (surroundingDefinition != null) ? ("surroundingDefinition = " + surroundingDefinition + "\n") : ("surroundingDefinition = null" + "\n");
        // Prints only the number of shapes, not the shapes themselves. The null branch adds no
        // newline because this is the last line.
        output += (surroundingElements != null) ? ("surroundingElements = " + surroundingElements.getShapes().length + "\n") : ("surroundingElements = null");

        return output;
    }
}
