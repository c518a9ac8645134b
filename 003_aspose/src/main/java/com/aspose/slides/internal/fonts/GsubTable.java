package com.aspose.slides.internal.fonts;

/**
 * The 'GSUB' (glyph substitution) table of an OpenType font: its script list and feature list, read on first use from the offsets in its header.
 */
public class GsubTable extends TableBase
{
	private ScriptListTable scriptList;
	private FeatureList featureList;
	private long lookupListOffset;

	public GsubTable(FontFile2 source, long offset, long length, long checksum)
	{
		super(source, offset, length, checksum);
	}

	@Override
	public void readHeader(BinaryReader reader)
	{
		super.readHeader(reader);
		if (isCompressedFlag())
		{
			return;
		}

		long start = getLength() & 0xFFFFFFFFL;
		reader.seek(start);
		// majorVersion, minorVersion
		reader.readUInt16();
		int minorVersion = reader.readUInt16();
		long scriptListOffset = reader.readUInt16() & 0xFFFFL;
		long featureListOffset = reader.readUInt16() & 0xFFFFL;
		lookupListOffset = reader.readUInt16() & 0xFFFFL;
		if (minorVersion >= 1)
		{
			// featureVariationsOffset (32-bit), not used here
			reader.readUInt32();
		}

		scriptList = scriptListOffset != 0 ? Table.loadTable(new ScriptListTable(start + scriptListOffset), reader) : null;
		featureList = featureListOffset != 0 ? Table.loadTable(new FeatureList(start + featureListOffset), reader) : null;
	}

	/**
	 * Gets the scripts the table has features for, or null when it has no script list.
	 */
	public ScriptListTable getScriptList()
	{
		ensureLoaded();
		return scriptList;
	}

	/**
	 * Gets the features of the table, or null when it has no feature list.
	 */
	public FeatureList getFeatureList()
	{
		ensureLoaded();
		return featureList;
	}

	/**
	 * Gets the position of the LookupList in the font file, or 0 when the table has none.
	 */
	public long getLookupListOffset()
	{
		ensureLoaded();
		return lookupListOffset == 0 ? 0 : (getLength() & 0xFFFFFFFFL) + lookupListOffset;
	}
}
