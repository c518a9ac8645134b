package com.aspose.slides.internal.fonts;

/**
 * A language system table of an OpenType script: the feature it requires (65535 for none) and the
 * indices of its other features in the FeatureList.
 */
public class LangSysTable extends TableEntry
{
	private int requiredFeatureIndex = 0xFFFF;
	private Integer[] featureIndices = new Integer[0];

	public LangSysTable(long baseOffset, String tag)
	{
		super(baseOffset, tag);
	}

	/**
	 * Gets the index of the feature the language system requires, 65535 when there is none.
	 */
	public int getRequiredFeatureIndex()
	{
		return requiredFeatureIndex;
	}

	/**
	 * Gets the indices of the features of the language system, in the FeatureList.
	 */
	public Integer[] getFeatureIndices()
	{
		return featureIndices;
	}

	@Override
	public void readBody(BinaryReader reader)
	{
		reader.seek(baseOffset);
		// lookupOrderOffset, reserved
		reader.readUInt16();
		requiredFeatureIndex = reader.readUInt16() & 0xFFFF;
		int count = reader.readUInt16() & 0xFFFF;
		Integer[] indices = new Integer[count];
		for (int i = 0; i < count; i++)
		{
			indices[i] = Integer.valueOf(reader.readUInt16() & 0xFFFF);
		}
		featureIndices = indices;
	}
}
