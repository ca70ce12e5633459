/*
 * Turns a byte array into a lowercase hexadecimal string with two digits per byte.
 */
package com.ralnetor.hw.module.util;

public final class HexUtil {
    
    public static String toHex(byte[] buffer) {
        StringBuffer hex = new StringBuffer(buffer.length * 2);
 
        for (int i = 0; i < buffer.length; i++) {
            int value = buffer[i];
            // Java bytes are signed, so negative values are lifted into 0..255. Example: -1
            // becomes 255 and is written "ff", while 10 is padded to "0a".
            while (value < 0) {
                value += 256;
            }
            if (value < 16) {
                hex.append("0");
            }
            hex.append(Integer.toString(value, 16)); // value 的值是 0-255，用 16 进制表示时，最多占 2 位
        }
        return hex.toString();
    }

}
