/*
 * Names the kinds of validation rule an Error can come from.
 */
package app.ui.validation

enum class RuleErrorType {
    MIN,
    MAX,
    HAS_CAP,
    HAS_LOWER,
    HAS_NUM,
    NO_SPACES,
    NO_DOUBLE_SPACES,
    HAS_SPEC_CHAR,
    CHAR_ONLY,
    REG,
    EMAIL
}
