/*
 * Holds a start TimeTrack, an end TimeTrack and an optional extension list, read from the "st",
 * "end" and "extLst" children. writeTo always writes the start track and then the end track under
 * the "a" prefix, followed by the extension list when present. The getters return the stored
 * tracks themselves, so callers change them in place through TimeTrack's setters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** Time range. */
public class TimeRange extends ElementReader
{
	/** Initialization constuct and parsing of time range. */
	public TimeRange(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			public final boolean handle(XmlReader child)
			{
				// Each recognised child replaces any earlier child of the same name.
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
				case 0: // st
					startTrack = new TimeTrack(reader);
					break;
				case 1: // end
					endTrack = new TimeTrack(reader);
					break;
				case 2: // extLst
					extensionList = new ExtensionList3(reader);
					break;
				default:
					return false;
				}

				return true;
			}
		});
	}

	/**TimeRange ctor.*/
	public TimeRange()
	{
		// Both tracks are created here because writeTo writes them without a null check.
		startTrack = new TimeTrack();
		endTrack = new TimeTrack();
	}

	private static final NameIndex attributeKeys = new NameIndex
		(
		"st", // 0
		"end", // 1
		"extLst"  // 2
		);

	private TimeTrack startTrack;
	private TimeTrack endTrack;
	private ExtensionList3 extensionList;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		startTrack.writeTo("a", writer, "st");
		endTrack.writeTo("a", writer, "end");
		if (extensionList != null)
		{
			extensionList.writeTo("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	/**Getter start track.*/
	public final TimeTrack getStartTrack()
	{
		return startTrack;
	}
	/** Getter end track. */
	public final TimeTrack getEndTrack()
	{
		return endTrack;
	}
}
