// Stand-in for androidx.paging.RxPagedListBuilder (AndroidX paging-rxjava2, not on Maven Central),
// built on the real paging-runtime classes: emits a PagedList from a new DataSource, and a fresh one
// each time that DataSource is invalidated. Loads run on the fetch scheduler (default: the arch IO
// executor); each PagedList is built on an RxJava io thread (Paging 3's PagedList.Builder.build blocks
// its caller until the initial load is done, which may itself need the fetch thread) and emitted on
// the notify scheduler (default: the main thread), where list updates are posted too.
package androidx.paging;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxPagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private Key initialLoadKey;
    private PagedList.BoundaryCallback<Value> boundaryCallback;
    private Scheduler fetchScheduler;
    private Scheduler notifyScheduler;

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        if (dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        this(dataSourceFactory, new PagedList.Config.Builder().setPageSize(pageSize).build());
    }

    public RxPagedListBuilder<Key, Value> setInitialLoadKey(Key key) {
        this.initialLoadKey = key;
        return this;
    }

    public RxPagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        this.boundaryCallback = boundaryCallback;
        return this;
    }

    public RxPagedListBuilder<Key, Value> setFetchScheduler(Scheduler scheduler) {
        this.fetchScheduler = scheduler;
        return this;
    }

    public RxPagedListBuilder<Key, Value> setNotifyScheduler(Scheduler scheduler) {
        this.notifyScheduler = scheduler;
        return this;
    }

    public Observable<PagedList<Value>> buildObservable() {
        final Executor fetchExecutor = fetchScheduler != null
                ? schedulerExecutor(fetchScheduler)
                : ArchTaskExecutor.getIOThreadExecutor();
        final Executor notifyExecutor = notifyScheduler != null
                ? schedulerExecutor(notifyScheduler)
                : new MainThreadExecutor();
        // The subscribe work runs on an RxJava io thread here, whereas the paging-rxjava2 builder
        // subscribes on its fetch scheduler.
        return Observable.create(new ObservableOnSubscribe<PagedList<Value>>() {
            @Override
            public void subscribe(ObservableEmitter<PagedList<Value>> emitter) {
                emitNew(emitter, fetchExecutor, notifyExecutor, initialLoadKey);
            }
        }).observeOn(notifyScheduler != null ? notifyScheduler : AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    private void emitNew(final ObservableEmitter<PagedList<Value>> emitter, final Executor fetchExecutor,
                         final Executor notifyExecutor, Key initialKey) {
        if (emitter.isDisposed()) {
            return;
        }
        final DataSource<Key, Value> dataSource = dataSourceFactory.create();
        // Nothing here removes this callback from the DataSource once the subscriber disposes,
        // whereas the paging-rxjava2 builder removes it through the emitter's cancellable.
        final DataSource.InvalidatedCallback callback = new DataSource.InvalidatedCallback() {
            @Override
            public void onInvalidated() {
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // Each rebuilt PagedList here starts from a null key, whereas the
                        // paging-rxjava2 builder starts it from the last key of the previous list.
                        emitNew(emitter, fetchExecutor, notifyExecutor, null);
                    }
                });
            }
        };
        dataSource.addInvalidatedCallback(callback);
        PagedList<Value> list = new PagedList.Builder<>(dataSource, config)
                .setNotifyExecutor(notifyExecutor)
                .setFetchExecutor(fetchExecutor)
                .setBoundaryCallback(boundaryCallback)
                .setInitialKey(initialKey)
                .build();
        emitter.onNext(list);
    }

    private static Executor schedulerExecutor(final Scheduler scheduler) {
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                scheduler.scheduleDirect(command);
            }
        };
    }

    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
