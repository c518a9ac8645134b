/*
 * Holds a cx display units element: a unit code plus an optional units label and extension list.
 * The reading constructor fills these from the reader's attributes and children. The plain
 * constructor starts empty, for building through setUnit and addUnitsLabel. writeTo emits the
 * element back, leaving out a zero unit and null children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DisplayUnits2 extends ElementReader
{
	private int unit;
	private UnitsLabel unitsLabel;
	private ExtensionListXml extLst;

	/**
	 * One index serves both handlers: position 0 is the attribute, and 1 and 2 are the child
	 * elements, matching the case labels.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex(
			"unit",
			"unitsLabel",
			"extLst"
	);

	public DisplayUnits2(final XmlReader reader)
	{
		// Defaults are set before reading, so an absent unit attribute leaves 0.
		initDefaults();
		this.readAttributes(reader, new AttributeHandler() {
			@Override public boolean handle(String name, String value) {
				switch(CHILD_NAMES.indexOf(name))
				{
					// An unknown unit name also gives 0, the same as an absent attribute, so it is
					// not written back.
					case 0: {unit = DisplayUnitType.parseValue(value); return true;}
				}
				return false;
			}});
		this.readChildren(reader, new ChildHandler2() {
			@Override public boolean handle(XmlReader child) {
				switch(CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 1: {unitsLabel = new UnitsLabel(reader); break;}
					case 2: {extLst = new ExtensionListXml(reader); break;}
					default:
						return false;
				}
				return true;
			}});
	}

	/**
	 * Initializes a new instance of the DisplayUnits2 class.
	 */
	public DisplayUnits2()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		unit = 0;
	}

	/**
	 * Writes this element and its children.
	 *
	 * @param  childAlias prefix of the element.
	 * @param  writer target writer.
	 * @param  localName local name of the element.
	 */
	@Override
	public void writeTo(String childAlias, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(childAlias, localName, null);
		// A unit of 0 means absent; a read "thousands" is code 2 and is written back as
		// "thousands".
		if (unit != 0) 
			writer.writeUriAttribute("unit", DisplayUnitType.formatValue(unit));
		if (unitsLabel != null)
			unitsLabel.writeTo("cx", writer, "unitsLabel");
		if (extLst != null)
			extLst.writeTo("cx", writer, "extLst");

		writer.endElement();
	}

	/**
	 * Add or initialize child object of spreadsheet DisplayUnits2.
	 *
	 * @return child object
	 */
	public final UnitsLabel addUnitsLabel()
	{
		// Only one label is allowed; a second call throws rather than replacing the first.
		if (unitsLabel != null)
			throw new Exception("Only one <unitsLabel> element can be added.");
		unitsLabel = new UnitsLabel();
		return unitsLabel;
	}

	public final int getUnit()
	{
		return unit;
	}

	public final void setUnit(int value)
	{
		unit = value;
	}

	public final UnitsLabel getUnitsLabel()
	{
		return unitsLabel;
	}
}
