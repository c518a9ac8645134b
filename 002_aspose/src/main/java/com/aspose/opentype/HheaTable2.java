package com.aspose.opentype;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/**  The horizontal header record (<b>Tag: 'hhea'</b>)  contains global font metrics that apply to horizontal text layout.*/
public class HheaTable2 extends FontTableBase
{
	/**
	 * ascender, descender and lineGap are copied through load and write. advanceWidthMax, both
	 * minimum bearings and xMaxExtent are recomputed from hmtx and the glyph bounds on a top-level
	 * write.
	 */
	private float version;
	private int numberOfHMetrics;
	private int advanceWidthMax;
	private short minLeftSideBearing;
	private short ascender;
	private short descender;
	private short lineGap;
	private short metricDataFormat;
	private short minRightSideBearing;
	private short xMaxExtent;
	private short caretSlopeRise;
	private short caretSlopeRun;
	private short caretOffset;

	public static final String TAG = "hhea";
	static final String NAME = "hhea";

	HheaTable2(FontTables tables, TrueTypeFont owner)
	{
		super(tables, owner);

		// Apart from version, every field stays zero until it is loaded or set.
		version = 1.0f;
	}

	HheaTable2(ContextNode tableNode, long offset, long rawSize, long loadedSize)
	{
		super(tableNode, offset, rawSize, loadedSize);
	}

	/** 
	 Gets the number of H metrics.
	*/
	public int getNumberOfHMetrics()
	{
		return numberOfHMetrics;
	}
	/** 
	 Sets the number of H metrics.
	*/
	public void setNumberOfHMetrics(int value)
	{
		numberOfHMetrics = value;
	}

	/** 
	 Gets the advance width max.
	*/
	public int getAdvanceWidthMax()
	{
		return advanceWidthMax;
	}

	/** 
	 Gets the min right side bearing.
	*/
	public short getMinRightSideBearing()
	{
		return minRightSideBearing;
	}
	/** 
	 Sets the min right side bearing.
	*/
	public void setMinRightSideBearing(short value)
	{
		minRightSideBearing = value;
	}

	/** 
	 Gets the min left side bearing.
	*/
	public short getMinLeftSideBearing()
	{
		return minLeftSideBearing;
	}
	/** 
	 Sets the min left side bearing.
	*/
	public void setMinLeftSideBearing(short value)
	{
		minLeftSideBearing = value;
	}

	/** 
	 Gets the x max extent.
	*/
	public short getXMaxExtent()
	{
		return xMaxExtent;
	}
	/** 
	 Sets the x max extent.
	*/
	public void setXMaxExtent(short value)
	{
		xMaxExtent = value;
	}

	/** 
	 Gets the ascender.
	*/
	public short getAscender()
	{
		return ascender;
	}
	/** 
	 Sets the ascender.
	*/
	public void setAscender(short value)
	{
		ascender = value;
	}

	/** 
	 Gets the descender.
	*/
	public short getDescender()
	{
		return descender;
	}
	/** 
	 Sets the descender.
	*/
	public void setDescender(short value)
	{
		descender = value;
	}

	/** 
	 Gets the line gap.
	*/
	public short getLineGap()
	{
		return lineGap;
	}

	@Override
	void afterLoad(BinaryReader reader)
	{
		reader.seek(getOffset() & 0xFFFFFFFFL);

		version = reader.readFixed();
		ascender = reader.readInt16Short();
		descender = reader.readInt16Short();
		lineGap = reader.readInt16Short();
		// advanceWidthMax is read with readUInt16, unlike the other unsigned fields, which use
		// readUInt16Value.
		advanceWidthMax = reader.readUInt16();
		minLeftSideBearing = reader.readInt16Short();
		minRightSideBearing = reader.readInt16Short();
		xMaxExtent = reader.readInt16Short();
		caretSlopeRise = reader.readInt16();
		caretSlopeRun = reader.readInt16();
		caretOffset = reader.readInt16();
		// Four reserved 16-bit fields must be consumed to reach metricDataFormat. decodeTable
		// writes them back as zeros.
		reader.readInt16();
		reader.readInt16();
		reader.readInt16();
		reader.readInt16();

		metricDataFormat = reader.readInt16();
		// HmtxTable2 uses this count to decide how many advance and bearing pairs to read.
		numberOfHMetrics = reader.readUInt16Value();

		super.afterLoad(reader);
	}

	@Override
	void decodeTable(byte[][] rawData, long[] offsets, long[] lengths)
	{
		if (isTopLevel())
		{
			ByteStream newRaw = new ByteStream();
			try
			{
				BinaryWriter writer = new BinaryWriter(newRaw, true);
				try
				{
					// recompute the metric bounds before writing
					computeMetricBounds();

					writer.writeFixed(version);
					writer.writeShortRaw(ascender);
					writer.writeShortRaw(descender);
					writer.writeShortRaw(lineGap);
					writer.writeUInt16Raw(advanceWidthMax);
					writer.writeShortRaw(minLeftSideBearing);
					writer.writeShortRaw(minRightSideBearing);
					writer.writeShortRaw(xMaxExtent);
					writer.writeInt16(caretSlopeRise);
					writer.writeInt16(caretSlopeRun);
					writer.writeInt16(caretOffset);

					writer.writeInt16((short)0); //reserved
					writer.writeInt16((short)0); //reserved
					writer.writeInt16((short)0); //reserved
					writer.writeInt16((short)0); //reserved

					writer.writeInt16(metricDataFormat);
					writer.writeUInt16(numberOfHMetrics);

					finishDecode(writer, newRaw, rawData, offsets, lengths);
				}
				finally
				{
					writer.dispose();
				}
			}
			finally
			{
				newRaw.dispose();
			}
		}
		else
		{
			super.decodeTable(rawData, offsets, lengths);
		}
	}

	/**
	 * Scan all glyph metrics and determine the field values for the table
	 */
	private void computeMetricBounds()
	{
		// 0x7FFF is the largest short, so any real bearing replaces it. The finally block turns a
		// bearing still at 0x7FFF back into 0.
		advanceWidthMax = 0;
		xMaxExtent = 0;
		minLeftSideBearing = 0x7FFF;
		minRightSideBearing = 0x7FFF;

		try
		{
			if (getFontTables().getHmtxTable() != null)
			{
				// With a single metric, the advance comes from entry 0 and the left bearing from
				// leftSideBearings[0]. xMaxExtent stays 0. For example, an advance of 1000 and a
				// bearing of 50 give a right bearing of 950.
				if (getFontTables().getHmtxTable().getMetrics().size() == 1)
				{
					advanceWidthMax = getFontTables().getHmtxTable().getMetrics().get(0).advanceWidth;
					if (getFontTables().getHmtxTable().getLeftSideBearings().length > 0)
					{
						if (getFontTables().getHmtxTable().getLeftSideBearings()[0] < minLeftSideBearing)
						{
							minLeftSideBearing = getFontTables().getHmtxTable().getLeftSideBearings()[0];
						}
						minRightSideBearing = (short)((advanceWidthMax & 0xffff) - minLeftSideBearing);
					}
				}
				else
				{
					// The loop covers every glyph counted by maxp, not just those with an hmtx
					// metric.
					for (int i = 0; i < (getFontTables().getMaxpTable().getNumGlyphs() & 0xffff); i++)
					{
						// combine the left side bearings from the hmtx and
						// glyf tables to get the data for the hhea table
						// (minLeftSideBearing, minRightSideBearing, advanceWidthMax, and xMaxExtent)
						GlyphLayout glyph = getTableRecord().getContext().getGlyphByIndex(i);
						if (i <= getFontTables().getHmtxTable().getMetrics().size() - 1)
						{
							int advanceWidth = getFontTables().getHmtxTable().getMetrics().get(i).advanceWidth;
							short leftSideBearing = getFontTables().getHmtxTable().getMetrics().get(i).leftSideBearing;

							// The advances are compared as unsigned 16-bit values.
							if ((getFontTables().getHmtxTable().getMetrics().get(i).advanceWidth & 0xffff) > (advanceWidthMax & 0xffff))
							{
								advanceWidthMax = advanceWidth;
							}
							if (leftSideBearing < minLeftSideBearing)
							{
								minLeftSideBearing = leftSideBearing;
							}
							// The right bearing is advance - lsb - width. For example, 1000 - 50 -
							// (850 - 50) = 150. The extent for the same glyph is 50 + 800 = 850.
							double rightSideBearing = ((advanceWidth & 0xffff)) - leftSideBearing - (glyph.getBounds().xMax - glyph.getBounds().xMin);
							if (rightSideBearing < minRightSideBearing)
							{
								minRightSideBearing = (short)rightSideBearing;
							}
							double extent = leftSideBearing + (glyph.getBounds().xMax - glyph.getBounds().xMin);
							if (extent > xMaxExtent)
							{
								xMaxExtent = (short)extent;
							}
						}
						else
						{
							// Glyphs past the metric list have only a bearing in leftSideBearings.
							// They affect minLeftSideBearing and nothing else.
							int lsbIndex = i - getFontTables().getHmtxTable().getMetrics().size();
							if (lsbIndex >= 0 && lsbIndex < com.aspose.slides.ms.System.ArrayBase.wrap(getFontTables().getHmtxTable().getLeftSideBearings()).getLength())
							{
								if (getFontTables().getHmtxTable().getLeftSideBearings()[lsbIndex] < minLeftSideBearing)
								{
									minLeftSideBearing = getFontTables().getHmtxTable().getLeftSideBearings()[lsbIndex];
								}
							}
						}
					}
				}
			}
		}
		finally
		{
			// just in case no components available
			if (minLeftSideBearing == 0x7FFF)
			{
				// A value still at the sentinel means no bearing was seen, for example when there
				// is no hmtx table.
				minLeftSideBearing = 0;
			}
			if (minRightSideBearing == 0x7FFF)
			{
				minRightSideBearing = 0;
			}
		}
	}
}
