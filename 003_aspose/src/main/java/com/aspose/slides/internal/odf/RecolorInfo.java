/*
 * Models recolor information: a recolor state, a color count and an ordered list of RecolorEntry
 * children. Reading parses recolorstate through RecolorStateCodec, numcolors as an unsigned
 * integer, and each recolorinfoentry child into an entry. Code can also build the same data with
 * addEntry, setRecolorState and setNumColors. writeTo leaves out recolorstate when it equals
 * DEFAULT_RECOLOR_STATE, always writes numcolors, then writes the entries under the "ppt" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RecolorInfo extends ElementReader
{
	/**
	 * Holds the codec value rather than the raw attribute string. It is compared with
	 * DEFAULT_RECOLOR_STATE to decide whether to write it.
	 */
	private int recolorState;
	/**
	 * Not initialised, so it stays 0 and is written as "0" unless read or set. It is not derived
	 * from the number of entries.
	 */
	private long numColors;
	private List<RecolorEntry> entries;
	
	public RecolorInfo(XmlReader reader)
	{
        initFields();

        readAttributes(reader, new ElementReader.AttributeHandler()
        {
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{
				case 0:
					recolorState = RecolorStateCodec.parse(attrValue);
					break;
				case 1:
					numColors = parseUnsignedInt(attrValue);
					break;
				default:
					return false;
				}
				return true;
			}
        });
        
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 2:
	                RecolorEntry entry = new RecolorEntry(reader);
	                entries.addItem(entry);
					break;
				default:
					return false;
				}
				return true;
			}
        });
	}

	public RecolorInfo()
	{
        initFields();
	}
	
	private void initFields()
	{
		this.recolorState = DEFAULT_RECOLOR_STATE;
		this.entries = new List<RecolorEntry>();
	}

	/**
	 * Computed by parsing "f" with the same codec used for reading and writing. A state read as
	 * "f" therefore makes writeTo leave the attribute out.
	 */
	public static final int DEFAULT_RECOLOR_STATE = RecolorStateCodec.parse("f");
	
	private static final NameIndex attributeNames = new NameIndex(
		"recolorstate",
		"numcolors",
		"recolorinfoentry");

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		
		if (recolorState != DEFAULT_RECOLOR_STATE)
			writer.writeUriAttribute("recolorstate", RecolorStateCodec.format(recolorState));
		writer.writeUriAttribute("numcolors", NumberParser.format(numColors));
		
		// If the iterator is IDisposable, the finally block disposes it, even when an entry write
		// throws.
		Iterator iterator = entries.iterator();
		try
		{
			while (iterator.hasNext())
				((RecolorEntry) iterator.next()).writeTo("ppt", writer, "recolorinfoentry");
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		
		writer.writeEndElement();
	}

	/**
	 * Appends a blank entry for the caller to fill through setToColor and setFromColor. numColors
	 * is not changed.
	 */
	public final RecolorEntry addEntry()
	{
		RecolorEntry retVal = new RecolorEntry();
		entries.addItem(retVal);
		return retVal;
	}

	public final int getRecolorState()
	{
		return recolorState;
	}

	public final void setRecolorState(int value)
	{
        recolorState = value;
	}

	public final void setNumColors(long value)
	{
        numColors = value;
	}

	/**
	 * Returns the entries as a RecolorEntry array in list order.
	 */
	public final RecolorEntry[] getEntries()
	{
		return entries.toArray(new RecolorEntry[0]);
	}
}
