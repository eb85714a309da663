// Stand-in for androidx.room.Database (AndroidX Room, not on Maven Central; Room's annotation processor
// cannot run here, so the annotation only marks the code).
package androidx.room;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface Database {
    Class<?>[] entities();

    int version();

    boolean exportSchema() default true;
}
