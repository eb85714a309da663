/*
 * Each get builds a new Room database handle for AppDataBase, file name app_database, from the
 * Application its provider supplies, so calling get twice gives two separate instances.
 */
package app.di.component;

import android.app.Application;

import androidx.room.Room;

import com.landerel.maf.data.db.AppDataBase;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Opens the app's Room database.
 */
public final class DatabaseProvider implements Provider {
    public final AssistedViewModelModule module;
    public final Provider<Application> applicationProvider;

    public DatabaseProvider(AssistedViewModelModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        // fallbackToDestructiveMigration lets Room drop and recreate the tables, losing stored
        // rows, when no migration covers a schema version change.
        return Room.databaseBuilder(applicationProvider.get(), AppDataBase.class, "app_database")
                .fallbackToDestructiveMigration()
                .build();
    }
}
