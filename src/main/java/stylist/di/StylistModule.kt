package stylist.di

import android.app.Application
import androidx.room.Room
import app.core.MallApplication
import app.stylist.data.dao.PackageDao
import app.stylist.data.rx.StylistApi
import app.stylist.data.rx.StylistRepository
import com.dranotix.malls.features.stylist.data.database.StylistDataBase
import retrofit2.Retrofit
import stylist.result.mapper.StylistRepositoryProvider

/**
 * The stylist screens' hand-made wiring: the API, the Room database over "mall.db", the mall's id
 * and the repository and use case built on them (what app.shop.modules.features.stylist.StylistModule provides).
 */
class StylistModule {
    fun provideStylistDatabase(application: Application): StylistDataBase =
        Room.databaseBuilder(application.applicationContext, StylistDataBase::class.java, "mall.db").build()

    fun provideStylistDao(stylistDataBase: StylistDataBase): PackageDao = stylistDataBase.packageDao()

    fun provideStylistService(retrofit: Retrofit): StylistApi = retrofit.create(StylistApi::class.java)

    fun provideMallId(application: Application): String = (application as MallApplication).mallCode

    fun provideStylistRepository(stylistApi: StylistApi, stylistDao: PackageDao, mallId: String) =
        StylistRepository(stylistApi, stylistDao, mallId)

    fun providePackageUseCase(stylistRepository: StylistRepository) = StylistRepositoryProvider(stylistRepository)
}
