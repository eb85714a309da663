package app.ui.text

/**
 * Helper function for mapping.
 */
val IdentityStringMapper: (String) -> String = { it }
