/*
 * Models an iterate element: an IterateType code, a backwards flag and an optional interval held
 * as either tmAbs (StringValue) or tmPct (PercentageValue). The reading constructor sets defaults,
 * then reads the two attributes and one interval child. writeTo writes only non-default
 * attributes, then the interval, cast by its stored name. addIntervalTime lets a caller building
 * from scratch create the interval once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IterateNode2 extends ElementReader {
    private byte type; // IterateType, attr
    private boolean backwards; // bool, attr
    private NamedElement intervalTime;
    /**
     * The code for "el". initDefaults starts every instance with it, and writeTo omits type while
     * it matches, so an input type of "el" is not written back.
     */
    public static final byte DEFAULT_TYPE = IterateType.fromName("el");

    /**
     * Positions 0 and 1 are attributes and 2 and 3 child elements; readChildren, writeTo and
     * addIntervalTime all switch on these positions.
     */
    private static final NameIndex attributeNames = new NameIndex("type", "backwards", "tmAbs", "tmPct");

    public IterateNode2(final XmlReader reader) {
        initDefaults();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {

                switch (attributeNames.indexOf(localName)) {
                    case 0:
                        type = IterateType.fromName(value);
                        return true;
                    case 1:
                        backwards = NumberParser.parseBoolean(value);
                        return true;
                }
                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {

                // One field holds the interval, so if both tmAbs and tmPct appear, the later child
                // replaces the earlier.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 2:
                        intervalTime = new NamedElement("tmAbs", new StringValue(reader));
                        return true;
                    case 3:
                        intervalTime = new NamedElement("tmPct", new PercentageValue(reader));
                        return true;
                }
                return false;
            }
        });
    }

    public IterateNode2() {
        initDefaults();
    }

    private void initDefaults() {
        type = DEFAULT_TYPE;
        backwards = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        // Compared as byte codes, so only a type whose code differs from "el" reaches the output.
        if (type != DEFAULT_TYPE) {
            writer.writeUriAttribute("type", IterateType.toName(type));
        }

        // backwards is written only when true, matching its false default.
        if (backwards) {
            writer.writeUriAttribute("backwards", (backwards) ? "1" : "0");
        }

        if (intervalTime != null) {
            // The stored name selects the cast, so the name and value type paired when the
            // interval was created must match.
            switch (attributeNames.indexOf(intervalTime.getName())) {
                case 2:
                    ((StringValue) intervalTime.getElement()).writeTo("p", writer, intervalTime.getName());
                    break;
                case 3:
                    ((PercentageValue) intervalTime.getElement()).writeTo("p", writer, intervalTime.getName());
                    break;
            }
        }
        writer.endElement();
    }

    /**
     * Accepts only "tmAbs" or "tmPct": "tmPct" gives an empty PercentageValue and "tmAbs" an empty
     * StringValue. Any other name, or a second call, throws. Returns the NamedElement so the
     * caller fills the value through getElement.
     */
    public final NamedElement addIntervalTime(String localName) {
        if (intervalTime != null) {
            throw new com.aspose.slides.exceptions.Exception("IterateInterval already is initialized.");
        }

        switch (attributeNames.indexOf(localName)) {
            case 2:
                intervalTime = new NamedElement("tmAbs", new StringValue());
                break;
            case 3:
                intervalTime = new NamedElement("tmPct", new PercentageValue());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", localName));
        }
        return intervalTime;
    }

    public final byte getType() {
        return type;
    }

    public final void setType(byte value) {
        type = value;
    }

    public final boolean isBackwards() {
        return backwards;
    }

    public final void setBackwards(boolean value) {
        backwards = value;
    }

    public final NamedElement getIntervalTime() {
        return intervalTime;
    }

}
