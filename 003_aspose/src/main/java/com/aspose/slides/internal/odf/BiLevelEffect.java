/*
 * Reads and writes a single thresh attribute for a bi-level conversion. The threshold is held as a
 * percentage. On input it accepts either a string ending in "%" or an integer in thousandths of a
 * percent. On output writer.mapUris chooses between those two forms.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * This element allows for a threshold to be specified for use when converting an image to bi-level.
*/
public class BiLevelEffect extends ElementReader
{
    /**
     * A percentage value; it is NaN until a thresh attribute or setThreshold supplies one.
     */
    private float threshold;

    public BiLevelEffect(XmlReader reader)
	{
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
		        switch (thresholdNames.indexOf(name))
		        {
		            case 0:
		                { // "thresh": either a percentage string or thousandths of a percent
		                    // "50%" drops the sign and parses to 50.0, while "50000" parses to
		                    // 50000 / 1000 = 50.0.
		                    threshold = (value.charAt(value.length() - 1) == '%') ? (float)NumberParser.parseDouble(StringExtensions.substring(value, 0, value.length() - 1)) : NumberParser.parseFloat(value) / 1000;
		                    return true;
		                }

		            default:
		                return false;
		        }
			}
        	
        });
        
        // Child elements are skipped without being read.
        skipChildren(reader);
    }

    public BiLevelEffect()
	{
        initDefaults();
    }

    private void initDefaults() {
        threshold = Float.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
        writer.writeAttribute(prefix, localName, null);

        // With mapUris set, 50.0 is written as "50%"; without it, 50.0 * 1000 is rounded half to
        // even to 50000.
        if (writer.mapUris)
        	writer.writeUriAttribute("thresh", StringExtensions.concat(NumberParser.formatFloat(threshold), "%"));
        else
        	writer.writeUriAttribute("thresh", NumberParser.formatInt(ValueConverter.toInt32(MathExtensions.roundToEven(threshold * 1000.0F), 14)));

        writer.endElement();
    }

    private static final NameIndex thresholdNames = new NameIndex("thresh");

    public final float getThreshold() {
        return threshold;
    }

    public final void setThreshold(float threshold) {
        this.threshold = threshold;
    }
}
