/*
 * Holds the attributes of a chart legend properties element, reading them from an XmlReader into
 * typed fields and writing them back in a fixed order. Position, alignment and expansion pass
 * through converter classes in both directions, while x, y and the style name are kept as raw
 * strings. Each field has an unset marker (0, NaN or null) that is in place before reading, and
 * writeTo emits an attribute only when its field differs from that marker, so attributes missing
 * from the input stay missing from the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartLegendProperties extends ElementReader
{
	private int legendPosition;
	private int legendAlign;
	private String x;
	private String y;
	private int legendExpansion;
	private double legendExpansionAspectRatio;
	private String styleName;

	/**
	 * An entry's position in this list is its case number in the constructor's switch, so
	 * reordering entries means renumbering those cases.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"chart:legend-position",
		"chart:legend-align",
		"svg:x",
		"svg:y",
		"style:legend-expansion",
		"style:legend-expansion-aspect-ratio",
		"chart:style-name"
	);

	public ChartLegendProperties(XmlReader reader)
    {
	    resetDefaults();

        // The callback returns true for each attribute it stores and false for any name that is
        // not in attributeNames.
        readAttributes(reader, (name, value) ->
        {
	        switch (attributeNames.indexOf(name))
	        {
	            case 0:
		        {
		            legendPosition = LabelPositions.parsePosition(value);
		            return true;
		        }
		        case 1:
		        {
		            legendAlign = LegendAlignConverter.parse(value);
		            return true;
		        }
		        case 2:
		        {
		            x = value;
		            return true;
		        }
		        case 3:
		        {
		            y = value;
		            return true;
		        }
		        case 4:
		        {
		            legendExpansion = LegendExpansionConverter.parse(value);
		            return true;
		        }
		        case 5:
		        {
		            legendExpansionAspectRatio = ElementReader.parseDouble(value);
		            return true;
		        }
		        case 6:
		        {
		            styleName = value;
		            return true;
		        }
            }

	        return false;
        });

        // Child elements are not kept, so only this element's attributes survive a read followed
        // by a write.
        skipChildren(reader);
    }

    public ChartLegendProperties()
    {
	    resetDefaults();
    }

	// 0 and NaN mark values as not set
	private void resetDefaults()
	{
		legendPosition = 0;
		legendAlign = 0;
		legendExpansion = 0;
		legendExpansionAspectRatio = Double.NaN;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// Opens the element named by prefix and name; the attribute writes below belong to it
		// until writeEndElement closes it.
		writer.writeAttribute(prefix, name, null);

		// Because 0 is the unset marker, a position that parsePosition maps to 0 is read but
		// dropped on output; the same holds for alignment and expansion below.
		if (legendPosition != 0)
		{
            writer.writeUriAttribute("chart:legend-position", LabelPositions.formatPosition(legendPosition));
		}

		if (legendAlign != 0)
		{
            writer.writeUriAttribute("chart:legend-align", LegendAlignConverter.format(legendAlign));
		}

		if (x != null)
		{
            writer.writeUriAttribute("svg:x", x);
		}

		if (y != null)
		{
            writer.writeUriAttribute("svg:y", y);
		}

		if (legendExpansion != 0)
		{
            writer.writeUriAttribute("style:legend-expansion", LegendExpansionConverter.format(legendExpansion));
		}

		// NaN never compares equal to itself, so an explicit NaN test is needed to detect the
		// unset ratio.
		if (!FloatUtil.isNaN(legendExpansionAspectRatio))
		{
            writer.writeUriAttribute("style:legend-expansion-aspect-ratio", NumberParser.formatDouble(legendExpansionAspectRatio));
		}

		if (styleName != null)
		{
            writer.writeUriAttribute("chart:style-name", styleName);
		}

		writer.writeEndElement();
	}
}
