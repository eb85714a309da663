/*
 * View contract for the at-the-mall screen, adding nothing beyond ProgressView.
 */
package app.parking.atmall

import app.holder.consumer.ProgressView

interface AtTheMallView : ProgressView
