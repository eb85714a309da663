package com.norlavik.wifi;

import com.norlavik.packet.Event2;
import com.norlavik.packet.EventHandler;

/**
 * Processor for received {@link Event2}s.
 *
 * @param <T> the type of {@link Event2} the handler accepts
 * @param <U> the type of {@link Event2} that is processed
 */
public interface PacketProcessor<T extends Event2, U extends Event2> {

    /**
     * Handles an incoming {@link Event2}.
     *
     * @param packet  the {@link Event2} to process.
     * @param handler the {@link EventHandler} which processed the {@link Event2}.
     * @return the processed {@link Event2}.
     */
    U process(U packet, EventHandler<? extends T, U> handler);

    /**
     * Forwards an {@link Event2} to a handler.
     *
     * @param packet  the {@link Event2} to forward.
     * @param handler the {@link EventHandler} which should handle the {@link Event2}.
     */
    void dispatch(U packet, EventHandler<? extends T, U> handler);
}
