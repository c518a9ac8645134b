/*
 * Holds one render's lookup tables. They map string keys to clip entries, gradient, pattern,
 * image, fill and stroke styles, transform entries and cached objects, and sit beside the counters
 * that create identifiers. Clip ids come from one running counter. Names come from a counter kept
 * per prefix, which getOrCreateName and generateName share, so the two draw numbers from the same
 * sequence for a given prefix.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.system.drawing.util.ClipData;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.ms.util.NumberConverter;

final class SvgIdContext
{
	/**
	 * Pairs an image source with a start index, an end index and clip data; all fields are public
	 * and can be changed after construction.
	 */
	static final class ClipEntry
	{
		public ImageSource path;
		public int start;
		public int end;
		public ClipData fill;

		public ClipEntry(ImageSource path, int start, int end, final ClipData fill)
		{
			this.path = path;
			this.start = start;
			this.end = end;
			this.fill = fill;
		}
	}

	/**
	 * Each table starts empty in the constructor; the references are final, but any code in the
	 * package can add or replace entries.
	 */
	final Dictionary<String, ClipEntry> clipPaths;
	final Dictionary<String, SvgStyles.GradientStyle> gradients;
	final Dictionary<String, SvgStyles.PatternStyle> patterns;
	final Dictionary<String, SvgStyles.ImageStyle> images;
	final Dictionary<String, SvgStyles.FillStyle> fills;
	final Dictionary<String, SvgStyles.FillStyle> strokes;
	final Dictionary<String, TransformEntry> transformEntries;
	final Dictionary<String, Object> objectCache;

	SvgRenderContext getContext()
	{
		return this.context;
	}

	private final SvgRenderContext context;

	public int getNestingLevel()
	{
		return nestingLevel;
	}

	public void setNestingLevel(int value)
	{
		nestingLevel = value;
	}

	private int nestingLevel;

	public SvgIdContext(SvgRenderContext context)
	{
		this.context = context;
		clipPaths = new Dictionary<String, ClipEntry>();
		gradients = new Dictionary<String, SvgStyles.GradientStyle>();
		clipIds = new Dictionary<String, String>();
		patterns = new Dictionary<String, SvgStyles.PatternStyle>();
		images = new Dictionary<String, SvgStyles.ImageStyle>();
		fills = new Dictionary<String, SvgStyles.FillStyle>();
		strokes = new Dictionary<String, SvgStyles.FillStyle>();
		transformEntries = new Dictionary<String, TransformEntry>();
		objectCache = new Dictionary<String, Object>();
	}

	public String createClipId(String path)
	{
		// Post-increment makes the first id clp_0, then clp_1 and so on; the counter is never
		// reset, so ids stay distinct for the life of this context.
		String clipId = StringHelper.concatObjects("clp_", NumberConverter.toString(clipCounter++));
		clipIds.addItem(clipId, path);
		return clipId;
	}

	private int clipCounter;
	private final Dictionary<String, String> clipIds;
	private final Dictionary<String, Integer> nameCounters = new Dictionary<String, Integer>();
	private final Dictionary<String, String> uniqueNames = new Dictionary<String, String>();

	// Returns the name already given to the key, or numbers a new one after the prefix.
	String getOrCreateName(String key, String prefix)
	{
		// The one-element arrays act as out parameters for tryGetValue.
		String[] existingName = new String[] { null };
		boolean missing = !uniqueNames.tryGetValue(key, existingName);
		String name = existingName[0];
		if (missing)
		{
			Integer[] counterHolder = new Integer[] { 0 };
			// Starting from the preset 0, the first name for a new prefix g is g1, the next g2.
			nameCounters.tryGetValue(prefix, counterHolder);
			int counter = counterHolder[0];
			counter++;
			nameCounters.set_Item(prefix, counter);
			name = StringHelper.concat(prefix, IntegerParser.toString(counter));
			// Recording the name under the key makes later calls with the same key return it
			// without advancing any counter, even when a different prefix is passed.
			uniqueNames.set_Item(key, name);
		}

		return name;
	}

	String generateName(String prefix)
	{
		// Uses the same nameCounters as getOrCreateName: after generateName("g") returns g1, a new
		// key with prefix g gets g2. No key is stored, so each call yields a fresh name.
		Integer[] counterHolder = new Integer[] { 0 };
		nameCounters.tryGetValue(prefix, counterHolder);
		int counter = counterHolder[0];
		counter++;
		nameCounters.set_Item(prefix, counter);
		return StringHelper.concat(prefix, IntegerParser.toString(counter));
	}

	/**
	 * Holds a transform together with a name, an index, a start and end index and a level; a plain
	 * mutable record.
	 */
	static final class TransformEntry
	{
		public String name;
		public int index;
		public int start;
		public int end;
		public int level;
		public SvgTransform transform;

		public TransformEntry(String name, int index, int start, int end, int level, final SvgTransform transform)
		{
			this.name = name;
			this.index = index;
			this.start = start;
			this.end = end;
			this.level = level;
			this.transform = transform;
		}
	}

}
