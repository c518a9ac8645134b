/*
 * Reads a diagram layout shape element into typed fields and writes it back, omitting every
 * attribute that still equals its default. The reading constructor first sets the defaults through
 * initFields. It then matches attributes against positions 0 to 6 of names and child elements
 * against positions 7 and 8. The empty constructor only sets the defaults. writeTo emits the set
 * attributes in a fixed order, followed by the adjust list and the extension list under the dgm
 * prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The shape of a diagram layout node (dgm:shape): rotation, shape type, image reference, z-order
 * offset and flags, with an optional list of adjust values. Defaults are not written.
 */
public class SmartArtShape extends ElementReader
{
	private double rotation;
	private String type;
	private String blip;
	private int zOrderOffset;
	private boolean hideGeometry;
	private boolean lockTextEntry;
	private boolean blipPlaceholder;
	private AdjustList adjustList;
	private ExtensionList3 extensionList;

	/**
	 * Indices 0 to 6 are attributes, 7 and 8 child element names.
	 */
	private static final NameIndex names = new NameIndex("rot", "type", "r:blip", "zOrderOff", "hideGeom",
			"lkTxEntry", "blipPhldr", "adjLst", "extLst");

	public SmartArtShape(final XmlReader reader)
	{
		// The defaults must be in place before reading, because an attribute absent from the XML
		// leaves its field untouched.
		initFields();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Any other name, including the child names at positions 7 and 8, falls through
				// and returns false.
				switch (names.indexOf(name))
				{
					case 0:
						// For example, rot="45" gives 45.0, which is written back through
						// formatDouble; rot="0" reads as 0 and is then omitted on write.
						rotation = parseDouble(value);
						return true;
					case 1:
						type = value;
						return true;
					case 2:
						blip = value;
						return true;
					case 3:
						zOrderOffset = NumberParser.parseInt32(value);
						return true;
					case 4:
						hideGeometry = NumberParser.parseBoolean(value);
						return true;
					case 5:
						lockTextEntry = NumberParser.parseBoolean(value);
						return true;
					case 6:
						blipPlaceholder = NumberParser.parseBoolean(value);
						return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Only positions 7 and 8 are accepted here; a repeated adjLst or extLst replaces
				// the one read before it.
				switch (names.indexOf(child.getLocalName()))
				{
					case 7:
						adjustList = new AdjustList(child);
						return true;
					case 8:
						extensionList = new ExtensionList3(child);
						return true;
				}
				return false;
			}
		});
	}

	public SmartArtShape()
	{
		initFields();
	}

	/**
	 * writeTo compares against these values to decide what to omit, so a change here must be
	 * matched there.
	 */
	private void initFields()
	{
		rotation = 0;
		type = "none";
		blip = "";
		zOrderOffset = 0;
		hideGeometry = false;
		lockTextEntry = false;
		blipPlaceholder = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// Reading and then writing an element that states a default explicitly, such as rot="0",
		// drops that attribute.
		if (rotation != 0)
			writer.writeUriAttribute("rot", NumberParser.formatDouble(rotation));
		if (!"none".equals(type))
			writer.writeUriAttribute("type", type);
		if (!"".equals(blip))
			writer.writeUriAttribute("r:blip", blip);
		if (zOrderOffset != 0)
			writer.writeUriAttribute("zOrderOff", NumberParser.formatInt32(zOrderOffset));
		// The flags are written as "1" only when set, so a false flag never appears in the output.
		if (hideGeometry)
			writer.writeUriAttribute("hideGeom", "1");
		if (lockTextEntry)
			writer.writeUriAttribute("lkTxEntry", "1");
		if (blipPlaceholder)
			writer.writeUriAttribute("blipPhldr", "1");
		if (adjustList != null)
			adjustList.writeTo("dgm", writer, "adjLst");
		if (extensionList != null)
			extensionList.writeTo("dgm", writer, "extLst");
		writer.writeEndElement();
	}

	public final double getRotation()
	{
		return rotation;
	}

	public final String getType()
	{
		return type;
	}

	public final int getZOrderOffset()
	{
		return zOrderOffset;
	}

	public final boolean getHideGeometry()
	{
		return hideGeometry;
	}

	public final boolean getBlipPlaceholder()
	{
		return blipPlaceholder;
	}

	public final AdjustList getAdjustList()
	{
		return adjustList;
	}
}
