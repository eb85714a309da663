/*
 * Opens the app's Room database. get() takes the Application from its provider, derives the
 * application context and builds an AppDataBase stored in the file app.db, building a new database
 * object on every call.
 */
package app.di.component;

import android.app.Application;
import android.content.Context;
import androidx.room.Room;
import com.landerel.maf.data.db.AppDataBase;
import java.util.Objects;

public final class AppDatabaseProvider implements javax.inject.Provider {
    public final AssistedViewModelModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public AppDatabaseProvider(AssistedViewModelModule assistedViewModelModule, javax.inject.Provider<Application> applicationProvider) {
        this.module = assistedViewModelModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        AssistedViewModelModule viewModelModule = this.module;
        Application application = applicationProvider.get();
        Objects.requireNonNull(viewModelModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        // The application context lives as long as the process, so the database is not tied to a
        // shorter-lived context.
        Context applicationContext = application.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        // The name app.db fixes the file on disk. Changing it makes Room open a new, empty
        // database instead of the existing data.
        AppDataBase AppDatabase = (AppDataBase) Room.databaseBuilder(applicationContext, AppDataBase.class, "app.db").build();
        Objects.requireNonNull(AppDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return AppDatabase;
    }
}
