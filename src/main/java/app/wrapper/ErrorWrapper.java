/*
 * A WrapperBase subtype that adds no fields or methods, giving errors a distinct type.
 */
package app.wrapper;

import app.core.WrapperBase;

public class ErrorWrapper extends WrapperBase {
}
