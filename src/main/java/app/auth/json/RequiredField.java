/*
 * Runtime-retained field marker that RequiredFieldAdapterFactory checks by reflection after Gson
 * reads an object.
 */
package app.auth.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiredField {
}
