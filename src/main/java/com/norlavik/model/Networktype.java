package com.norlavik.model;

/**
 * Lists the kinds of network that Network includes in its equality and hash.
 */
public enum Networktype {

	WLAN, GSM, UKW, BLUETOOTH, BLUETOOTH_LE, IBEACON

}
