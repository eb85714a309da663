// Stand-in for moe.banana.jsonapi2.JsonApi (kamikat/moshi-jsonapi), not on Maven Central.
package moe.banana.jsonapi2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the JSON:API resource type ("type" member) that a {@link Resource} class reads and writes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonApi {
    String type();
}
