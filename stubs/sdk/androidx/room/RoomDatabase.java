// Stand-in for androidx.room.RoomDatabase (AndroidX Room, not on Maven Central). As in Room, the
// database class is implemented by the generated <Name>_Impl class that Room's annotation processor
// writes; that processor cannot run here, so build() fails the same way Room does when the
// generated class is missing.
package androidx.room;

import android.content.Context;

public abstract class RoomDatabase {

    public RoomDatabase() {
    }

    public void close() {
    }

    public static class Builder<T extends RoomDatabase> {
        private final Class<T> databaseClass;
        private final String name;
        private final Context context;
        private boolean requireMigration = true;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.databaseClass = klass;
            this.name = name;
        }

        public Builder<T> fallbackToDestructiveMigration() {
            this.requireMigration = false;
            return this;
        }

        public Builder<T> allowMainThreadQueries() {
            return this;
        }

        public T build() {
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            return Room.getGeneratedImplementation(databaseClass, "_Impl");
        }
    }
}
