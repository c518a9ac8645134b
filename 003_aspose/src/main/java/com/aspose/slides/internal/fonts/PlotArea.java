/*
 * Parses and rewrites a font table made of fixed-size glyph point records followed by a run of
 * signed 16-bit end values. readHeader fills both fields, and the two getters call ensureLoaded
 * before returning them. The point count comes from the owner's hhea table and the count of end
 * values from the owner's maxp table minus that same number. serialize writes the same layout back
 * when the compressed flag is set and defers to the base class otherwise.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.ObjectEquality;

public class PlotArea extends TableBase
{
	/**
	 * Value pair of an unsigned glyph index and a signed 16-bit value. The setters are private, so
	 * a point's fields only change through constructors or copyTo.
	 */
	public static class GlyphPoint extends com.aspose.slides.internal.conversion.CloneableStruct
	{
		public GlyphPoint()
		{
		}

		public GlyphPoint(int index, short value)
		{
			setValue(value);

		    setIndex(index);
		}

		public final int getIndex()
		{
			return index;
		}

		private void setIndex(int value)
		{
			index = value;
		}

		private int index;

		public final short getValue()
		{
			return value;
		}

		private void setValue(short value)
		{
			this.value = value;
		}

		private short value;

		/**
		 * Overwrites both fields of the target; copy, clone, Clone and CloneTo all go through
		 * here.
		 */
		public void copyTo(GlyphPoint component)
		{
			component.setIndex(getIndex());
			component.setValue(getValue());
		}

		public GlyphPoint copy()
		{
			GlyphPoint point = new GlyphPoint();
			copyTo(point);
			return point;
		}

		@Override
		public Object clone()
		{
			return copy();
		}

		private boolean sameAs(GlyphPoint other)
		{
			return other.getIndex() == getIndex() && other.getValue() == getValue();
		}

		/**
		 * Equal when both index and value match; null or a non-GlyphPoint gives false.
		 */
		@Override
		public boolean equals(Object o)
		{
			if(ObjectEquality.referenceEquals(null, o))
			{
				return false;
			}

			if(ObjectEquality.referenceEquals(this, o))
			{
				return true;
			}

			if(!(o instanceof GlyphPoint))
			{
				return false;
			}

			return sameAs((GlyphPoint)o);
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object obj)
		{
		    copyTo((com.aspose.slides.internal.fonts.PlotArea.GlyphPoint)obj);
		}
	}

	/**
	 * Ordered list of points that keeps its own copies of what is added.
	 */
	public static class PointSet
	{
		public PointSet(int capacity)
		{
			items = new List<GlyphPoint>(capacity);
		}

		public PointSet()
		{
			items = new List<GlyphPoint>();
		}

		public final int size()
		{
			return items.size();
		}

		public final GlyphPoint get(int index)
		{
			return items.get_Item(index);
		}

		/**
		 * Stores a copy, so the caller's instance and the stored one are separate objects.
		 */
		public final void add(GlyphPoint point)
		{
			items.addItem(point.copy());
		}

		private List<GlyphPoint> items;
	}

	public final PointSet getPoints()
	{
		ensureLoaded();
		return points;
	}

	private PointSet points;

	public final short[] getContourEnds()
	{
		ensureLoaded();
		return contourEnds;
	}

	private short[] contourEnds;

	public PlotArea(FontContext3 context, TrueTypeFont owner)
	{
		super(context, owner);
	}

	public PlotArea(FontFile2 source, long offset, long length, long crc)
	{
		super(source, offset, length, crc);
	}

	@Override
	public void readBody(BinaryReader reader)
	{
		super.readBody(reader);
	}

	@Override
	public void readHeader(BinaryReader reader)
	{
		super.readHeader(reader);

		if (!isCompressedFlag())
		{
			// Moves the reader to the offset returned by getLength, read as an unsigned 32-bit
			// value.
			reader.seek(getLength() & 0xFFFFFFFFL);

			// Each record is 4 bytes: a uint16 index then an int16 value. The count is masked to
			// unsigned, so 0xFFFF gives 65535, not -1.
			int pointCount = (getOwner().getHheaTable().getNumberOfHMetrics()) & 0xFFFF;

			points = new PointSet(pointCount);

			// read points
			for (int p = 0; p < pointCount; p++)
			{
				int index = reader.readUInt16();
				short value = reader.readInt16();

				points.add(new GlyphPoint(index, value));
			}

			// Both terms are masked to unsigned 16 bits, e.g. 10 from maxp and 7 from hhea gives 3
			// trailing shorts.
			int contourCount = (getOwner().getMaxpTable().getAscender() & 0xFFFF) - (getOwner().getHheaTable().getNumberOfHMetrics() & 0xFFFF);
			// When the difference is negative, nothing more is read and contourEnds keeps whatever
			// it held before.
			if (contourCount >= 0)
			{
				// read the remaining entries
				contourEnds = new short[contourCount];

				for (int p = 0; p < contourCount; p++)
				{
					contourEnds[p] = reader.readShort();
				}
			}
		}
		else
		{
			// With the flag set nothing is parsed and both getters return empty results.
			points = new PointSet();
			contourEnds = new short[0];
		}
	}

	@Override
	public void serialize(byte[][] data, long[] compressed, long[] uncompressed)
	{
		if (isCompressedFlag())
		{
			MemoryStream stream = new MemoryStream();

			try
			{
				BinaryWriter _writer = new BinaryWriter(stream, true);

				try
				{
					// write points
					for (int p = 0; p < points.size(); p++)
					{
						// Same record layout readHeader reads: uint16 index, then int16 value.
						GlyphPoint point = points.get(p).copy();
						_writer.writeUInt16(point.getIndex());
						_writer.writeInt16(point.getValue());
					}

					for (int p : contourEnds)
					{
						// write the remaining entries
						_writer.writeShort((short)p);
					}

					// Called only after every point and end value is in the stream. The inner
					// finally disposes the writer before the outer one disposes the stream.
					finishSerialize(_writer, stream, data, compressed, uncompressed);
				}
				finally
				{
					if (_writer != null)
					{
						_writer.dispose();
					}

				}
			}
			finally
			{
				if (stream != null)
				{
					stream.dispose();
				}

			}
		}
		else
		{
			super.serialize(data, compressed, uncompressed);
		}
	}
}
