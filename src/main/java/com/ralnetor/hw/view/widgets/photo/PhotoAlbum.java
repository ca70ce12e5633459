/*
 * A serializable album holding its display name, a photo count kept as a decimal string, the id of
 * its first image and its photos in the order they were added. It is passed whole between
 * activities as an Intent extra.
 */
package com.ralnetor.hw.view.widgets.photo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PhotoAlbum implements Serializable
{
	private static final long serialVersionUID = 1213087319218529863L;
	private int firstImageId;
	private String count;
	private String name;
	/**
	 * getPhotos returns this list itself, so callers add photos to it directly.
	 */
	private List<PhotoItem> photos = new ArrayList();

	public final List<PhotoItem> getPhotos()
	{
		return this.photos;
	}

	public final String getName()
	{
		return this.name;
	}

	public final void setName(String name)
	{
		this.name = name;
	}

	public final String getCount()
	{
		return this.count;
	}

	public final void setCount(String count)
	{
		this.count = count;
	}

	public final void setFirstImageId(int firstImageId)
	{
		this.firstImageId = firstImageId;
	}
}
