/*
 * Reads and writes a point in time as a byte track number and a long time offset, both held as
 * attributes. Reading applies defaults and replaces them from "track" and "time". writeTo always
 * writes the track, and writes the time only when its low 32 bits are not zero, formatting it as
 * an unsigned 32-bit number.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** time track. */
public class TimeTrack extends ElementReader
{
	/** Initialization and parsing constructor for time track.*/
	public TimeTrack(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			public final boolean handle(String name, String value)
			{
				switch (attributeKeys.indexOf(name))
				{
				case 0: // track
					track = NumberParser.parseByte(value);
					return true;
				case 1: // time
					time = ElementReader.parseLong(value);
					return true;
				}

				return false;
			}
		});
		skipChildren(reader);
	}

	public TimeTrack()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// track is not set here and keeps the Java default of 0, so a fresh instance writes
		// track="0".
		time = 0L;
	}

	private static final NameIndex attributeKeys = new NameIndex
		(
		"track", // 0
		"time"  // 1
		);

	private byte track;
	private long time;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		writer.writeUriAttribute("track", NumberParser.formatByte(track));
		// Only the low 32 bits are tested: a time of 0x100000000 counts as zero and is left out,
		// while 5 is written as "5".
		if ((time & 0xffffffffL) != 0L)
		{
			writer.writeUriAttribute("time", NumberParser.formatUInt32(time));
		}

		writer.writeEndElement();
	}

	/**Getter of the track.*/
	public final byte getTrack()
	{
		return track;
	}
	/**Setter of the track.*/
	public final void setTrack(byte value)
	{
		track = value;
	}
	/**Getter time offset.*/
	public final long getTime()
	{
		return time;
	}
	/**Setter time offset.*/
	public final void setTime(long value)
	{
		time = value;
	}
}
