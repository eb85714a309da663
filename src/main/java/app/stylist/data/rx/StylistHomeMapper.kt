/*
 * Stores the home's packages through the repository's PackageDao, then re-emits the same
 * StylistHome, so a failed insert fails the whole Single.
 */
package app.stylist.data.rx

import com.dranotix.malls.features.stylist.data.model.StylistHome
import io.reactivex.Single

class StylistHomeMapper constructor(private val repository: StylistRepository) :
    (StylistHome) -> Single<StylistHome> {
    override fun invoke(result: StylistHome): Single<StylistHome> {
        return repository.localDataSource.insertPackages(result.packages).toSingleDefault(result)
    }
}
