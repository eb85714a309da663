/*
 * Static provider methods build the stylist feature's object graph: a Room database file named
 * mall.db, its PackageDao, a Retrofit-created StylistApi, a StylistRepository and a
 * StylistRepositoryProvider that wraps that repository. Each method takes the
 * stylist.di.StylistModule instance first and requires it to be non-null, but does not otherwise
 * use it. Dependencies pass from one method to the next as parameters. The database feeds
 * provideStylistDao, and that DAO joins the API and the string from provideMallId in
 * provideStylistRepository, whose result feeds providePackageUseCase.
 */
package app.shop.modules.features.stylist;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dranotix.malls.features.stylist.data.database.StylistDataBase;

import app.stylist.data.dao.PackageDao;
import app.stylist.data.rx.StylistApi;
import app.stylist.data.rx.StylistRepository;
import stylist.result.mapper.StylistRepositoryProvider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class StylistModule {

    public static StylistDataBase provideStylistDatabase(stylist.di.StylistModule module, Application application) {
        Objects.requireNonNull(module);
        // The database is built with no migrations or extra builder options, and the builder's
        // RoomDatabase result is cast down to StylistDataBase.
        RoomDatabase build = Room.databaseBuilder(application.getApplicationContext(), StylistDataBase.class, "mall.db").build();
        return (StylistDataBase) build;
    }

    public static StylistRepository provideStylistRepository(stylist.di.StylistModule module, StylistApi stylistApi, PackageDao stylistDao, String str) {
        Objects.requireNonNull(module);
        return new StylistRepository(stylistApi, stylistDao, str);
    }

    public static StylistApi provideStylistService(stylist.di.StylistModule module, Retrofit retrofit) {
        Objects.requireNonNull(module);
        Object create = retrofit.create(StylistApi.class);
        return (StylistApi) create;
    }

    public static StylistRepositoryProvider providePackageUseCase(stylist.di.StylistModule module, StylistRepository stylistRepository) {
        Objects.requireNonNull(module);
        return new StylistRepositoryProvider(stylistRepository);
    }

    public static PackageDao provideStylistDao(stylist.di.StylistModule module, StylistDataBase stylistDataBase) {
        Objects.requireNonNull(module);
        PackageDao packageDao = stylistDataBase.packageDao();
        // A null DAO fails here with this message, at provision time, rather than later at the
        // caller.
        Objects.requireNonNull(packageDao, "Cannot return null from a non-@Nullable @Provides method");
        return packageDao;
    }

    public static String provideMallId(stylist.di.StylistModule module, Application application) {
        Objects.requireNonNull(module);
        // The Application must implement MallApplication, otherwise this throws ClassCastException;
        // a null id throws on the next line.
        String mallId = ((app.core.MallApplication) application).getMallCode();
        Objects.requireNonNull(mallId, "Cannot return null from a non-@Nullable @Provides method");
        return mallId;
    }
}
