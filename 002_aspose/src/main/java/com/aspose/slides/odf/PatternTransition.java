/*
 * Reads and writes a transition element whose only data is its orientation. readElement stores the
 * dir value and steps over any child content. reset sets the default that writeElement compares
 * against, so an element built without input writes no dir. writeElement always emits an empty
 * element.
 */
package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.DirectionEnum2;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A transition with an orientation (blinds, checker, comb, randomBar, doors, window): the dir
 * attribute, horz or vert, held as its DirectionEnum2 code and written only when it is not horz.
 */
public class PatternTransition extends ElementBase2 {
    private byte direction;

    public static final byte DEFAULT_DIRECTION = DirectionEnum2.parse("horz");

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("dir");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // The map holds only "dir", at index 0, so any other attribute is ignored.
            if (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)) == 0)
                direction = DirectionEnum2.parse(reader.getValue());
        }
        // Returns from the last attribute to the element itself, so the empty-element check is
        // about this tag; a self-closing tag has no end tag to look for.
        reader.moveToElement();
        if (reader.isEmptyElement())
            return;
        // Any child content is skipped up to this element's end tag.
        boolean skipped = false;
        // A child element sets skipped, so the next pass calls skip to step over that child's
        // subtree; the loop ends at the end tag named like this element.
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element)
                skipped = true;
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
                break;
        }
    }

    public PatternTransition(XmlReader reader) {
        super(reader);
    }

    public PatternTransition() {
    }

    @Override
    protected void reset() {
        direction = DEFAULT_DIRECTION;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // A direction parsed from "vert" differs from the horz code and is written back as
        // dir="vert".
        if (direction != DEFAULT_DIRECTION)
            writer.writeAttributeString("dir", DirectionEnum2.format(direction));
        writer.writeEndElement();
    }

    public byte getDirection() {
        return direction;
    }

    public void setDirection(byte value) {
        direction = value;
    }
}
