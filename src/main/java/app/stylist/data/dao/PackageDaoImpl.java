/*
 * Implements PackageDao on Room, storing Package rows in the Package table and exposing reads and
 * writes as RxJava types. Writes go through one EntityInsertionAdapter built in the constructor,
 * whose bind method maps the eight Package properties onto the insert statement's placeholders in
 * the column order of its SQL. getAllPackages returns a Single that runs the query when subscribed
 * and rebuilds Package objects column by column. insertPackages returns a Completable that inserts
 * a whole list inside one transaction. Both work on the RoomDatabase given to the constructor.
 */
package app.stylist.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranotix.malls.features.stylist.data.model.Package;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PackageDaoImpl implements PackageDao {

    public final RoomDatabase database;
    /**
     * Shared by every insert; Room prepares the statement from createQuery and fills it through
     * bind once per entity.
     */
    public final EntityInsertionAdapter<Package> insertionAdapter;

    public PackageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<Package>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Package package_) {
                // Each nullable string column binds SQL NULL instead of passing null to
                // bindString. Placeholder indices 1 to 8 must stay in step with the column list in
                // createQuery.
                if (package_.getPackageId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, package_.getPackageId());
                }
                if (package_.getPackageTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, package_.getPackageTitle());
                }
                if (package_.getPackagePrice() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, package_.getPackagePrice());
                }
                if (package_.getPackageImage() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, package_.getPackageImage());
                }
                if (package_.getPackageDescription() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, package_.getPackageDescription());
                }
                if (package_.getCurrency() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, package_.getCurrency());
                }
                // durationInHours is a primitive int, so it always binds as a number and needs no
                // null branch.
                supportSQLiteStatement.bindLong(7, (long) package_.getDurationInHours());
                if (package_.getPackageName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, package_.getPackageName());
                }
            }

            @Override
            public String createQuery() {
                // Under INSERT OR REPLACE, a row that conflicts with a stored row on a unique key
                // replaces that row instead of raising a constraint error.
                return "INSERT OR REPLACE INTO `Package` (`packageId`,`packageTitle`,`packagePrice`,`packageImage`,`packageDescription`,`currency`,`durationInHours`,`packageName`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public Single<List<Package>> getAllPackages() {
        // Takes no bind arguments. The query object is acquired once per getAllPackages call and
        // released only when the callable is finalized, so each subscription to the same Single
        // reuses it.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM package", 0);
        return RxRoom.createSingle(new Callable<List<Package>>() {
            @Override
            public List<Package> call() throws Exception {
                // Runs on every subscription, on the subscribing thread, and reads the table
                // afresh each time.
                Cursor query = DBUtil.query(PackageDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are looked up by name, so SELECT * maps correctly whatever the
                    // physical column order; a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "packageId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "packageTitle");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "packagePrice");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "packageImage");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "packageDescription");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "currency");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "durationInHours");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "packageName");
                    // Pre-sized to the row count; an empty table gives an empty list rather than
                    // null or an error.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String packageId = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String packageTitle = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String packagePrice = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String packageImage = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String packageDescription = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String currency = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        int i = query.getInt(columnIndexOrThrow7);
                        String packageName = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        arrayList.add(new Package(packageId, packageTitle, packagePrice, packageImage, packageDescription, currency, i, packageName));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the acquired query to Room's pool when the callable is
                // garbage-collected, not after each run.
                acquire.release();
            }
        });
    }

    @Override
    public Completable insertPackages(final List<Package> list) {
        // Nothing touches the database until subscription, and each subscription repeats the whole
        // insert.
        return new CompletableFromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // All rows commit together. setTransactionSuccessful runs only if every insert
                // succeeds; otherwise endTransaction in finally rolls back, so one failing row
                // leaves none of the list stored.
                PackageDaoImpl.this.database.beginTransaction();
                try {
                    PackageDaoImpl.this.insertionAdapter.insert(list);
                    PackageDaoImpl.this.database.setTransactionSuccessful();
                    // Null is returned because the Completable signals only completion or an
                    // error.
                    return null;
                } finally {
                    PackageDaoImpl.this.database.endTransaction();
                }
            }
        });
    }
}
