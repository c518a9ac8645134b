/*
 * Holds a spacing as a float number of points, converting from the integer hundredths in val on
 * read and back to rounded hundredths on write.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * A spacing in points (spcPts): the val attribute holds hundredths of a point, kept here in
 * points, so "1800" reads as 18.0. Child elements are skipped.
 */
public class SpacingPoints extends ElementBase2 {
    /**
     * In points, possibly fractional; it stays 0 when val is absent, since reset sets nothing.
     */
    private float value;

    @Override
    protected void readElement(XmlReader reader) {
        // Saved before the attribute walk, because on an attribute the reader reports the
        // attribute's name.
        String elementName = reader.getLocalName();
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix()) && "val".equals(getAttributeName(reader)))
                value = NumberParser.parseInt(reader.getValue()) / 100f;
        }
        // Returns to the element node so that the empty test and the child loop start from the
        // element.
        reader.moveToElement();
        if (reader.isEmptyElement())
            return;

        boolean skipChild = false;
        while ((skipChild && !reader.skip()) || reader.read()) {
            skipChild = false;
            if (reader.getNodeType() == XmlNodeType.Element)
                skipChild = true;
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
                break;
        }
    }

    public SpacingPoints(XmlReader reader) {
        super(reader);
    }

    public SpacingPoints() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * val is written even when none was read. For example, 0.125 points becomes 12.5 and rounds to
     * 13, so it reads back as 0.13.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // val is required; points go back to hundredths, rounded.
        writer.writeAttributeString("val", NumberParser.formatInt(Math.round(value * 100f)));
        writer.writeEndElement();
    }
}
