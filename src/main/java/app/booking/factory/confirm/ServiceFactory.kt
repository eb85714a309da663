/*
 * Stateless factory that builds a new SummaryViewModel per call; INSTANCE is one shared factory
 * that Java code sees as a static field.
 */
package app.booking.factory.confirm

import app.booking.summary.SummaryViewModel

class ServiceFactory : () -> SummaryViewModel {
    override fun invoke() = SummaryViewModel()

    companion object {
        @JvmField
        val INSTANCE = ServiceFactory()
    }
}
