/*
 * View contract adding showSummary, which accepts a null summary.
 */
package app.parking.planvisit

import app.holder.consumer.ProgressView
import com.landerel.maf.data.usecases.parking.ParkingSummary

interface PlanMyVisitView : ProgressView {
    fun showSummary(summary: ParkingSummary?)
}
