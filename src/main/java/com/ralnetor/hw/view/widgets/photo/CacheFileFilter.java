/*
 * Accepts only files whose names begin with cache_, in any directory.
 */
package com.ralnetor.hw.view.widgets.photo;

import java.io.File;
import java.io.FilenameFilter;

final class CacheFileFilter implements FilenameFilter
{
	public final boolean accept(File dir, String name)
	{
		return name.startsWith("cache_");
	}
}
