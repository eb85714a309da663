package com.norlavik.wifi;

import android.os.Message;
import com.norlavik.packet.BusEvent;
import com.norlavik.packet.NodeListener;
import com.norlavik.wifi.packets.WifiDataPacket;

/**
 * addListener attaches the given node to the bus for BusEvent and stores the callback.
 */
public interface WifiCallback extends NodeListener<BusEvent, WifiDataPacket> {
	void onPriorityChanged();

	void onMessage(Message msg);

	void onScanState(boolean scanning);

	void onStop();

	long getProducerId();

	boolean isActive();
}
