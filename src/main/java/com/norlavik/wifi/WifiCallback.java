package com.norlavik.wifi;

import android.os.Message;
import com.norlavik.packet.TimestampedEvent;
import com.norlavik.packet.NodeListener;
import com.norlavik.wifi.packets.WifiDataPacket;

/**
 * addListener attaches the given node to the bus for TimestampedEvent and stores the callback.
 */
public interface WifiCallback extends NodeListener<TimestampedEvent, WifiDataPacket> {
	void onPriorityChanged();

	void onMessage(Message msg);

	void onScanState(boolean scanning);

	void onStop();

	long getTimestamp();

	boolean isActive();
}
