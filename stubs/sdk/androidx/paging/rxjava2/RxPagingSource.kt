// Stand-in for androidx.paging.rxjava2.RxPagingSource (AndroidX paging-rxjava2 3.x, not served by any
// registry here), built on the real Paging 3 PagingSource: load() awaits the Single from loadSingle().
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {
    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> = loadSingle(params).await()
}
