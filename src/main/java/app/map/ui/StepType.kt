/*
 * Kinds of route step; DistanceStepAdapter maps each one to an icon.
 */
package app.map.ui

enum class StepType { ELEVATOR, Escalator, WALK }
