/*
 * Declares an empty class with no fields or methods.
 */
package sheet.control;

public class SheetPlaceholder {
}
