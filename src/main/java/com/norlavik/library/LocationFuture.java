package com.norlavik.library;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future completed by the reply of the positioning service.
 */
public class LocationFuture<V> extends AbstractFuture<V> {

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
