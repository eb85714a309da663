/*
 * Wraps one FirebaseAnalytics instance in its own type so it can be passed around as a value.
 */
package analytics.events

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsHolder(val firebaseAnalytics: FirebaseAnalytics)
