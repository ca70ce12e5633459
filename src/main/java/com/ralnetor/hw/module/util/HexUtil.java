package com.ralnetor.hw.module.util;

public final class HexUtil {
    
    public static String toHex(byte[] buffer) {
        StringBuffer s = new StringBuffer(buffer.length * 2);
 
        for (int i = 0; i < buffer.length; i++) {
            int j = buffer[i];
            while (j < 0) {
                j += 256;
            }
            if (j < 16) {
                s.append("0");
            }
            s.append(Integer.toString(j, 16)); // j 的值是 0-255，用 16 进制表示时，最多占 2 位
        }
        return s.toString();
    }

}
