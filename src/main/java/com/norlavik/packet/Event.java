package com.norlavik.packet;

/**
 * A packet carried on an {@link EventBus}: the wifi data, meta and scan packets.
 */
public interface Event extends BusEvent {
}
