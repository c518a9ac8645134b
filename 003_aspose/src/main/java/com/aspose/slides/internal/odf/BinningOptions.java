/*
 * Holds binning settings: an intervalClosed code, underflow and overflow strings, and one bin
 * child that is either a binSize double or a binCount count. The reading constructor walks the
 * attributes directly, then reads the child elements. It stores the bin as a NamedElement whose
 * name later tells writeTo how to format the value. writeTo writes the attributes first, then the
 * bin as a child element with a single val attribute. addBin lets a caller create the bin once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public final class BinningOptions extends ElementReader
{
	/**
	 * 0 is the default code and is never written, so setting 0 makes writeTo leave the attribute
	 * out.
	 */
	private int intervalClosed = 0;
	private String underflow;
	private String overflow;
	/**
	 * Holds the chosen child name together with a Double for binSize or a Long for binCount; only
	 * one of the two can exist at a time.
	 */
	private NamedElement bin;

	private static final NameIndex CHILD_NAMES = new NameIndex(
			"intervalClosed",
			"underflow",
			"overflow",
			"binSize",
			"binCount"
			);

	/**
	 * Initializes a new instance of the BinningOptions class using XmlReader.
	 *
	 * @param  reader The XmlReader data.
	 */
	public BinningOptions (final XmlReader reader)
	{
		this();
		// attributes are read by hand, skipping the namespace declaration
		while(reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) continue;
            // Attribute names are resolved with their prefix before lookup. Indices 3 and 4 are
            // child names, so attributes with those names are ignored here.
            switch(CHILD_NAMES.indexOf(resolvePrefixedName(reader)))
            {
                case 0: {intervalClosed = IntervalClosedType.parseValue(reader.getValue()); break;}
                case 1: {underflow = reader.getValue(); break;}
                case 2: {overflow = reader.getValue(); break;}
            }
        }
        // Moves back from the last attribute to the element, so readChildren starts from the
        // element node.
        reader.moveToElement();
		this.readChildren(reader, new ChildHandler2() {
			@Override public boolean handle(XmlReader child) {
				switch(CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 3: {
						// Both bin children carry their value in a val attribute rather than as
						// element text.
						String value = reader.getAttribute("val");
						bin = new NamedElement("binSize", parseDouble(value));
						break;}
					case 4: {
						String value = reader.getAttribute("val");
						// The mask keeps the count in the unsigned 32-bit range as a long: if the
						// parsed value comes back as a negative int such as -1, the mask yields
						// 4294967295.
						bin = new NamedElement("binCount", NumberParser.parseUInt32(value) & 0xFFFFFFFFL);
						break;}
					default:
						return false;
				}
				return true;
			}});
	}

	/**
	 * Initializes a new instance of the BinningOptions class.
	 */
	public BinningOptions()
	{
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
		if (intervalClosed != 0)
			writer.writeUriAttribute("intervalClosed", IntervalClosedType.formatValue(intervalClosed));
		if (underflow != null)
			writer.writeUriAttribute("underflow", underflow);
		if (overflow != null)
			writer.writeUriAttribute("overflow", overflow);
		if (bin != null)
		switch(CHILD_NAMES.indexOf(bin.getName()))
		{
			case 3:
				writer.writeAttribute("cx", "binSize", null);
				writer.writeUriAttribute("val", NumberParser.formatDouble(ValueConverter.castNonNull(bin.getValue(), double.class)));
				writer.endElement();
				break;
			case 4:
				writer.writeAttribute("cx", "binCount", null);
				writer.writeUriAttribute("val", NumberParser.formatLong(ValueConverter.castNonNull(bin.getValue(), long.class)));
				writer.endElement();
				break;
			default: {
			}
		}
		writer.endElement();
	}

	/**
	 * Add the bin size or bin count child object.
	 *
	 * @param  name Name of the child element, binSize or binCount.
	 * @return child object
	 */
	public final NamedElement addBin(
		String name)
	{
		if (bin != null)
			throw new Exception("Value already is initialized.");
		// The name must be binSize or binCount, and any other name throws. A second call throws
		// even when it uses the other name.
		switch(CHILD_NAMES.indexOf(name))
		{
			// The new bin's value is whatever ValueConverter.createDefaultOrNull yields for the
			// primitive type.
			case 3: { bin = new NamedElement("binSize", (Double)ValueConverter.createDefaultOrNull(double.class)); break; }
			case 4: { bin = new NamedElement("binCount", (Long)ValueConverter.createDefaultOrNull(long.class)); break; }
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return bin;
	}

	public final void setIntervalClosed(int value)
	{
		intervalClosed = value;
	}

	public final String getUnderflow()
	{
		return underflow;
	}

	public final void setUnderflow(String value)
	{
		underflow = value;
	}

	public final String getOverflow()
	{
		return overflow;
	}

	public final void setOverflow(String value)
	{
		overflow = value;
	}

	public final NamedElement getBin()
	{
		return bin;
	}
}
