/*
 * Decodes an iBeacon advertisement from raw scan bytes. If the four bytes from offset 5 match
 * PREFIX, it returns the UUID, major, minor and transmit power; otherwise it returns null.
 */
package com.norlavik.wifi;

import java.util.Arrays;
import java.util.UUID;

public class IBeaconParser {

    private static final byte[] PREFIX = new byte[]{
            (byte)0x4c, (byte)0x00, // Apple Company Identifier Code
            (byte)0x02, // Device Type indicator
            (byte)0x15, // length of UUID, major, minor, and power
    };

    private static int OFFSET = 5;

    public static IBeaconData parse(byte[] scanData) {

        // Copies bytes 5 to 8, the same length as PREFIX.
        byte[] prefix = Arrays.copyOfRange(scanData, OFFSET , 9);

        if(!Arrays.equals(prefix, PREFIX)){
            return null;
        }

        IBeaconData ret = new IBeaconData();

        // Bytes 9 to 24 are read as two big-endian longs that together form the 16-byte UUID.
        long lsb = com.google.common.primitives.Longs.fromByteArray(Arrays.copyOfRange(scanData, OFFSET + 4, OFFSET + 12));
        long msb = com.google.common.primitives.Longs.fromByteArray(Arrays.copyOfRange(scanData, OFFSET + 12, OFFSET + 20));
        ret.uuid = (new  UUID(lsb, msb).toString());

        int major = com.google.common.primitives.Shorts.fromByteArray(Arrays.copyOfRange(scanData, OFFSET + 20, OFFSET + 22));
        // Shorts are signed, so negative readings are shifted into 0..65535; for example, bytes FF
        // FE read as -2 and are stored as 65534.
        ret.major = major < 0 ? major + 65536 : major;

        int minor = com.google.common.primitives.Shorts.fromByteArray(Arrays.copyOfRange(scanData, OFFSET + 22, OFFSET + 24));
        ret.minor = minor < 0 ? minor + 65536 : minor;

        // A signed byte at index 29, so it is read directly only when the array has at least 30
        // bytes.
        ret.txPower = (int)scanData[OFFSET + 24];

        return ret;
    }

    public static class IBeaconData {
        public int major;
        public int minor;
        public String uuid;
        public int txPower;
    }

}
