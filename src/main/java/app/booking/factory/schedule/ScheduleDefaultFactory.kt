/*
 * Stateless factory returning a new CollectionLocationViewModel per call; INSTANCE exposes one
 * shared factory as a Java static field.
 */
package app.booking.factory.schedule

import app.collection.locations.CollectionLocationViewModel

class ScheduleDefaultFactory : () -> CollectionLocationViewModel {

    override fun invoke() = CollectionLocationViewModel()

    companion object {
        @JvmField
        val INSTANCE = ScheduleDefaultFactory()
    }
}
