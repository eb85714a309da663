package com.norlavik.wifi;

import com.norlavik.wifi.packets.WifiPacket;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains the state of a wifi scanner.
 */
public class WifiPacketProducerState {

    /** The current priority of this scanner. */
    public ScanPriority currentPriority;

    /** The currently batched results of this scanner. */
    public ArrayDeque<List<WifiPacket>> scanBatches;

    /** The id of the producer this state is bound to. */
    public long producerId;

    public boolean available;

    /** New-scan flag. */
    public boolean newScan;

    /** The name of the source. */
    public String sourceName;

    /**
     * Creates a new instance.
     */
    public WifiPacketProducerState() {
        // A new scanner starts switched off and unavailable until it is updated.
        currentPriority = ScanPriority.PRIORITY_OFF;
        scanBatches = new ArrayDeque<List<WifiPacket>>();
        // Starts with one empty batch, so the deque is never empty after construction and toString
        // reports hasWifiPacketsByScans=true before any packet arrives.
        scanBatches.add(new ArrayList<WifiPacket>());

        available = false;
    }

    /**
     * Converts this state to a string.
     *
     * @return a string representation.
     */
    @Override
    public synchronized String toString() {
        return "WifiPacketProducerState [hasWifiPacketsByScans=" + (!scanBatches.isEmpty()) + ", isAvailable="
                + available + ", wifiSourceString=" + sourceName + ", producerId=" + producerId
                + ", currentPriority=" + currentPriority + ", newScan=" + newScan + "]";
    }

}
