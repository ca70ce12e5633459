package com.ralnetor.hw.module.net;

import java.util.Comparator;

/**
 * 签名前按参数名的自然顺序排序
 */
final class KeyComparator implements Comparator<String> {

	@Override
	public int compare(String lhs, String rhs) {
		// Plain String order is case-sensitive, so uppercase names sort before lowercase ones; a
		// null name throws.
		return lhs.compareTo(rhs);
	}
}
