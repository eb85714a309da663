/*
 * Four error categories: no internet, server, unauthorized user and unknown.
 */
package error.types

enum class PmsErrorType {
    NO_INTERNET,
    SERVER_ERROR,
    USER_UNAUTHORIZED,
    UNKNOWN;
}
