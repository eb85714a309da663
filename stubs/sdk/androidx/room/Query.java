// Stand-in for androidx.room.Query (AndroidX Room, not on Maven Central; Room's annotation processor
// cannot run here, so the annotation only marks the code).
package androidx.room;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface Query {
    String value();
}
