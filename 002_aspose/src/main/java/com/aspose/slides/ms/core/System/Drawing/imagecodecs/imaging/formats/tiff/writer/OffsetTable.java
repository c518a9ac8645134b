/*
 * Holds evenly spaced byte offsets ending at an explicit last offset, and finds which entry a
 * given offset falls under.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.imaging.formats.tiff.writer;

public class OffsetTable
{
	private final int[] offsets;

	public OffsetTable(int lastOffset, int tileOffsetsCount, int tileOffsetsDelta)
	{
		offsets = new int[tileOffsetsCount + 1];
		for (int i = 0; i < tileOffsetsCount; i++)
		{
			offsets[i + 1] = offsets[i] + tileOffsetsDelta;
		}

		// The final slot is overwritten, so count 3, delta 100, last 250 gives {0, 100, 200, 250}.
		offsets[offsets.length - 1] = lastOffset;
	}

	public int getCount()
	{
		return offsets.length;
	}

	public int getOffset(int i)
	{
		return offsets[i];
	}

	/**
	 * Binary search for the last entry not above offset, which requires ascending entries; in the
	 * table above, 150 gives 1, 300 gives 3 and negatives give 0.
	 */
	public int findIndex(int offset)
	{
		// binary search
		int begin = 0;
		int end = offsets.length;
		while (end - begin > 1)
		{
			int middle = (end + begin) >> 1;
			if (offset == offsets[middle])
			{
				begin = middle;
				break;
			}

			if (offset < offsets[middle])
			{
				end = middle;
			}
			else
			{
				begin = middle;
			}
		}

		return begin;
	}
}
