package app.core

/**
 * Implemented by the Application: gives the code of the mall currently in use.
 */
interface MallApplication {
    val mallCode: String
}
