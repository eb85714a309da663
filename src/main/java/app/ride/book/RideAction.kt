/*
 * Says how a chosen ride opens: by launching an app or by dialing.
 */
package app.ride.book

enum class RideAction {
    EXTERNAL_APP,
    PHONE_CALL
}
