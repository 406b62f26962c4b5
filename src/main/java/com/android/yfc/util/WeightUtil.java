/*
 * Scans BLE advertising data, laid out as length–type–value structures, for a scale's payload, and
 * decodes little-endian floats from raw bytes.
 */
package com.android.yfc.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WeightUtil {
    /**
     * Each structure has a length byte covering the type and data, then a type byte. Type 0x16
     * (service data) with length 15 carries 14 data bytes. If bytes 2 and 3 hold the marker, bytes
     * 4 to 13 are returned. Returns null otherwise or on truncation.
     */
    public static byte[] isTargetDevice(String name, byte[] advData) {
        ByteBuffer buffer = ByteBuffer.wrap(advData).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.remaining() > 2) {
            byte length = buffer.get();
            if (length == 0) {
                break;
            }
            byte type = buffer.get();
            if (type == 0x16 && length == 15) {
                byte[] datas = new byte[14];
                if (buffer.remaining() < datas.length) {
                    return null;
                }
                buffer.get(datas, 0, datas.length);
                if (datas[2] == (byte) 0xfa && datas[3] == (byte) 0xfb) {
                    byte[] temp = new byte[10];
                    System.arraycopy(datas, 4, temp, 0, 10);
                    return temp;
                } else {
                    // Rewinds the 14 bytes so that the skip below steps over this structure like
                    // any other.
                    buffer.position(buffer.position() - 14);
                }
            }
            byte skipLength = (byte) (length - 1);
            if (skipLength > 0) {
                if (skipLength > buffer.remaining()) {
                    return null;
                }
                buffer.position(buffer.position() + skipLength);
            }
        }
        return null;
    }

    /**
     * Joins b[index..index+3], low byte first, into an int and reinterprets its bits as an IEEE
     * 754 float. For example, 00 00 80 3F gives 0x3F800000, which is 1.0. The masks remove sign
     * extension.
     */
    public static float byte2float(byte[] b, int index) {
        int l;
        l = b[index + 0];
        l &= 0xff;
        l |= ((long) b[index + 1] << 8);
        l &= 0xffff;
        l |= ((long) b[index + 2] << 16);
        l &= 0xffffff;
        l |= ((long) b[index + 3] << 24);
        return Float.intBitsToFloat(l);
    }
}
