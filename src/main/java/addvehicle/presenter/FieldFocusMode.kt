/*
 * Field-check modes; AFTER_FOCUS is used after a plate is picked.
 */
package addvehicle.presenter

enum class FieldFocusMode {
	AFTER_FOCUS,
	EMPTY_ERROR,
	FOCUSED,
	GENERAL_ERROR
}
