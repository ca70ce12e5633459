package com.ralnetor.hw.view.widgets;

/**
 * Receives the code of the chosen share channel.
 */
public interface ShareCallback {

	public void onSelected(String shareChannels);
	
}
