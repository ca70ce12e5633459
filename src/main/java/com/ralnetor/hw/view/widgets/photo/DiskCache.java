/*
 * Opens a thumbnail cache directory and keeps its settings: JPEG at quality 70, a 4096-byte
 * buffer, a byte limit, and hit and miss counters. open only returns an instance for a directory
 * it can write to, and getCacheFile names a folder inside the app cache directory.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DiskCache {
	
	private static final FilenameFilter cacheFilter = new CacheFileFilter();
	private Bitmap.CompressFormat compressFormat;
	private final File directory;
	private final int bufferSize;
	private int hitCount;
	private final Map<String, String> lruEntries;
	private long maxBytes;
	private int missCount;
	private int quality;
	private final int valueCount;

	private DiskCache(File dir)
	{
		this.valueCount = 64;
		this.maxBytes = 5242880L;
		this.compressFormat = Bitmap.CompressFormat.JPEG;
		this.quality = 70;
		this.bufferSize = 4096;
		this.hitCount = 0;
		this.missCount = 0;
		// The true flag makes the map access-ordered, so iteration runs from least to most
		// recently used; the synchronized wrapper serialises each single call.
		this.lruEntries = Collections.synchronizedMap(new LinkedHashMap(32, 0.75F, true));
		this.directory = dir;
		// This overrides the 5 MB set above, so the limit ends at 20,971,520 bytes, which is 20
		// MB.
		this.maxBytes = 20971520L;
	}

	public static DiskCache open(File dir)
	{
		// mkdir creates only the last level, so if a parent is missing the directory stays absent
		// and open returns null.
		if (!dir.exists())
			dir.mkdir();
		if ((dir.isDirectory()) && (dir.canWrite()))
			return new DiskCache(dir);
		return null;
	}

	public static File getCacheFile(Context context, String uniqueName)
	{
		return new File(context.getCacheDir().getPath() + File.separator + uniqueName);
	}
}
