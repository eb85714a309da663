/*
 * Nests the WifiEventType enum of wifi scan and producer event codes.
 */
package com.norlavik.wifi.packets;

public final class WifiPacketEvents {
	public static class Codes {
		public static enum WifiEventType {
			SCAN_FINISHED,
			SWITCHING,
			SWITCHED,
			PRODUCER_FAILURE,
			PRODUCER_ARRIVED,
			PRODUCER_LEFT
		}
	}
}
