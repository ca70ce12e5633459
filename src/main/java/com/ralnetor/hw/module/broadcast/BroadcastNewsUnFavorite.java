/*
 * Payload-free broadcast identified only by its news-unfavorite result action.
 */
package com.ralnetor.hw.module.broadcast;

public class BroadcastNewsUnFavorite extends BroadcastBase {

	@Override
	public final String getAction() {
		return "ACTION_NEWS_UN_FAVORITE_RESULT";
	}

}
