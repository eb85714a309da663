/*
 * Closed set of one-shot events for the categories screen; Default is the only case.
 */
package app.categories.ui

sealed class CategoriesEvent {

    object Default : CategoriesEvent()

}
