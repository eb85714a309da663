package com.norlavik.util;

public class MacAddresses {

	/**
	 * 
	 * Converts a mac address into its long representation.
	 * 
	 * @param mac six colon-separated hex bytes
	 * @return the long representation
	 * 
	 */
	public static long macToLong(String mac) {
		String[] array = mac.split(":");
		// Anything other than exactly six colon-separated parts is rejected; Long.parseLong throws
		// NumberFormatException for non-hex parts.
		if (array.length != 6) {
			throw new IllegalArgumentException("mac adress (e.g. 00:24:d2:ca:5e:0a) " + mac);
		}
		long macLong = 0;
		for (int i=0;i < 6; i++) {
			// Part i lands in bits 8*(5-i), e.g. "00:24:d2:ca:5e:0a" becomes 0x0024d2ca5e0a.
			macLong += (Long.parseLong(array[i],16) << (8*(6-i-1)));
		}
		return macLong;
	}
	
	/**
	 * 
	 * Converts the long representation into the more readable string.
	 * 
	 * @param bssidAsLong the long representation; the two most significant bytes have to be zero
	 * @return the human readable string representation, six colon-separated hex bytes
	 * 
	 */
	public static String bssidToMac(long bssidAsLong) {
		// Only the low 48 bits may be set, so negative values are rejected too.
		if ((bssidAsLong & ~0x0000ffffffffffffL) != 0L) {
			throw new IllegalArgumentException("bssidAsLong (2most significant bytes have to be zero) "+bssidAsLong);
		}
		StringBuilder sb = new StringBuilder();
		for (int i=0; i < 6; i++) {
			long bssidByte = (bssidAsLong >>> (8*(6-i-1))) & 0x00000000000000FF;
			// Pads single-digit bytes, e.g. 0x0a becomes "0a", so every group has two digits.
			if (bssidByte < 0x10L) sb.append('0');
			sb.append(Long.toHexString(bssidByte));
			if (i != 5) sb.append(':');
		}
		return sb.toString();
	}
}
