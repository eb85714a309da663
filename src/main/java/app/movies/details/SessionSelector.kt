/*
 * Contract for storing and reading a chosen session item, with one selection kept per date string.
 */
package app.movies.details

interface SessionSelector {
    fun selectSession(session: SessionAdapter.SessionItem, date: String)
    fun getSelectedSession(date: String): SessionAdapter.SessionItem?
}
