/*
 * Holds one chart axis element: its id and hidden attributes plus at most one of each child, such
 * as scaling, title, gridlines, tick marks, number format, and shape or text properties. The
 * reading constructor fills the fields from an XmlReader by looking each attribute and child name
 * up in CHILD_NAMES. The no-argument constructor starts empty so a caller can build the axis
 * through the add and set methods. writeTo writes the same data back in a fixed child order and
 * skips every null child. The add methods allow each child once and throw on a second call, while
 * the set methods overwrite freely.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Axis extends ElementReader
{
	/**
	 * Written on every writeTo call even when never set, so an axis built with the no-argument
	 * constructor writes an id of 0.
	 */
	private long id;
	private boolean hidden;
	/**
	 * Holds either catScaling or valScaling, and the stored name decides which concrete type
	 * writeTo casts the value to.
	 */
	private NamedElement scaling;
	private AxisTitle title;
	private DisplayUnits2 units;
	private GridlinesElement majorGridlines;
	private GridlinesElement minorGridlines;
	private TypedExtension majorTickMarks;
	private TypedExtension minorTickMarks;
	private ExtensionListHolder tickLabels;
	private NumberFormat3 numberFormat;
	private ShapeProperties2 shapeProperties;
	private TextBody textProperties;
	private ExtensionListXml extLst;

	/**
	 * Indices 0 and 1 are attribute names and 2 to 14 are child element names. The case numbers in
	 * the constructor, writeTo and addScaling depend on this order, so inserting or reordering
	 * entries would misroute every lookup after the change.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex(
			"id",
			"hidden",
			"catScaling",
			"valScaling",
			"title",
			"units",
			"majorGridlines",
			"minorGridlines",
			"majorTickMarks",
			"minorTickMarks",
			"tickLabels",
			"numFmt",
			"spPr",
			"txPr",
			"extLst"
			);

	/**
	 * Reads the axis attributes and child elements.
	 *
	 * @param  reader source element reader.
	 */
	public Axis(final XmlReader reader)
	{
		// Resets hidden before parsing, so an axis without a hidden attribute reads as not hidden.
		initDefaults();
		this.readAttributes(reader, new AttributeHandler() {
			@Override public boolean handle(String name, String value) {
				switch(CHILD_NAMES.indexOf(name))
				{
					case 0: {id = parseLong(value); return true;}
					case 1: {hidden = NumberParser.parseBoolean(value); return true;}
				}
				// Returning false reports the attribute to readAttributes as unhandled.
				return false;
			}});
		this.readChildren(reader, new ChildHandler2() {
			@Override public boolean handle(XmlReader child) {
				// Each recognised child is parsed by a constructor that reads it from the reader.
				// A repeated child replaces the earlier one, because no duplicate check is made
				// here.
				switch(CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					// Both scaling cases store the element name with the parsed value so that
					// writeTo can later write the same tag.
					case 2: {scaling = new NamedElement("catScaling",  new ValueAxisElement(reader)); break;}
					case 3: {scaling = new NamedElement("valScaling", new AxisScaling(reader)); break;}
					case 4: {title = new AxisTitle(reader); break;}
					case 5: {units = new DisplayUnits2(reader); break;}
					case 6: {majorGridlines = new GridlinesElement(reader); break;}
					case 7: {minorGridlines = new GridlinesElement(reader); break;}
					case 8: {majorTickMarks = new TypedExtension(reader); break;}
					case 9: {minorTickMarks = new TypedExtension(reader); break;}
					case 10: {tickLabels = new ExtensionListHolder(reader); break;}
					case 11: {numberFormat = new NumberFormat3(reader); break;}
					case 12: {shapeProperties = new ShapeProperties2(reader); break;}
					case 13: {textProperties = new TextBody(reader); break;}
					case 14: {extLst = new ExtensionListXml(reader); break;}
					// Unknown child names return false, which leaves them to readChildren.
					default:
						return false;
				}
				return true;
			}});
	}

	/**
	 * Initializes a new instance of the Axis class.
	 */
	public Axis()	{
		initDefaults();
	}

	private void initDefaults()
	{
		hidden = false;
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
		// Opens the element that the final endElement closes; the attributes must follow directly,
		// before any child is written.
		writer.writeAttribute(childAlias, localName, null);
		writer.writeUriAttribute("id", NumberParser.formatLong(id));
		// hidden is written only when true, so it always appears as 1, and a false value leaves
		// the attribute out entirely.
		if (hidden)
			writer.writeUriAttribute("hidden", hidden ? "1" : "0");

		if (scaling != null)
		{
			// The stored name picks the cast: for example, valScaling maps to index 3, which
			// selects AxisScaling. A name matching neither case writes nothing.
			switch(CHILD_NAMES.indexOf(scaling.getName()))
			{
				case 2: {((ValueAxisElement)scaling.getValue()).writeTo("cx", writer, scaling.getName()); break;}
				case 3: {((AxisScaling)scaling.getValue()).writeTo("cx", writer, scaling.getName()); break;}
			}
		}

		// Children are written in this fixed order whatever order they were read or added in.
		if (title != null)
			title.writeTo("cx", writer, "title");
		if (units != null)
			units.writeTo("cx", writer, "units");
		if (majorGridlines != null)
			majorGridlines.writeTo("cx", writer, "majorGridlines");
		if (minorGridlines != null)
			minorGridlines.writeTo("cx", writer, "minorGridlines");
		if (majorTickMarks != null)
			majorTickMarks.writeTo("cx", writer, "majorTickMarks");
		if (minorTickMarks != null)
			minorTickMarks.writeTo("cx", writer, "minorTickMarks");
		if (tickLabels != null)
			tickLabels.writeTo("cx", writer, "tickLabels");
		if (numberFormat != null)
			numberFormat.writeTo("cx", writer, "numFmt");
		if (shapeProperties != null)
			shapeProperties.writeTo("cx", writer, "spPr");
		if (textProperties != null)
			textProperties.writeTo("cx", writer, "txPr");
		if (extLst != null)
			extLst.writeTo("cx", writer, "extLst");

		writer.endElement();
	}

	/**
	 * Add or initialize child object of spreadsheet axis.
	 *
	 * @return child object
	 */
	public final AxisTitle addTitle()
	{
		// This guard keeps at most one title, so use getTitle to reach an existing one rather than
		// calling this twice.
		if (this.title != null)
			throw new Exception("Only one <title> element can be added.");
		this.title = new AxisTitle();
		return this.title;
	}

	/**
	 * @see Axis#addTitle()
	 */
	public final DisplayUnits2 addUnits()
	{
		if (units != null)
			throw new Exception("Only one <units> element can be added.");
		units = new DisplayUnits2();
		return units;
	}

	/**
	 * @see Axis#addTitle()
	 */
	public final GridlinesElement addMajorGridlines()
	{
		if (majorGridlines != null)
			throw new Exception("Only one <majorGridlines> element can be added.");
		majorGridlines = new GridlinesElement();
		return majorGridlines;
	}

	/**
	 * @see Axis#addTitle()
	 */
	public final GridlinesElement addMinorGridlines()
	{
		if (minorGridlines != null)
			throw new Exception("Only one <minorGridlines> element can be added.");
		minorGridlines = new GridlinesElement();
		return minorGridlines;
	}

	/**
	 * Unlike the add methods, these setters replace any existing value and accept null, which
	 * drops the child from the output.
	 */
	public final void setMajorTickMarks(TypedExtension value)
	{
		majorTickMarks = value;
	}

	public final void setMinorTickMarks(TypedExtension value)
	{
		minorTickMarks = value;
	}

	/**
	 * @see Axis#addTitle()
	 */
	public final ExtensionListHolder addTickLabels()
	{
		if (tickLabels != null)
			throw new Exception("Only one <tickLabels> element can be added.");
		tickLabels = new ExtensionListHolder();
		return tickLabels;
	}

	/**
	 * @see Axis#addTitle()
	 */
	public final NumberFormat3 addNumberFormat()
	{
		if (numberFormat != null)
			throw new Exception("Only one <numFmt> element can be added.");
		numberFormat = new NumberFormat3();
		return numberFormat;
	}

	/**
	 * @see Axis#addTitle()
	 */
	public final ShapeProperties2 addShapeProperties()
	{
		if (shapeProperties != null)
			throw new Exception("Only one <spPr> element can be added.");
		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	/**
	 * @see Axis#addTitle()
	 */
	public final TextBody addTextProperties()
	{
		if (textProperties != null)
			throw new Exception("Only one <txPr> element can be added.");
		textProperties = new TextBody();
		return textProperties;
	}

	public final void setExtLst(ExtensionListXml value)
	{
		this.extLst = value;
	}

	/**
	 * @see Axis#addTitle()
	 */
	public final NamedElement addScaling(
		String name) {
		// Scaling may be created only once. The name must be catScaling or valScaling; any other
		// name throws, including an attribute name such as id, which sits at index 0.
		if (scaling != null)
			throw new Exception("AxisScaling already is initialized.");
		switch(CHILD_NAMES.indexOf(name))
		{
			case 2: {scaling = new NamedElement("catScaling", new ValueAxisElement()); break;}
			case 3: {scaling = new NamedElement("valScaling", new AxisScaling()); break;}
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return scaling;
	}

	public final void setId(long value)
	{
		id = value;
	}

	public final boolean isHidden()
	{
		return hidden;
	}

	public final void setHidden(boolean value)
	{
		hidden = value;
	}

	public final NamedElement getScaling()
	{
		return scaling;
	}

	public final AxisTitle getTitle()
	{
		return title;
	}

	public final DisplayUnits2 getUnits()
	{
		return units;
	}

	public final GridlinesElement getMajorGridlines()
	{
		return majorGridlines;
	}

	public final GridlinesElement getMinorGridlines()
	{
		return minorGridlines;
	}

	public final TypedExtension getMajorTickMarks()
	{
		return majorTickMarks;
	}

	public final TypedExtension getMinorTickMarks()
	{
		return minorTickMarks;
	}

	public final ExtensionListHolder getTickLabels()
	{
		return tickLabels;
	}

	public final NumberFormat3 getNumberFormat()
	{
		return numberFormat;
	}

	public final ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	public final TextBody getTextProperties()
	{
		return textProperties;
	}

	public final ExtensionListXml getExtLst()
	{
		return extLst;
	}
}
