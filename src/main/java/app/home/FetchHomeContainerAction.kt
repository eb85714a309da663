package app.home

import app.apigee.auth.ApiHolder
import com.landerel.maf.data.network.schemas.HomeContainerSchema
import com.landerel.maf.data.usecases.malls.Mall
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Loads the home page content of the given mall (GET /malls/{id}/home).
 */
internal class FetchHomeContainerAction(private val homeUseCase: ApiHolder) : Function<Mall, Observable<HomeContainerSchema>> {

    override fun apply(mall: Mall): Observable<HomeContainerSchema> =
            homeUseCase.api.getHome(mall.id, true).toObservable()
}
