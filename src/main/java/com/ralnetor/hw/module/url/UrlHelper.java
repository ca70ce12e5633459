/*
 * Prefixes path with the hw.server system property or a default base URL, adding no slash.
 */
package com.ralnetor.hw.module.url;

public final class UrlHelper {

	public static String buildUrl(final String path) {
		return new StringBuilder().append(
				System.getProperty("hw.server", "http://www.examplenews.example")).append(path).toString();
	}

}
