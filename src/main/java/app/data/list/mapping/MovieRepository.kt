/*
 * Fetches the active mall's movie list from MallApi, runs the request on the io scheduler and maps
 * it with MovieListMapper on the main thread. The mall id is read when getMovies is called, and
 * the result is returned as an Observable.
 */
package app.data.list.mapping

import com.landerel.maf.data.usecases.movies.MovieGroupedByDate
import app.data.network.api.MallApi
import app.injection.AppState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MovieRepository(private val api: MallApi) {

    fun getMovies(): Observable<ArrayList<MovieGroupedByDate>> {
        return api.getMovies(AppState.activeMall.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(MovieListMapper.instance)
            .toObservable()
    }
}
