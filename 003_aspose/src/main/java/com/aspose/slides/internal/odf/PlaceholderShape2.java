/*
 * Models a placeholder element with five attributes (type, orient, sz, idx, hasCustomPrompt) and
 * an optional extLst child. Both constructors start from the defaults obj, horz, full, 0 and
 * false. The reading constructor then overwrites only the attributes that are present. writeTo
 * emits only values that differ from those defaults, so a shape holding only defaults is written
 * as a bare element. The enum-like fields are stored as byte codes and converted through
 * PlaceholderTypeEnum, DirectionEnum2 and AxisInfo.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlaceholderShape2 extends ElementReader
{
	private byte shapeType;
	private byte orientation;
	private byte size;
	private long index;
	private boolean hasCustomPrompt;
	private ExtensionContainer extensionList;


	/**
	 * Default codes are computed once from their XML names, and writeTo compares against them to
	 * decide which attributes to omit.
	 */
	public static final byte TYPE_OBJ = PlaceholderTypeEnum.fromXml("obj");

	public static final byte ORIENT_HORZ = DirectionEnum2.parse("horz");

	public static final byte SIZE_FULL = AxisInfo.fromXml("full");


	/**
	 * This list is shared by attributes and children: the attribute switch uses positions 0 to 4,
	 * and the child switch uses only position 5.
	 */
	private static final NameIndex NAMES = new NameIndex(
		"type", "orient", "sz", "idx", "hasCustomPrompt", "extLst");


	public PlaceholderShape2(final XmlReader reader)
	{
		// Defaults must be set before reading so that attributes absent from the source keep them.
		resetDefaults();

		readAttributes(reader, new AttributeHandler() { @Override public boolean handle(String name, String value) {
			switch (NAMES.indexOf(name))
			{
				case 0: { shapeType = PlaceholderTypeEnum.fromXml(value); return true; }
				case 1: { orientation = DirectionEnum2.parse(value); return true; }
				case 2: { size = AxisInfo.fromXml(value); return true; }
				case 3: { index = parseLong(value); return true; }
				case 4: { hasCustomPrompt = NumberParser.toBoolean(value); return true; }
				default: return false;
			}
		}});

		readChildren(reader, new ChildHandler2() { @Override public boolean handle(XmlReader childReader) {
			switch (NAMES.indexOf(reader.getLocalName()))
			{
				case 5:
					PlaceholderShape2.this.extensionList = new ExtensionContainer(reader);
					return true;
				default:
					return false;
			}
		}});
	}


	public PlaceholderShape2()
	{
		resetDefaults();
	}


	private void resetDefaults()
	{
		shapeType = TYPE_OBJ;
		orientation = ORIENT_HORZ;
		size = SIZE_FULL;
		index = 0;
		hasCustomPrompt = false;
	}


	@Override
	public void writeTo(String defaultPrefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(defaultPrefix, localName, null);

		if (shapeType != TYPE_OBJ)
			writer.writeUriAttribute("type", PlaceholderTypeEnum.toXml(shapeType));

		if (orientation != ORIENT_HORZ)
			writer.writeUriAttribute("orient", DirectionEnum2.format(orientation));

		if (size != SIZE_FULL)
			writer.writeUriAttribute("sz", AxisInfo.toXml(size));

		// idx holds an unsigned 32-bit value
		if ((index & 0xffffffffL) != 0L)
			writer.writeUriAttribute("idx", NumberParser.toString(index));

		// Only true is ever written, as 1; false is the default and is omitted.
		if (hasCustomPrompt)
			writer.writeUriAttribute("hasCustomPrompt", hasCustomPrompt ? "1" : "0");

		if (extensionList != null)
			extensionList.writeTo("p", writer, "extLst");

		writer.endElement();
	}


	/**
	 * The cast throws ClassCastException if value is an Extension other than an
	 * ExtensionContainer.
	 */
	public final void setExtensionList(Extension value)
	{
		extensionList = (ExtensionContainer)value;
	}


	public final byte getShapeType()
	{
		return shapeType;
	}

	public final void setShapeType(byte value)
	{
		shapeType = value;
	}


	public final byte getOrientation()
	{
		return orientation;
	}

	public final void setOrientation(byte value)
	{
		orientation = value;
	}


	public final byte getSize()
	{
		return size;
	}

	public final void setSize(byte value)
	{
		size = value;
	}


	public final long getIndex()
	{
		return index;
	}

	/**
	 * writeTo checks only the low 32 bits. For example, 5 writes idx="5", while 0x100000000 has
	 * zero low bits and writes no idx.
	 */
	public final void setIndex(long value)
	{
		index = value;
	}


	public final boolean isHasCustomPrompt()
	{
		return hasCustomPrompt;
	}

	public final void setHasCustomPrompt(boolean value)
	{
		hasCustomPrompt = value;
	}


	public final Extension getExtensionList()
	{
		return extensionList;
	}
}
