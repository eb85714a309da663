package com.norlavik.wifi;

import com.norlavik.packet.TimestampedEvent;
import com.norlavik.packet.EventHandler;

/**
 * Processor for received {@link TimestampedEvent}s.
 *
 * @param <T> the type of {@link TimestampedEvent} the handler accepts
 * @param <U> the type of {@link TimestampedEvent} that is processed
 */
public interface PacketProcessor<T extends TimestampedEvent, U extends TimestampedEvent> {

    /**
     * Handles an incoming {@link TimestampedEvent}.
     *
     * @param packet  the {@link TimestampedEvent} to process.
     * @param handler the {@link EventHandler} which processed the {@link TimestampedEvent}.
     * @return the processed {@link TimestampedEvent}.
     */
    U process(U packet, EventHandler<? extends T, U> handler);

    /**
     * Forwards an {@link TimestampedEvent} to a handler.
     *
     * @param packet  the {@link TimestampedEvent} to forward.
     * @param handler the {@link EventHandler} which should handle the {@link TimestampedEvent}.
     */
    void dispatch(U packet, EventHandler<? extends T, U> handler);
}
