/*
 * Holds an element with XLink type, show, actuate and href attributes and a meta:delay duration.
 * The reading constructor parses them and skips any children, and writeTo writes only the values
 * that differ from their defaults. Defaults are the resolved "simple" type code, code 0 for show
 * and actuate, and a zero delay. The static block must run first because initDefaults uses
 * SIMPLE_TYPE and NO_DELAY.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class XLinkElement extends ElementReader {
    private int type;

    private int show;
    private int actuate;
    private String href;
    /**
     * Created at the declaration, which runs before the constructor body, so initDefaults and the
     * parser can copy into this one object instead of replacing it.
     */
    private Duration delay = new Duration();
    public static final int SIMPLE_TYPE;/* "simple" */


    /**
     * A copy of Duration.ZERO; it is the default copied into delay and the value writeTo compares
     * against.
     */
    public static final Duration NO_DELAY;

    private static final NameIndex ATTRIBUTES = new NameIndex(
            "xlink:type", "xlink:show", "xlink:actuate", 
            "xlink:href", "meta:delay");
    public XLinkElement(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (ATTRIBUTES.indexOf(name))
                {
                    case 0:
                        type = XlinkTypeConverter.parse(value);
                        break;
                    case 1:
                        show = XlinkShowConverter.parse(value);
                        break;
                    case 2:
                        actuate = ActuateConverter.parse(value);
                        break;
                    case 3:
                        href = value;
                        break;
                    case 4:
                        // Copies the parsed duration into the existing delay object.
                        parseIsoDuration(value).copyTo(delay);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        skipChildren(reader);
    }
    public XLinkElement() {
        initDefaults();
    }

    private void initDefaults() {
        this.type = SIMPLE_TYPE;
        this.show = 0;
        this.actuate = 0;
        // Copies the zero duration into delay rather than assigning NO_DELAY, so later writes to
        // delay do not reach the shared constant.
        NO_DELAY.copyTo(this.delay);
    }

    static {
        SIMPLE_TYPE = XlinkTypeConverter.parse("simple");
        // Resolved at class load, before any constructor runs initDefaults.
        NO_DELAY = Duration.ZERO.copy();
    }
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (type != SIMPLE_TYPE)
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        if (show != 0)
            writer.writeUriAttribute("xlink:show", XlinkShowConverter.format(show));
        if (actuate != 0)
            writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));
        if (href != null)
            writer.writeUriAttribute("xlink:href", href);
        // meta:delay is written only when delay differs from the zero default, and a copy of delay
        // is what gets formatted.
        if (Duration.notEquals(delay, NO_DELAY))
            writer.writeUriAttribute("meta:delay", formatIsoDuration((delay.copy())));
        writer.writeEndElement();
    }
}
