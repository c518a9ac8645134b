package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;

/**
 * The FeatureList of a GSUB or GPOS table: the features of the font in the order the language
 * systems refer to them by index, each with its tag and the indices of its lookups.
 */
public class FeatureList extends Table
{
	/**
	 * One feature: its tag and the lookups it applies.
	 */
	public static class Feature extends TableEntry
	{
		private int[] lookupIndices = new int[0];

		public Feature(long baseOffset, String tag)
		{
			super(baseOffset, tag);
		}

		/**
		 * Gets the indices of the lookups of the feature, in the LookupList.
		 */
		public int[] getLookupIndices()
		{
			return lookupIndices;
		}

		@Override
		public void readBody(BinaryReader reader)
		{
			reader.seek(baseOffset);
			// featureParamsOffset, not used here
			reader.readUInt16();
			int count = reader.readUInt16() & 0xFFFF;
			int[] indices = new int[count];
			for (int i = 0; i < count; i++)
			{
				indices[i] = reader.readUInt16() & 0xFFFF;
			}
			lookupIndices = indices;
		}
	}

	private final List<Feature> features = new List<Feature>();

	public FeatureList(long baseOffset)
	{
		super(baseOffset);
	}

	/**
	 * Gets the number of features.
	 */
	public int getCount()
	{
		return features.size();
	}

	/**
	 * Gets a feature by its index.
	 */
	public Feature getFeature(int index)
	{
		return features.get_Item(index);
	}

	/**
	 * Reads the feature records (a tag and an offset each; a tag may repeat) and the features.
	 */
	@Override
	public void readBody(BinaryReader reader)
	{
		reader.seek(baseOffset);
		int count = reader.readUInt16() & 0xFFFF;
		String[] tags = new String[count];
		long[] offsets = new long[count];
		for (int i = 0; i < count; i++)
		{
			tags[i] = reader.readString(4);
			offsets[i] = reader.readUInt16() & 0xFFFFL;
		}

		features.clear();
		for (int i = 0; i < count; i++)
		{
			features.addItem(Table.loadTable(new Feature(baseOffset + offsets[i], tags[i]), reader));
		}
	}
}
