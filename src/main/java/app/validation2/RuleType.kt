/*
 * Kinds of rule, stored in each ValidationError as its errorType.
 */
package app.validation2

enum class RuleType {
    MIN, MAX, PASSWORD, HAS_CAP, HAS_LOWER, HAS_NUM,
    NO_SPACES, NO_DOUBLE_SPACES, HAS_SPEC_CHAR, CHAR_ONLY, REG,
    EMAIL, ALPHANUMERIC, NOT_EMPTY, VALID_PHONE
}
