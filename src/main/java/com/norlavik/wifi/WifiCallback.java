package com.norlavik.wifi;

import android.os.Message;
import com.norlavik.packet.Event2;
import com.norlavik.packet.NodeListener;
import com.norlavik.wifi.packets.WifiDataPacket;

/**
 * addListener attaches the given node to the bus for Event2 and stores the callback.
 */
public interface WifiCallback extends NodeListener<Event2, WifiDataPacket> {
	void onPriorityChanged();

	void onMessage(Message msg);

	void onScanState(boolean scanning);

	void onStop();

	long getTimestamp();

	boolean isActive();
}
