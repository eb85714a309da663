/*
 * Declares an empty class with no members or constructor parameters.
 */
package app.analytics.internal

class AnalyticsModule
