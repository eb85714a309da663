/*
 * Declares an empty final class with no members or behavior.
 */
package app.mall.ui;

public final class UiPlaceholder {}
