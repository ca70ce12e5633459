/*
 * Pairs a media-store image id with its file path; it is serializable so that albums holding it
 * can travel in Intents.
 */
package com.ralnetor.hw.view.widgets.photo;

import java.io.Serializable;

public final class PhotoItem implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private int imageId;
	private String path;
	private boolean selected;

	public PhotoItem(int id, String path)
	{
		this.imageId = id;
		// A new item starts out unselected.
		this.selected = false;
        this.path = path;
	}

	public final String getPath()
	{
		return this.path;
	}
}
