/*
 * Stores and reads indoor location records through Room, sharing the one RoomDatabase given to the
 * constructor. insertLocation writes an entity inside a transaction through the insertion adapter,
 * whose bind fills the INSERT OR REPLACE placeholders from the entity's getters.
 * getLocationsBySession binds a session id into a query and returns a Single that, on each
 * subscription, runs it and maps every cursor row back to a LocationEntity.
 */
package app.data.location;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landerel.maf.data.db.LocationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class LocationDaoImpl implements LocationDao {
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused for every insert; Room compiles its createQuery
     * statement and calls bind for each entity.
     */
    public final EntityInsertionAdapter<LocationEntity> insertionAdapter;

    public LocationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LocationEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LocationEntity locationEntity) {
                // Bind positions follow the column list in createQuery: 1 sessionId, 2 indoorsX, 3
                // indoorsY, 4 floor, 5 timeStamp, 6 destinationStore, 7 id; reordering only one
                // side puts values into the wrong columns.
                statement.bindLong(1, locationEntity.getSessionId());
                // Nullable string fields are bound as SQL NULL rather than passing null to
                // bindString.
                if (locationEntity.getIndoorsX() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, locationEntity.getIndoorsX());
                }

                if (locationEntity.getIndoorsY() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, locationEntity.getIndoorsY());
                }

                statement.bindLong(4, locationEntity.getFloor());
                if (locationEntity.getTimeStamp() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, locationEntity.getTimeStamp());
                }

                if (locationEntity.getDestinationStore() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, locationEntity.getDestinationStore());
                }

                // The id goes through nullif(?, 0), so an entity with id 0 is written with a NULL
                // id, while a nonzero id such as 5 that clashes with an existing key replaces that
                // row.
                statement.bindLong(7, locationEntity.getId());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `location` (`sessionId`,`indoorsX`,`indoorsY`,`floor`,`timeStamp`,`destinationStore`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }
        };
    }

    @Override
    public Single<List<LocationEntity>> getLocationsBySession(int sessionId) {
        // The pooled query holds one argument and is not released after running; finalize below
        // returns it, so every subscription of the Single reuses the same bound session id.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from location where sessionId = ?", 1);
        acquire.bindLong(1, sessionId);
        return RxRoom.createSingle(new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor query = DBUtil.query(LocationDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter;
                    // a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "indoorsX");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "indoorsY");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "floor");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "destinationStore");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Integer columns are read directly, so a NULL there becomes 0, while
                        // string columns are null-checked first; the id is not a constructor
                        // argument and is set afterwards.
                        LocationEntity locationEntity = new LocationEntity(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        locationEntity.setId(query.getInt(columnIndexOrThrow7));
                        arrayList.add(locationEntity);
                    }
                    // A session with no rows yields an empty list, not an error.
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public void insertLocation(LocationEntity locationEntity) {
        // setTransactionSuccessful runs only if insert returns normally; if it throws,
        // endTransaction rolls the write back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(locationEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
