/*
 * Reads a shred transition element's attributes into two int codes and writes them back, leaving
 * out each one that equals its default. readElement maps pattern through PATTERNS and dir through
 * InOutDirectionType, then passes over any child content. writeElement turns the codes back into
 * names. The getters and setters expose the raw codes.
 */
package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.InOutDirectionType;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * The shred transition (shred): the pattern attribute (strip or rectangle, coded by its position
 * in PATTERNS) and the dir attribute (an InOutDirectionType code); each is written only when it
 * differs from its default, strip and out.
 */
public class ShredTransition extends ElementBase2 {
    private int pattern;
    private int direction;

    /**
     * The position is the code: strip 0, rectangle 1. The reader treats a negative index as an
     * unknown name.
     */
    private static final StringSwitchMap PATTERNS = new StringSwitchMap("strip", "rectangle");

    public static final int DEFAULT_PATTERN = PATTERNS.indexOf("strip");
    public static final int DEFAULT_DIRECTION = InOutDirectionType.parse("out");

    /**
     * The switch cases follow this order, pattern 0 and dir 1; any other attribute falls to the
     * default case and is dropped.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("pattern", "dir");

    @Override
    protected void readElement(XmlReader reader) {
        // Taken before moving onto the attributes, because on an attribute the reader reports that
        // attribute's name; the end-tag test below compares against it.
        String elementName = reader.getLocalName();
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    // For example, pattern="rectangle" gives 1, which is written back; "strip"
                    // gives 0, which equals DEFAULT_PATTERN and is left out on write.
                    pattern = PATTERNS.indexOf(reader.getValue());
                    if (pattern < 0)
                        throw new SystemException(StringHelper.concat("Wrong pattern: ", reader.getValue()));
                    break;
                case 1:
                    direction = InOutDirectionType.parse(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        // Back on the element node, so the empty-element test and the child loop see the element
        // rather than its last attribute.
        reader.moveToElement();
        if (reader.isEmptyElement())
            return;
        // Any child content is skipped up to this element's end tag.
        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element)
                skipped = true;
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
                break;
        }
    }

    public ShredTransition(XmlReader reader) {
        super(reader);
    }

    public ShredTransition() {
    }

    @Override
    protected void reset() {
        // With both fields at their defaults, writeElement emits a bare element with no
        // attributes.
        pattern = DEFAULT_PATTERN;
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
        if (pattern != DEFAULT_PATTERN)
            writer.writeAttributeString("pattern", PATTERNS.getName(pattern));
        if (direction != DEFAULT_DIRECTION)
            writer.writeAttributeString("dir", InOutDirectionType.format(direction));
        writer.writeEndElement();
    }

    public int getPattern() {
        return pattern;
    }

    /**
     * Takes a PATTERNS position as given; writeElement looks the name up from it.
     */
    public void setPattern(int value) {
        pattern = value;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int value) {
        direction = value;
    }
}
