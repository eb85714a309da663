/*
 * Extracts a short text value from a scan record with a fixed layout: a flags section in bytes 0
 * to 2, a length byte at 3, and SERVICE_UUID_PREFIX in bytes 4 to 7. Any mismatch returns null.
 */
package com.norlavik.wifi;

import java.util.Arrays;

public class ServiceDataParser {

    private static final byte[] FLAGS_PREFIX = new byte[]{
            (byte) 0x02,    //length of this section
            (byte) 0x01,    //ad data type
            (byte) 0x06
    };

    private static final byte[] SERVICE_UUID_PREFIX = new byte[]{
            (byte) 0x16,
            (byte) 0x6A,
            (byte) 0xFE,
            (byte) 0x02
    };

    public static ServiceData parse(byte[] scanData){

        // Records under 17 bytes are rejected.
        if(scanData.length < 17 && scanData.length < 19){
            return null;
        }

        boolean hasFlagSection = Arrays.equals(Arrays.copyOfRange(scanData, 0,3), FLAGS_PREFIX);
        if(!hasFlagSection){
            return null;
        }

        if(scanData[3] != (byte) 0x0d && scanData[3] !=  (byte) 0x0f){
            return null;
        }

        boolean hasServiceData = Arrays.equals(Arrays.copyOfRange(scanData, 4, 8), SERVICE_UUID_PREFIX);
        if(!hasServiceData){
            return null;
        }

        // A length byte of 0x0d takes the 4 bytes 13 to 16; 0x0f takes the 6 bytes 13 to 18.
        byte[] stringData = scanData[3] ==  (byte) 0x0d ? Arrays.copyOfRange(scanData, 13,17) : Arrays.copyOfRange(scanData, 13,19);

        // Decoded with the platform default charset.
        String uuid = new String(stringData);
        ServiceData ret = new ServiceData();
        ret.value = uuid;

        return ret;
    }

    public static class ServiceData {
        public String value;
    }

}
