/*
 * Reads a bevel's width, height and preset shape from attributes and writes them back out. Width
 * and height are held in points and stored in the file in EMUs, at 12700 per point. Any value that
 * still equals its default is left out on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The dimensions and preset profile to use when beveling the edges of a shape.
*/
public class Bevel extends ElementReader
{
    /**
     * Stored in points; 6.0 is the default and is not written.
     */
    private double width;

    private double height;

    private int presetGeometry;
    
    /**
     * The preset that applies when no prst attribute is given, and the value writeTo compares
     * against before writing prst.
     */
    public static final int DEFAULT_PRESET = PresetGeometries.parse("circle");

    public Bevel(XmlReader reader)
	{
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
		        switch (geometryNames.indexOf(name))
		        {
		            case 0:
		                { // "w", stored in points
		                    // EMU to points: w="38100" gives 38100 / 12700 = 3.0.
		                    width = NumberParser.parseDouble(value) / 12700.0;
		                    return true;
		                }
		            case 1:
		                { // "h", stored in points
		                    height = NumberParser.parseDouble(value) / 12700.0;
		                    return true;
		                }
		            case 2:
		                { // "prst"
		                    presetGeometry = PresetGeometries.parse(value);
		                    return true;
		                }

		            default:
		                return false;
		        }
			}
        	
        });
        
        // Child elements of the bevel are skipped without being read.
        skipChildren(reader);
    }

    public Bevel()
	{
        initDefaults();
    }

    /**
     * Both constructors call this first, so attributes that are absent keep 6 pt and the circle
     * preset.
     */
    private void initDefaults() {
        width = 6.0;
        height = 6.0;
        presetGeometry = DEFAULT_PRESET;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
        writer.writeAttribute(prefix, localName, null);

        // Points back to EMUs: 3.0 * 12700 = 38100, rounded half to even before the conversion to
        // long; a width of exactly 6 emits no w attribute.
        if (width != 6)
            writer.writeUriAttribute("w", NumberParser.formatLong(ValueConverter.toInt64(MathExtensions.roundToEven(width * 12700.0), 14)));

        if (height != 6)
            writer.writeUriAttribute("h", NumberParser.formatLong(ValueConverter.toInt64(MathExtensions.roundToEven(height * 12700.0), 14)));

        if (presetGeometry != DEFAULT_PRESET)
            writer.writeUriAttribute("prst", PresetGeometries.toName(presetGeometry));

        writer.endElement();
    }

    private static final NameIndex geometryNames = new NameIndex("w", "h", "prst");

    public final double getWidth() {
        return width;
    }

    public final void setWidth(double width) {
        this.width = width;
    }

    public final double getHeight() {
        return height;
    }

    public final void setHeight(double height) {
        this.height = height;
    }

    public final int getPresetGeometry() {
        return presetGeometry;
    }

    public final void setPresetGeometry(int presetGeometry) {
        this.presetGeometry = presetGeometry;
    }
}
