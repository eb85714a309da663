package com.zentario.navigationkit.instructionfactory;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.zentario.jmapandroidsdk.collections.MapCollection;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.jcontroller.JController;
import com.zentario.navigationkit.NavigationKit;
import com.zentario.navigationkit.surroundings.SurroundingDefinition;
import com.zentario.navigationkit.surroundings.SurroundingElements;

import java.util.ArrayList;

/**
 * Builds Instructions from Directions and attaches surroundings, using the visibility settings
 * held here when each one is built.
 */
public class InstructionFactory {
    // FIELDS
    private int visualLimitLeft;						// restricts visibility (in degrees) to the left of the origin point
    private int visualLimitRight;						// restricts visibility (in degrees) to the right of the origin point
    private int visualRange;							// default: 250
    private JController controller;
    private NavigationKit navKit;
    private ArrayList<String> layersOfInterest;			// layers shown within instruction
    private ArrayList<String> visualObstacles;			// layers that restrict visibility

    // ACCESSOR METHODS

    /**
     * Creates the InstructionFactory instance
     *
     * @param navKit     NavigationKit used to look up surrounding elements
     * @param controller Instance of Zentario JMapAndroid framework's JController
     */
    public InstructionFactory(@NonNull NavigationKit navKit, @NonNull JController controller) {
        this.navKit = navKit;
        this.controller = controller;
        // Defaults: 60 degrees either side of the gaze (120 in total) and a range of 250.
        this.visualLimitLeft = 60;
        this.visualLimitRight = 60;
        this.visualRange = 250;
        this.layersOfInterest = new ArrayList<String>();
        this.visualObstacles = new ArrayList<String>();
    }

    /**
     * Registers a layer to be included within the the instruction's surroundings
     *
     * @param layerId Unique identification String of the layer being added
     */
    public void addLayerOfInterest(@NonNull String layerId) {
        // Duplicates are kept; the same layer can be added more than once.
        this.layersOfInterest.add(layerId);
    }

    /**
     * Marks a particular layer that consists of features that obstruct and/or restrict visibility of the surroundings
     *
     * @param layerId Unique identification String of the layer being added
     */
    public void addVisualObstacles(@NonNull String layerId) {
        this.visualObstacles.add(layerId);
    }

    /**
     * Returns Instruction object instantiated using the default constructor
     *
     * @return Instruction
     */
    public Instruction createEmpty() {
        return new Instruction();
    }

    /**
     * Returns an Instruction instance that directs the user from an origin point to a decision point, then onto a completion point.
     * The origin point is used as the center of the surroundings, looking towards the decision point
     * (or the completion point if there is no decision point).
     *
     * @param direction Direction
     * @return Instruction
     */
    public Instruction createFromDirection(@NonNull Direction direction) {
        Instruction output = new Instruction(direction);
        // The definition must be set before the elements, because the elements are looked up from
        // the instruction's definition.
        this.setSurroundingDefinitionWithInstruction(output);
        this.setSurroundingElementsWithInstruction(output);

        return output;
    }

    public SurroundingDefinition getSurroundingDefinitionForInstruction(@NonNull Instruction instruction) {
        return instruction.getSurroundingDefinition();
    }

    /**
     * Returns value of visual limit, in degrees, left of the origin point
     *
     * @return int
     */
    public int getVisualLimitLeft() {
        return this.visualLimitLeft;
    }

    /**
     * Returns the value of visual limit, in degrees, right of the origin point
     *
     * @return int
     */
    public int getVisualLimitRight() {
        return this.visualLimitRight;
    }

    /**
     * Returns visual range
     *
     * @return int
     */
    public int getVisualRange() {
        return this.visualRange;
    }

    /**
     * Unregisters a layer from the instruction (i.e. removes from surroundings collection)
     *
     * @param layerId Unique identification String of the layer being removed
     */
    public void removeLayerOfInterest(@NonNull String layerId) {
        // ArrayList.remove(Object) drops only the first matching entry, so a layer added twice
        // stays once.
        this.layersOfInterest.remove(layerId);
    }

    /**
     * Removes a particular layer from being marked as consisting of features that obstruct and/or restrict visibility
     *
     * @param layerId Unique identification String of the layer being removed
     */
    public void removeVisualObstacles(@NonNull String layerId) {
        this.visualObstacles.remove(layerId);
    }

    /**
     * Sets the surroundings definition for the Instruction
     *
     * @param post Instruction
     */
    public void setSurroundingDefinitionWithInstruction(@NonNull Instruction post) {
        // Requires an active venue and an origin point with at least two coordinates.
        MapCollection maps = controller.getActiveVenue().getMaps();
        Waypoint origin = post.getOriginPoint();
        Waypoint dest = post.getDecisionPoint();

        // Arrival steps have no decision point, so the gaze falls back to the completion point.
        dest = (dest != null) ? dest : post.getCompletionPoint();
        Map map = maps.getById(origin.getMapId());

        // If the origin's map is not in the venue, the instruction keeps its previous definition,
        // which is null for a new instruction.
        if (map == null) {
            return;
        }

        PointF coords = new PointF(origin.getCoordinates()[0], origin.getCoordinates()[1]);
        SurroundingDefinition surroundings = new SurroundingDefinition(map, coords);
        // Gaze heading is in [0, 360). It is 0 if either point lacks coordinates.
        surroundings.setGazeDirection(Direction.getAngle(origin, dest));
        surroundings.setVisualLimitLeft(this.visualLimitLeft);
        surroundings.setVisualLimitRight(this.visualLimitRight);
        surroundings.setVisualRange(this.visualRange);
        surroundings.addAllLayersOfInterest(this.layersOfInterest);
        // Obstacle layers only restrict visibility; they are not shown as layers of interest.
        surroundings.getVisualObstacles().addAll(this.visualObstacles);

        post.setSurroundingDefinition(surroundings);
    }

    // HELPERS

    /**
     * Sets the SurroundingElements object for the Instruction
     *
     * @param post Instruction
     */
    public void setSurroundingElementsWithInstruction(@NonNull Instruction post) {
        // Uses whatever definition the instruction holds, which may be null if the map lookup
        // failed.
        SurroundingElements elements = navKit.getSurroundingElements(post.getSurroundingDefinition());
        post.setSurroundingElements(elements);
    }

    /**
     * Sets the left visual limit
     *
     * @param visualLimitLeft limit in degrees
     */
    public void setVisualLimitLeft(int visualLimitLeft) {
        this.visualLimitLeft = visualLimitLeft;
    }

    /**
     * Sets the right visual limit
     *
     * @param visualLimitRight limit in degrees
     */
    public void setVisualLimitRight(int visualLimitRight) {
        this.visualLimitRight = visualLimitRight;
    }

    /**
     * Sets the visual range
     *
     * @param visualRange visual range
     */
    public void setVisualRange(int visualRange) {
        this.visualRange = visualRange;
    }
}
