package stylist.di

/**
 * Declares no members; it exists only as a type.
 */
class StylistModule
