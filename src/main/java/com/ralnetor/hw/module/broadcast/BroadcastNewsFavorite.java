/*
 * Payload-free broadcast identified only by its news-favorite result action.
 */
package com.ralnetor.hw.module.broadcast;

public class BroadcastNewsFavorite extends BroadcastBase {

	@Override
	public final String getAction() {
		return "ACTION_NEWS_FAVORITE_RESULT";
	}

}
