package com.landerel.maf.screens.mapscreen

import androidx.annotation.Keep
import app.map.ui.StepType

/**
 * Data class to hold the type and description of a step
 */
@Keep
data class DistanceStep(var type: StepType, var description: String)
