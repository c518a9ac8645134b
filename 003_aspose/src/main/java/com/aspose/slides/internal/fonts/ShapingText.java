package com.aspose.slides.internal.fonts;

import java.util.ArrayList;
import java.util.List;

/**
 * A text split for shaping: its characters (Unicode code points), each with the index of its
 * cluster in the text and the mask of the OpenType features that apply to it.
 */
public class ShapingText
{
	private final List<int[]> entries = new ArrayList<int[]>();
	private final List<Long> masks = new ArrayList<Long>();

	/**
	 * Mask of the features that apply wherever a glyph stands: every feature of
	 * {@link OpenTypeFeatures#FEATURES} except the positional forms isol, fina, medi and init.
	 */
	static long globalMask()
	{
		long mask = 0;
		for (OpenTypeFeature feature : OpenTypeFeatures.FEATURES)
		{
			mask |= feature.mask;
		}
		return mask & ~positionalMask();
	}

	/**
	 * Mask of the positional forms isol, fina, medi and init.
	 */
	static long positionalMask()
	{
		return maskOf("isol") | maskOf("fina") | maskOf("medi") | maskOf("init");
	}

	static long maskOf(String tag)
	{
		OpenTypeFeature feature = OpenTypeFeature.find(tag);
		return feature != null ? feature.mask : 0;
	}

	void add(int codePoint, int cluster, long mask)
	{
		entries.add(new int[] { codePoint, cluster });
		masks.add(Long.valueOf(mask));
	}

	void setMask(int index, long mask)
	{
		masks.set(index, Long.valueOf(mask));
	}

	/**
	 * Gets the number of characters.
	 */
	public int getCount()
	{
		return entries.size();
	}

	/**
	 * Gets a character.
	 */
	public int getCodePoint(int index)
	{
		return entries.get(index)[0];
	}

	/**
	 * Gets the index in the text of the first character of a character's cluster.
	 */
	public int getCluster(int index)
	{
		return entries.get(index)[1];
	}

	/**
	 * Gets the features that apply to a character.
	 */
	public long getMask(int index)
	{
		return masks.get(index).longValue();
	}
}
