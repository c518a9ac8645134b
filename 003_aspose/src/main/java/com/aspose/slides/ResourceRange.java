/*
 * Owns a zip archive, one in-memory stream for each index in a half-open range, and a list of
 * character readers, and releases all of them together in dispose.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.ms.System.IDisposable;

class ResourceRange implements IDisposable
{
	private final ZipArchive container;
	private final MemoryStream[] items;
	private final List<CharReader> subItems;
	private final int startIndex;
	private final int endIndex;

	/** 
	 Constructor
	 @param unpackResult The resulting container
	*/
	public ResourceRange(ZipArchive unpackResult, int startIndex,
					  int endIndex)
	{
		// An empty or reversed range is rejected, so at least one stream exists.
		if (endIndex <= startIndex)
		{
			throw new ArgumentException();
		}

		container = unpackResult;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		// Streams are stored from position 0 but addressed by outer index: with start 5 and end 8
		// there are three streams, and getItem(5) returns items[0].
		items = new MemoryStream[endIndex - startIndex];
		subItems = new List<CharReader>(endIndex - startIndex);
		initItems();
	}

	private void initItems()
	{
		for (int i = 0; i < items.length; i++)
		{
			items[i] = new MemoryStream();
		}
	}

	/** 
	 The resulting container
	*/
	public final ZipArchive getContainer()
	{
		return container;
	}

	public final MemoryStream getItem(int index)
	{
		// Valid indexes run from startIndex to endIndex - 1; any other index falls outside the
		// array.
		return items[index - startIndex];
	}

	public final List<CharReader> getSubItems()
	{
		return subItems;
	}

	@Override
	public final void dispose()
	{
		for (MemoryStream item : items)
			item.dispose();
		for (CharReader subItem : subItems)
			subItem.dispose();
		// The archive is disposed last, after the streams and the readers.
		container.dispose();
	}
}
