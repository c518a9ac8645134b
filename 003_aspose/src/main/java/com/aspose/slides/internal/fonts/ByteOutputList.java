package com.aspose.slides.internal.fonts;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements of an array read from a Type 1 program (the Encoding vector, the Subrs array) in the
 * order they were read.
 */
public class ByteOutputList
{
	private final List<ByteOutput> entries = new ArrayList<ByteOutput>();

	/**
	 * The size the program declared for the array ("256 array"), or -1.
	 */
	private final int declaredSize;

	public ByteOutputList(int declaredSize)
	{
		this.declaredSize = declaredSize;
	}

	public final List<ByteOutput> getEntries()
	{
		return entries;
	}

	public final void add(ByteOutput entry)
	{
		entries.add(entry);
	}
}
