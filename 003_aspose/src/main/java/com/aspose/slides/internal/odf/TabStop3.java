/*
 * Represents one tab stop: a position kept in points and an alignment code from
 * TabAlignmentValues. Each is read from and written back to the pos and algn attributes, and unset
 * values are omitted.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TabStop3 extends ElementReader {
    /**
     * Position in points; NaN means unset.
     */
    private double position;
    /**
     * 0 means unset, so a code of 0 is never written.
     */
    private int alignment;

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("pos", "algn");

    public TabStop3(XmlReader reader) {
        resetValues();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                    case 0:
                        // Example: pos="914400" gives 914400 / 12700 = 72 points.
                        TabStop3.this.position = NumberParser.parseDouble(value) / 12700.0D;
                        return true;
                    case 1:
                        TabStop3.this.alignment = TabAlignmentValues.parseTabAlignment(value);
                        return true;
                }
                return false;
            }
        });

        // Only the two attributes are used, and any child elements are skipped.
        skipChildren(reader);
    }

    public TabStop3() {
        resetValues();
    }

    private void resetValues() {
        this.position = Double.NaN;
        this.alignment = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        // Position is converted back to EMUs and rounded, so 72 points writes 914400. NaN omits
        // pos.
        if (!FloatUtil.isNaN(this.position)) {
            writer.writeUriAttribute("pos", NumberParser.formatDouble(ValueConverter.toDouble(
                    IndexMath.round(this.position * 12700.0D), 14)));
        }
        // Skipped when alignment is the 0 sentinel.
        if (this.alignment != 0) {
            writer.writeUriAttribute("algn", TabAlignmentValues.formatTabAlignment(this.alignment));
        }

        writer.writeEndElement();
    }

    public final double getPosition() {
        return this.position;
    }

    public final void setPosition(double value) {
        this.position = value;
    }

    public final int getAlignment() {
        return this.alignment;
    }

    public final void setAlignment(int value) {
        this.alignment = value;
    }

}
