package com.ralnetor.hw.module.net;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Builds a request signature from the parameter map: sorted key=value pairs joined by &, then the
 * app id and key, hashed with MD5 and cut to 16 hex characters.
 */
public final class SignUtil {

	@SuppressWarnings("rawtypes")
	public static String sign(Map<String, String> map)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {

		List<String> keys = new ArrayList<String>();
		for (Map.Entry entry : map.entrySet()) {
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			keys.add(key);
		}
		// Key order is set by KeyComparator; a null value is appended as the text null.
		Collections.sort(keys, new KeyComparator());

		int count = 0;
		StringBuffer stringBuffer = new StringBuffer();
		for (String key : keys) {
			count++;
			stringBuffer.append(key).append("=").append(map.get(key));
			if (count < keys.size()) {
				stringBuffer.append("&");
			}
		}

		stringBuffer.append("YOUR_APP_ID").append("YOUR_APP_KEY");
		String content = stringBuffer.toString();
		content = content.replaceAll("\n", "").replaceAll("\r", "");

		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(content.getBytes("UTF-8"));
		StringBuffer res = new StringBuffer();
		byte[] data = md.digest();
		for (int n = 0; n < data.length; n++) {
			int value = data[n] & 0xff;
			int high = value >>> 4, low = value & 0xF;
			// 'W' + 10 is 'a', so nibbles 10 to 15 become a to f: lower-case hex, 32 characters
			// for 16 digest bytes.
			res.append((char) (high < 10 ? '0' + high : 'W' + high));
			res.append((char) (low < 10 ? '0' + low : 'W' + low));
		}
		// Keeps characters 8 to 23, the hex of digest bytes 4 to 11.
		return res.toString().substring(8, 24);

	}
}
