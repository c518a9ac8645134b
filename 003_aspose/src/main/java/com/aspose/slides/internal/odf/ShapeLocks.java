/*
 * Reads and writes a shape-locks element made of ten boolean lock attributes and an optional
 * extLst child. Each attribute is parsed with NumberParser.parseBoolean into its own field, all of
 * which default to false. writeTo emits only the locks that are true, then extLst under the "a14"
 * prefix, then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class ShapeLocks extends ElementReader
{
	/**
	 * Read from and written as the attribute "noGrp", not under this field's name.
	 */
	private boolean noGroup;
	private boolean noSelect;
	private boolean noRot;
	private boolean noChangeAspect;
	private boolean noMove;
	private boolean noResize;
	private boolean noEditPoints;
	private boolean noAdjustHandles;
	private boolean noChangeArrowheads;
	private boolean noChangeShapeType;
	/**
	 * Stays null unless an extLst child is read. When present, it is written with the "a14"
	 * prefix.
	 */
	private ExtensionList3 extLst;

	public ShapeLocks(final XmlReader reader)
	{
		super();

		initFields();
		readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Indexes 0 to 9 of childNames are the attributes, each mapped to one flag. Other
				// names return false and are left unhandled.
				switch (childNames.indexOf(name))
				{
					case 0:
					{
						noGroup = NumberParser.parseBoolean(value);
						return true;
					}
					case 1:
					{
						noSelect = NumberParser.parseBoolean(value);
						return true;
					}
					case 2:
					{
						noRot = NumberParser.parseBoolean(value);
						return true;
					}
					case 3:
					{
						noChangeAspect = NumberParser.parseBoolean(value);
						return true;
					}
					case 4:
					{
						noMove = NumberParser.parseBoolean(value);
						return true;
					}
					case 5:
					{
						noResize = NumberParser.parseBoolean(value);
						return true;
					}
					case 6:
					{
						noEditPoints = NumberParser.parseBoolean(value);
						return true;
					}
					case 7:
					{
						noAdjustHandles = NumberParser.parseBoolean(value);
						return true;
					}
					case 8:
					{
						noChangeArrowheads = NumberParser.parseBoolean(value);
						return true;
					}
					case 9:
					{
						noChangeShapeType = NumberParser.parseBoolean(value);
						return true;
					}
					default: return false;
				}
			}
		});
		// children are read from the constructor's reader, not from the handler's argument
		readChildren(reader, new com.aspose.slides.internal.odf.ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Only index 10, extLst, is consumed. A repeated extLst replaces the earlier one,
				// and every other child returns false.
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 10:
					{
						extLst = new ExtensionList3(reader);
						return true;
					}
					default:
					return false;
				}
			}
		});
	}

	public ShapeLocks()
	{
        super();
        initFields();
    }
	
	/**
	 * All locks start false, which is also the state writeTo leaves out of the output.
	 */
	private void initFields()
	{
		noGroup = false;
		noSelect = false;
		noRot = false;
		noChangeAspect = false;
		noMove = false;
		noResize = false;
		noEditPoints = false;
		noAdjustHandles = false;
		noChangeArrowheads = false;
		noChangeShapeType = false;
	}

	@Override
	public void writeTo(String nodePrefix, UriMappingXmlReader writer, String nodeName)
	{
		// The element is opened with a null namespace URI, so the prefix passed in must already be
		// bound where this is written.
		writer.writeAttribute(nodePrefix, nodeName, null);
		// Each flag is written only when true, so every emitted lock carries "1". Turning a lock
		// off removes the attribute instead of writing "0".
		if (noGroup)
			writer.writeUriAttribute("noGrp", noGroup ? "1" : "0");
		if (noSelect)
			writer.writeUriAttribute("noSelect", noSelect ? "1" : "0");
		if (noRot)
			writer.writeUriAttribute("noRot", noRot ? "1" : "0");
		if (noChangeAspect)
			writer.writeUriAttribute("noChangeAspect", noChangeAspect ? "1" : "0");
		if (noMove)
			writer.writeUriAttribute("noMove", noMove ? "1" : "0");
		if (noResize)
			writer.writeUriAttribute("noResize", noResize ? "1" : "0");
		if (noEditPoints)
			writer.writeUriAttribute("noEditPoints", noEditPoints ? "1" : "0");
		if (noAdjustHandles)
			writer.writeUriAttribute("noAdjustHandles", noAdjustHandles ? "1" : "0");
		if (noChangeArrowheads)
			writer.writeUriAttribute("noChangeArrowheads", noChangeArrowheads ? "1" : "0");
		if (noChangeShapeType)
			writer.writeUriAttribute("noChangeShapeType", noChangeShapeType ? "1" : "0");
		if (extLst != null)
			extLst.writeTo("a14", writer, "extLst");
		writer.writeEndElement();
	}

	/**
	 * Positions are significant: 0 to 9 are attributes and 10 is extLst, matching the case numbers
	 * in both handlers.
	 */
	private static final NameIndex childNames = new NameIndex("noGrp", "noSelect", "noRot", "noChangeAspect", "noMove",
		"noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType", "extLst");
}
