package com.norlavik.wifi;

import com.norlavik.packet.BusEvent;
import com.norlavik.packet.EventHandler;

/**
 * Processor for received {@link BusEvent}s.
 *
 * @param <T> the type of {@link BusEvent} the handler accepts
 * @param <U> the type of {@link BusEvent} that is processed
 */
public interface PacketProcessor<T extends BusEvent, U extends BusEvent> {

    /**
     * Handles an incoming {@link BusEvent}.
     *
     * @param packet  the {@link BusEvent} to process.
     * @param handler the {@link EventHandler} which processed the {@link BusEvent}.
     * @return the processed {@link BusEvent}.
     */
    U process(U packet, EventHandler<? extends T, U> handler);

    /**
     * Forwards an {@link BusEvent} to a handler.
     *
     * @param packet  the {@link BusEvent} to forward.
     * @param handler the {@link EventHandler} which should handle the {@link BusEvent}.
     */
    void dispatch(U packet, EventHandler<? extends T, U> handler);
}
