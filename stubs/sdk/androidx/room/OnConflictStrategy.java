// Stand-in for androidx.room.OnConflictStrategy (AndroidX Room, not on Maven Central): the conflict
// constants of @Insert / @Update.
package androidx.room;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OnConflictStrategy {
    int REPLACE = 1;
    int ROLLBACK = 2;
    int ABORT = 3;
    int FAIL = 4;
    int IGNORE = 5;
}
